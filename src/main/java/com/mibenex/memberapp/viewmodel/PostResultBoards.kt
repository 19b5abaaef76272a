package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.EmptyData

suspend fun FragmentAchievementOwnSubmitViewModel.postResultBoards(
    nickName: String?,
    nickNameSetting: Int,
    displayType: Int,
    emailSetting: Int,
    selectableAccountId: String?
) {
    // Any failure returns early, so emptyData is set only after a successful post.
    val mPostEmptyData: EmptyData? = try {
        repository.postResultBoard(
            nickName,
            nickNameSetting,
            displayType,
            emailSetting,
            selectableAccountId
        )
    } catch (e: Throwable) {
        e.toString()
        return
    }
    emptyData.setValue(mPostEmptyData)
}
