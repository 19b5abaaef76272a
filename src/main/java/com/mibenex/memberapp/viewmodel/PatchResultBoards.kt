package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.EmptyData

suspend fun FragmentAchievementOwnSubmitViewModel.patchResultBoards(
    resultBoardId: String,
    nickName: String?,
    nickNameSetting: Int,
    displayType: Int,
    selectableAccountId: String?,
    emailSetting: Int
) {
    // On failure this returns before emptyData is touched, so observers get no update at all.
    val mEmptyData: EmptyData? = try {
        repository.patchResultBoard(
            resultBoardId,
            nickName,
            nickNameSetting,
            displayType,
            selectableAccountId,
            emailSetting
        )
    } catch (e: Throwable) {
        e.toString()
        return
    }
    // Reached only on success; the published value may still be null.
    emptyData.setValue(mEmptyData)

}
