/*
 * Six editable achievement fields as singleton objects, each carrying a fixed string key such as
 * "AchievementId" or "NickName".
 */
package com.mibenex.memberapp.common

sealed class AchievementEditData(val key: String): BaseSealedClass() {
    object id: AchievementEditData(key = "AchievementId")
    object nickName: AchievementEditData(key = "NickName")
    object iconType: AchievementEditData(key = "IconType")
    object resultType: AchievementEditData(key = "ResultType")
    object comment: AchievementEditData(key = "Comment")
    object status: AchievementEditData(key = "Status")
}
