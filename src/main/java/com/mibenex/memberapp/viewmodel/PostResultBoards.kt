package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.EmptyData

suspend fun FragmentAchievementOwnSubmitViewModel.postResultBoards(
    nickName: String,
    userIconType: Int,
    resultType: Int,
    status: Int,
    message: String
) {
    // Any failure returns early, so submitResultData is set only after a successful post.
    val mPostEmptyData: EmptyData? = try {
        repository.postResultBoard(
            nickName,
            userIconType,
            resultType,
            status,
            message
        )
    } catch (e: Throwable) {
        e.toString()
        return
    }
    submitResultData.setValue(mPostEmptyData)
}
