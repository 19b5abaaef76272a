package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.store.R

/**
 * お知らせの確認済を送信
 *
 * @param sourceId 確認済みにするお知らせ
 */
suspend fun FragmentHomeViewModel.sendAlreadyRead(sourceId: String) {
    // On success with a non-null result the confirmation message is built, as in the information
    // list's sendAlreadyRead; nothing shows it. Failures are caught and not rethrown.
    runCatching {
        customerRepository.markNoticeAlreadyRead(sourceId)
    }.onSuccess { result ->
        result?.run { getFormattedString(R.string.information_already_read_message, sourceId) }
    }.onFailure { e ->
        e.toString()
    }
}
