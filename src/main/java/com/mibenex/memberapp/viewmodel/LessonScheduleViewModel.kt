/*
 * Gives the lesson schedule screen a repository, a schedule LiveData and a status-message
 * LiveData. Fetching is handed to FragmentLessonLiveInformationViewModel with this ViewModel as
 * the argument.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.schedule.LessonSchedule
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

/**
 * レッスンスケジュール用の ViewModel
 */
class LessonScheduleViewModel(activity: BaseActivity) : ViewModel() {
    val apiRepository = CustomerApiRepository(activity, 2)
    val lessonSchedule = MutableLiveData<LessonSchedule?>()
    val statusMessage = MutableLiveData<String?>()

    /**
     * 最新スケジュール取得
     */
    fun getLatestSchedule() = viewModelScope.launch {
        // This runs in viewModelScope, so the work is cancelled when this ViewModel is cleared.
        // Each call creates a new helper instance and returns the launched Job.
        FragmentLessonLiveInformationViewModel().getLatestSchedule(this@LessonScheduleViewModel)
    }
}
