/*
 * Fetches a month's measurement calendar and lesson schedule and publishes them through LiveData.
 * getCustomerKeisokuCalendar is the entry point. For ThisMonth it posts keisokuCalendar and then
 * starts getMonthlyLessonSchedule for the same month, which posts monthlySchedule. For NextMonth
 * it either marks next-month lessons as present when a calendar exists, or fetches next month's
 * schedule to decide. Both NextMonth paths set hasNextMonthLessons before firing nextMonthReady.
 * Errors are only logged, so no LiveData changes on failure. Both calls launch in viewModelScope,
 * whose main dispatcher lets setValue be called directly.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataKeisokuCalendar
import com.mibenex.memberapp.api.response.DataMonthlyLessonSchedule
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.MonthType
import com.mibenex.memberapp.model.schedule.MonthlyLessonScheduleDataModel
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

class FragmentProgramGuideViewModel(activity: BaseActivity) : ViewModel() {
    val repository = CustomerApiRepository(activity)

    var monthlySchedule: MutableLiveData<MonthlyLessonScheduleDataModel> = MutableLiveData()
    var nextMonthReady: MutableLiveData<Boolean> = MutableLiveData()
    var loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    var keisokuCalendar: MutableLiveData<DataKeisokuCalendar> = MutableLiveData()

    var hasNextMonthLessons = false
    var isCurrentMonth = true
    var isMonthChanged = false

    /**
     * Returns the launched Job; a PrevMonth result is fetched but discarded.
     */
    fun getMonthlyLessonSchedule (targetYm: String, monthType: MonthType) = viewModelScope.launch {
        runCatching {
           ApiClient(repository.activity).request(
               HttpMethod.GET,
               repository.variant(R.string.request_path_customer_lesson_schedules, targetYm),
               DataMonthlyLessonSchedule::class.java
           )
        }.onFailure {
            it.toString().logDebug()
        }.onSuccess {
            if (monthType == MonthType.NextMonth) {
                // A null response or empty lessonSchedules gives empty = true, so
                // hasNextMonthLessons becomes false; one or more schedules makes it true.
                it?.monthlyLessonSchedule?.lessonSchedules.isNullOrEmpty().let { empty ->
                    hasNextMonthLessons = !empty
                }
                // Fired after hasNextMonthLessons is assigned, so an observer reading that flag
                // sees the value from this response.
                nextMonthReady.setValue(true)
            } else if (monthType == MonthType.ThisMonth) {
                monthlySchedule.setValue(it?.monthlyLessonSchedule)
            } else if (monthType == MonthType.PrevMonth) {
                // 前月は何もしない
            }
        }
    }

    fun getCustomerKeisokuCalendar(yearMonth: String, type: MonthType) = viewModelScope.launch {
        runCatching {
            repository.getKeisokuCalendars(yearMonth)
        }.onFailure {
            it.toString().logDebug()
        }.onSuccess {
            if (type == MonthType.ThisMonth) {
                // The chained call launches its own coroutine, so this block does not wait for the
                // schedule.
                keisokuCalendar.setValue(it)
                // 測定カレンダー取得成功後に当月のレッスンスケジュールを取得
                getMonthlyLessonSchedule(yearMonth, MonthType.ThisMonth)

            } else if(type == MonthType.NextMonth) {
                (it?.keisokuCalendar != null).let { hasKeisoku ->
                    if (hasKeisoku.not()) {
                        // 測定なし: 来月のレッスンスケジュールの取得に移る
                        getMonthlyLessonSchedule(yearMonth, MonthType.NextMonth)
                    } else {
                        // 測定あり: 1か月後のレッスンスケジュールを取得しない
                        hasNextMonthLessons = true
                        nextMonthReady.setValue(true)
                    }
                }
            }
        }
    }
}
