/*
 * Backs a my-page screen with four independent loaders, each launched on viewModelScope and
 * returning its Job. They fetch notices, post a daily event log, check whether the lesson schedule
 * has been reflected and read a local achievement view history. Results reach observers only
 * through the MutableLiveData fields via postValue, so the loaders may finish in any order. Each
 * loader wraps its work in runCatching, and only the notice fetch changes loadStatus.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MyPageEventType
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.repository.AchievementViewHistoryRepository
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

class FragmentMyPageViewModel(activity: BaseActivity) : ViewModel() {

    /**
     * The three API repositories share the activity but are separate instances, one each for
     * notices, lesson schedule and event logs.
     */
    private val informationRepository = CustomerApiRepository(activity, 9)
    private val lessonScheduleRepository = CustomerApiRepository(activity, 2)
    private val eventLogRepository = CustomerApiRepository(activity, 5)
    /**
     * Unlike the API repositories, this one reads the app-wide database through the application
     * instance rather than through the activity.
     */
    private val achievementViewHistoryRepository = AchievementViewHistoryRepository(
        CurvesAppDatabase.getDatabase(CurvesApplication.instance)
    )

    var adminNotices = MutableLiveData<List<DataInformation>?>()
    var shopNotices = MutableLiveData<List<DataInformation>?>()
    /**
     * Starts at None so observers show an idle state before the first notice request.
     */
    var loadStatus = MutableLiveData<LoadStatus>().apply { value = LoadStatus.None }
    var checkedFlag = MutableLiveData<Boolean>().apply { value = false }
    var lessonReflected = MutableLiveData<Boolean>().apply { value = false }
    var hasNewAchievement = MutableLiveData<Boolean>().apply { value = false }

    fun getInformationList(informationSource: InformationSource, limit: Int) = viewModelScope.launch {

        runCatching {

            // Loading is posted inside runCatching, and both the success and the failure branch
            // post None afterwards, so either outcome returns the indicator to None.
            loadStatus.postValue(LoadStatus.Loading)

            val response = informationRepository.getInformationArticles(informationSource, limit)

            // A null response yields a null list, which is still posted below, so observers must
            // accept null.
            return@runCatching response?.notices

        }.onSuccess {

            loadStatus.postValue(LoadStatus.None)

            // Only ADMIN and SHOP have a target list; any other source completes without posting
            // a list.
            if (informationSource == InformationSource.ADMIN)
                adminNotices.postValue(it)
            else if (informationSource == InformationSource.SHOP)
                shopNotices.postValue(it)

        }.onFailure {

            // Failures end here without changing the notice lists, so observers keep their last
            // values.
            loadStatus.postValue(LoadStatus.None)
            it.toString()
        }
    }
    fun sendEventLog(event: MyPageEventType) = viewModelScope.launch {

        runCatching {
            val params = mapOf(
                "event_type" to event.rawValue
            )
            // A new ApiClient is built on each call from the repository's activity, and the reply
            // is read as EmptyData and discarded.
            val apiClient = ApiClient(eventLogRepository.activity)
            apiClient.request(HttpMethod.POST,
                eventLogRepository.getRequestPath(R.string.request_path_customer_daily_event_logs),
                EmptyData::class.java, params)
        }.onFailure {

            it.toString()
        }
    }

    fun checkUpdateLessonSchedule() = viewModelScope.launch {
        runCatching {
            lessonScheduleRepository.getLessonScheduleReflect()
        }.onSuccess {
            it?.let {
                lessonReflected.postValue(it.hasReflected)
            } ?: run {
                lessonReflected.postValue(false)
            }
        }.onFailure {

            it.toString()
        }
    }

    fun getAchievementViewHistory(customerId: Int) = viewModelScope.launch {
        runCatching {
            achievementViewHistoryRepository.getByCustomerId(customerId)
        }.onSuccess {
            // A missing history row posts nothing, so hasNewAchievement keeps its previous value,
            // which is false at start.
            if (it != null) {
                hasNewAchievement.postValue(it.showsNew)
            }
        }.onFailure {
            it.toString()
        }
    }

}
