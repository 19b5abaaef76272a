/*
 * Fetches a campaign and its stamp rally attendances from the customer API, a top comment, and a
 * per-customer read record from the local database, and exposes each result through a LiveData
 * field. Every method launches in viewModelScope, so work is cancelled when the ViewModel is
 * cleared. The four fetches hand results over with postValue. fetchStampRallies chains into
 * getCustomerStampRallyUnion. The read record is written by writeStampRallyPraiseCommentRead and
 * read back by getTopPraiseCommentRead.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.api.response.DataTopComment
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.repository.TopPraiseCommentReadRepository
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

class FragmentStampViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * Nothing in this class reads or writes these three fields; they hold whatever a caller
     * assigns.
     */
    var switchExtraCampaign: DataCampaign.Campaign? = null
    var switchExtraRallies: DataCustomerCampaignStampRallyUnionAttendances? = null
    var switchExtraMaxCount: Int = 0

    /**
     * campaignRepository serves both the campaign and the rally requests; topCommentRepository
     * only supplies an activity and string lookup to fetchTopComment.
     */
    private val campaignRepository: CustomerApiRepository = CustomerApiRepository(activity, 2)
    private val topCommentRepository: CustomerApiRepository = CustomerApiRepository(activity, 3)
    private val topPraiseCommentReadRepository =
        TopPraiseCommentReadRepository(CurvesAppDatabase.getDatabase(CurvesApplication.instance))

    /**
     * Both start as null, so an observer attached before any fetch first receives null.
     */
    var campaignResponse = MutableLiveData<DataCampaign.Campaign?>().apply { value = null }
    var rallyResponse = MutableLiveData<DataCustomerCampaignStampRallyUnionAttendances?>().apply { value = null }
    /**
     * No initial value is set here, so observers get no callback until a fetch posts.
     */
    var topCommentResponse = MutableLiveData<DataTopComment?>()
    var topPraiseCommentReadResponse = MutableLiveData<TopPraiseCommentReadEntity?>()

    /**
     * A null API result posts nothing, while a result whose campaign is null still posts null to
     * campaignResponse.
     */
    fun fetchStampRallies(yearMonth: String) = viewModelScope.launch {
        runCatching {
            campaignRepository.getCampaign(yearMonth)
        }.onSuccess { dataCampaign ->
            dataCampaign?.let {
                // The campaign is posted before the stamp rally request starts, so observers may
                // see a campaign while rallyResponse still holds its older value.
                campaignResponse.postValue(it.campaign)
                val campaign = it.campaign
                val campaignStampRally = campaign?.campaignStampRally
                // The stamp rally is fetched only when the campaign has a stamp rally; otherwise
                // rallyResponse is left unchanged.
                if (campaignStampRally != null) {
                    val campaignId = campaignStampRally.campaignId
                    // This starts an independent coroutine, so this job can finish before the
                    // rally arrives.
                    getCustomerStampRallyUnion(campaignId, yearMonth)
                }
            }
        }.onFailure { e ->
            e.toString()
        }
    }

    /**
     * A null result leaves rallyResponse unchanged, so an earlier rally stays in place.
     */
    fun getCustomerStampRallyUnion(campaignId: Int, yearMonth: String) = viewModelScope.launch {
        runCatching {
            campaignRepository.getStampRallyUnionAttendances(campaignId, yearMonth)
        }.onSuccess { stampRallyAttendances ->
            stampRallyAttendances?.let { rallyResponse.postValue(it) }
        }.onFailure { e ->
            e.toString()
        }
    }

    fun fetchTopComment() = viewModelScope.launch {
        runCatching {
            // A new ApiClient is built on each call, and the response is parsed into
            // DataTopComment.
            val apiClient = ApiClient(topCommentRepository.activity)
            apiClient.request(HttpMethod.GET, topCommentRepository.getString(R.string.request_path_customer_top_comment), DataTopComment::class.java)
        }.onSuccess { topPraiseComment ->
            topCommentResponse.postValue(topPraiseComment)
        }.onFailure { e ->
            e.toString()
        }
    }

    fun getTopPraiseCommentRead(customerId: Int) = viewModelScope.launch {
        runCatching {
            topPraiseCommentReadRepository.getByCustomerId(customerId)
        }.onSuccess { item ->
            topPraiseCommentReadResponse.postValue(item)
        }.onFailure { e ->
            e.toString()
        }
    }

    /**
     * This runs as its own coroutine, so a getTopPraiseCommentRead launched right after it may
     * read before the insert completes.
     */
    fun writeStampRallyPraiseCommentRead(topPraiseCommentReadEntity: TopPraiseCommentReadEntity) = viewModelScope.launch {
        runCatching {
            // Nothing is posted after the insert; call getTopPraiseCommentRead again to refresh
            // topPraiseCommentReadResponse.
            topPraiseCommentReadRepository.insert(topPraiseCommentReadEntity)
        }.onFailure { e ->
            e.toString()
        }
    }
}
