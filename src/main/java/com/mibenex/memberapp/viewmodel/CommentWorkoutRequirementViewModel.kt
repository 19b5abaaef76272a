/*
 * Holds four CustomerApiRepository instances, each built from the same activity with a different
 * integer argument, plus a LiveData for a customer's workout comment requirement. There are no
 * methods, so callers pick a repository and set or observe workoutRequirement themselves.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.repository.CustomerApiRepository

class CommentWorkoutRequirementViewModel (activity: BaseActivity) : ViewModel() {
    // APIリポジトリ
    val apiRepositoryA = CustomerApiRepository(activity, 3)
    /**
     * The 10 here matches the argument used for memberRepository in FragmentLessonAfterPraiseViewModel.
     */
    val apiRepositoryB = CustomerApiRepository(activity, 10)
    val apiRepositoryC = CustomerApiRepository(activity, 6)
    val apiRepositoryD = CustomerApiRepository(activity, 13)
    //  顧客のワークアウトコメント
    var workoutRequirement : MutableLiveData<CurvesCommentWorkoutRequirement> = MutableLiveData()
}
