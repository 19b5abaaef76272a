/*
 * Fetches a member's monthly visit data through CustomerApiRepository and publishes each result
 * into LiveData for the visit list screen. Each fetch runs in its own viewModelScope coroutine and
 * returns its Job. Requesting this month's attendances starts a chain: the attendances are posted,
 * then this month's measurement calendar is fetched, then this month's chart histories, which also
 * fill the monthly counters. Loading a campaign chains the same way into the stamp rally fetch
 * when the campaign carries a stamp rally id. A failed request posts nothing, so observers keep
 * their previous values.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.CustomerCampaignStampRallyUnionAttendance
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataCustomerAttendances
import com.mibenex.memberapp.api.response.DataKeisokuCalendar
import com.mibenex.memberapp.api.response.DataMyStore
import com.mibenex.memberapp.common.MonthType
import com.mibenex.memberapp.model.hightouch.HighTouchModel
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class FragmentVisitListViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * The repository is built once from the activity passed to the constructor and is shared by
     * every fetch below.
     */
    private val repository = CustomerApiRepository(activity)
    val columnCount = MutableLiveData<Int>(4)
    val rowCount = MutableLiveData<Int>(4)
    val isLoading = MutableLiveData<Boolean>(false)
    val isRefreshing = MutableLiveData<Boolean>(false)

    // 前月・翌月への矢印の表示と押下可否
    val previousVisibility = MutableLiveData<Int>()
    val nextVisibility = MutableLiveData<Int>()
    val iconFirstClickable = MutableLiveData<Boolean>()
    val iconSecondClickable = MutableLiveData<Boolean>()

    /**
     * Only the ThisMonth and PrevMonth branches of the chart fetch post to these two; a NextMonth
     * request publishes nothing.
     */
    val thisMonthKarte = MutableLiveData<List<HighTouchModel>>()
    val prevMonthKarte = MutableLiveData<List<HighTouchModel>>()

    val campaign = MutableLiveData<DataCampaign.Campaign?>()
    val stampRallyAttendances =
        MutableLiveData<List<CustomerCampaignStampRallyUnionAttendance>>()

    // 勤怠情報
    val thisMonthAttendances =
        MutableLiveData<List<DataCustomerAttendances.CustomerAttendance>>()
    val prevMonthAttendances =
        MutableLiveData<List<DataCustomerAttendances.CustomerAttendance>>()

    // 計測カレンダー
    val thisMonthCalendar = MutableLiveData<DataKeisokuCalendar>()
    val nextMonthCalendar = MutableLiveData<DataKeisokuCalendar>()

    //　行きつけ店
    val myStore = MutableLiveData<DataMyStore.MyStore?>()

    // 計測カレンダー文言の表示状態（View の visibility 値）と表示済みか
    val calendarVisibility = MutableLiveData<Int>()
    val isCalendarDisplayed = MutableLiveData(false)

    // the visit list screen observes these under the names below
    val macroTextVisibility get() = calendarVisibility
    val attendances get() = campaign
    val campaigns get() = stampRallyAttendances
    val visitData get() = thisMonthAttendances
    val screenUpdate get() = thisMonthCalendar


    /**
     * These plain fields are overwritten only by a successful ThisMonth chart fetch and stay 0
     * until then; they are not observable.
     */
    var monthlyGoalDays = 0
    var monthlyGoalPlayCount = 0
    var monthlyTotalMinute = 0
    var monthlyAttendanceCount  = 0
    var monthlyOuchiCount  = 0
    var monthlyPlayDayCount  = 0

    // 計測カレンダーの取得
    fun getCustomerKeisokuCalendar(yearMonth: String, type: MonthType) = viewModelScope.launch {
        runCatching {
            repository.getKeisokuCalendars(yearMonth)
        }.onSuccess {
            // Only ThisMonth and NextMonth store the calendar; a PrevMonth request reaches the
            // empty else branch and its result is dropped.
            when (type) {
                MonthType.ThisMonth -> {
                    thisMonthCalendar.postValue(it)
                    // Chains this month's chart fetch with the same year-month string, so it
                    // starts only after the calendar request has succeeded.
                    getHighTouchHistoriesByYearMonth(targetYM = yearMonth, type)
                }
                MonthType.NextMonth -> {
                    nextMonthCalendar.postValue(it)
                }
                else -> {
                }
            }

        }.onFailure {
            // The exception text is built and discarded, so no LiveData changes on failure.
            it.toString()
        }
    }

    // 月別のカルテを取得
    fun getHighTouchHistoriesByYearMonth(targetYM: String, type: MonthType) = viewModelScope.launch {
        runCatching {
            repository.getHighTouchHistoriesByYearMonth(targetYM)
        }.onSuccess { data ->
            data?.let {
                when (type) {
                    MonthType.ThisMonth -> {
                        monthlyGoalDays = it.monthlyGoalDays
                        monthlyGoalPlayCount = it.monthlyGoalPlayCount
                        monthlyTotalMinute = it.monthlyTotalMinute
                        monthlyAttendanceCount = it.monthlyAttendanceCount
                        monthlyOuchiCount = it.monthlyOuchiCount
                        monthlyPlayDayCount = it.monthlyPlayDayCount
                        // The counters are assigned before this post, so an observer of
                        // thisMonthKarte that reads them on the main thread sees this month's
                        // values.
                        thisMonthKarte.postValue(it.customerKarte)
                    }
                    MonthType.PrevMonth -> {
                        prevMonthKarte.postValue(it.customerKarte)
                    }
                    MonthType.NextMonth -> {

                    }
                }
            }
        }.onFailure {
            it.toString()
        }
    }

    // 会員の勤怠情報を取得
    fun getCustomerAttendances(
        yearMonth: String,
        type: MonthType
    ) = viewModelScope.launch {
        runCatching {
            repository.getCustomerAttendances(yearMonth)
        }.onSuccess { data ->

            data?.let {
                when (type) {
                    MonthType.ThisMonth -> {
                        thisMonthAttendances.postValue(data.customerAttendances)
                        // Starts the calendar fetch, which in turn starts the chart fetch; a
                        // PrevMonth request triggers neither.
                        getCustomerKeisokuCalendar(yearMonth, type)
                    }
                    MonthType.PrevMonth -> {
                        prevMonthAttendances.postValue(data.customerAttendances)
                    }
                    MonthType.NextMonth -> {

                    }
                }
            }
        }.onFailure {
            it.toString()
        }
    }



    // 会員のキャンペーン情報を取得
    fun getCustomerCampaignsByYearMonth(yearMonth: String) = viewModelScope.launch {
        runCatching {
            repository.getCampaign(yearMonth)
        }.onSuccess { data ->
            data?.let {
                // The campaign is posted even when it is null, which lets observers clear an
                // earlier campaign.
                campaign.postValue(it.campaign)
                // The stamp rally fetch runs only when the campaign, its stamp rally and its id
                // are all non-null, and it reuses the same year-month.
                it.campaign?.campaignStampRally?.campaignId?.let { campaignId ->
                    getCustomerStampRally(campaignId, yearMonth)
                }
            }
        }.onFailure {
            it.toString()
        }
    }

    // 会員のスタンプラリー情報を取得
    fun getCustomerStampRally(
        campaignId: Int,
        yearMonth: String
    ) = viewModelScope.launch {
        runCatching {
            repository.getStampRallyUnionAttendances(
                campaignId,
                yearMonth
            )
        }.onSuccess { data ->
            data?.let {
                // Because postValue is used, if two stamp rally fetches finish before the main
                // thread handles them, only the last list is delivered.
                stampRallyAttendances.postValue(it.customerCampaignStampRallyUnionAttendances)
            }
        }.onFailure {
            it.toString()
        }
    }

}
