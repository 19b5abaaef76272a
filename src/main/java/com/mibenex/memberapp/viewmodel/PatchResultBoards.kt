package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.EmptyData

suspend fun FragmentAchievementOwnSubmitViewModel.patchResultBoards(
    id: String,
    nickName: String,
    userIconType: Int,
    resultType: Int,
    message: String,
    status: Int
) {
    // On failure this returns before submitResultData is touched, so observers get no update at all.
    val mEmptyData: EmptyData? = try {
        repository.patchResultBoard(
            id,
            nickName,
            userIconType,
            resultType,
            message,
            status
        )
    } catch (e: Throwable) {
        e.toString()
        return
    }
    // Reached only on success; the published value may still be null.
    submitResultData.setValue(mEmptyData)

}
