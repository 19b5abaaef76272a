/*
 * Keeps a CustomerApiRepository, a nullable live comment and a loading flag. Its one method raises
 * the flag, runs the comment loader in viewModelScope with this view model, and lowers the flag
 * when the loader returns.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.message.CurvesBasicComment
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class FragmentLessonAchievementPromotionViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Uses repository argument 3, the same as the other comment view models.
     */
    val repository = CustomerApiRepository(activity, 3)
    /**
     * Null until a comment is loaded or when none exists.
     */
    var curvesBasicComment = MutableLiveData<CurvesBasicComment?>()
    // 読み込み中フラグ
    val isLoading = MutableLiveData<Boolean>()

    fun getCurvesAchievementPromotionComment() {
        // This is set before launch, on the caller's thread, so the flag is true at once even if
        // the loader suspends. Because setValue is used, this must run on the main thread.
        isLoading.value = true
        viewModelScope.launch {
            getCurvesAchievementPromotionComment(this@FragmentLessonAchievementPromotionViewModel)
            // This runs only after the loader call returns, so work the loader starts without
            // awaiting is not covered by the flag. viewModelScope uses the main dispatcher, so
            // setting value here is allowed.
            isLoading.value = false
        }
    }
}
