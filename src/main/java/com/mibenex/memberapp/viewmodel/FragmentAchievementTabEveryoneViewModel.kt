/*
 * Backs the everyone tab of the achievement screen by fetching paged result boards filtered by
 * three condition LiveData values, keeping a per-customer view count in the local database and
 * sending like requests. Each method launches a coroutine in viewModelScope and returns its Job.
 * Results reach observers only through postValue, and a failed call changes no LiveData.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomerResultBoards
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.AchievementCountEntity
import com.mibenex.memberapp.repository.AchievementCountRepository
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity parameter is used only to build the remote repository, and the methods reach it
 * through that repository.
 */
class FragmentAchievementTabEveryoneViewModel(activity: BaseActivity): ViewModel() {
    val remoteRepository: CustomerApiRepository = CustomerApiRepository(activity, 1)
    val countRepository: AchievementCountRepository = AchievementCountRepository(
        CurvesAppDatabase.getDatabase(CurvesApplication.instance))

    /**
     * Stays null until the first successful page arrives, and a null response never clears a page
     * already posted.
     */
    var achievementBoards: MutableLiveData<DataCustomerResultBoards?> = MutableLiveData(null)
    @JvmField
    var resultCondition: MutableLiveData<AchievementSearchCondition> = MutableLiveData(AchievementSearchCondition.ResultAll)
    @JvmField
    var ageCondition: MutableLiveData<AchievementSearchCondition> = MutableLiveData(AchievementSearchCondition.AgeAll)
    @JvmField
    var historyCondition: MutableLiveData<AchievementSearchCondition> = MutableLiveData(AchievementSearchCondition.HistoryAll)
    /** Where the guidance publishes its chosen condition: always a history band. */
    @JvmField
    val searchCondition = historyCondition

    var viewCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * The !! reads sit inside runCatching, so a null condition ends as a silent failure rather
     * than a crash.
     */
    fun getAchievementList(page: Int = 1): Job = viewModelScope.launch {
        val result = runCatching {
            remoteRepository.getResultBoards(
                page,
                resultCondition.value!!,
                ageCondition.value!!,
                historyCondition.value!!)
        }
        result.onSuccess {
            if (it != null) {
                achievementBoards.postValue(it)
            }
        }.onFailure { ex ->
            ex.toString()
        }
    }

    /**
     * For example, a customer with no stored row gets a null lookup, then a row with count 0 is
     * inserted in a second coroutine, and viewCount becomes 0 once that insert succeeds.
     */
    fun getAchievementCount(customerId: Int): Job = viewModelScope.launch {
        val result = runCatching {
            countRepository.getByCustomerId(customerId)
        }
        result.onSuccess {
            if (it != null) {
                viewCount.postValue(it.viewCount)
            } else {
                // No stored record yet: create one with a zero count
                val entity = AchievementCountEntity(customerId, 0)
                insertAchievementCount(entity)
            }
        }.onFailure { ex ->
            ex.toString()
        }
    }

    fun insertAchievementCount(entity: AchievementCountEntity): Job = viewModelScope.launch {
        val insResult = runCatching {
            countRepository.insert(entity)
        }
        insResult.onSuccess {
            // Posts 0 rather than the entity's own count, and getAchievementCount passes a zero
            // count, so the two agree there.
            viewCount.postValue(0)
        }.onFailure { ex ->
            ex.toString()
        }
    }

    fun doAchievementLike(achievementId: Int): Job = viewModelScope.launch {
        val result = runCatching {
            // Inside run, activity and requestPath resolve against the repository, because the
            // constructor parameter is not visible in a method body.
            remoteRepository.run {
                ApiClient(activity).request(
                    HttpMethod.PATCH,
                    requestPath(R.string.request_path_customer_result_boards_like, achievementId),
                    EmptyData::class.java)
            }
        }
        // The PATCH response is discarded, so no LiveData is refreshed after a like.
        result.onSuccess {
        }.onFailure {
            it.toString()
        }
    }
}
