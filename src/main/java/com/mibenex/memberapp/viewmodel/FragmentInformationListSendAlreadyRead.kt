/*
 * Marks the given notice as read through the repository. On a non-null result it posts true to
 * readStatus for observers. A thrown exception is caught by runCatching and not rethrown.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.store.R

/**
 * お知らせ確認済
 *
 * @param title 確認済みにするお知らせ
 */
suspend fun FragmentInformationListViewModel.sendAlreadyRead(title: String) {
    runCatching {
        repository.markNoticeAlreadyRead(title)
    }.onSuccess { result ->
        result?.also { readStatus.postValue(true);CurvesApplication.instance.getString(R.string.information_already_read_message, title) }
    }.onFailure { e ->
        e.toString()
    }
}
