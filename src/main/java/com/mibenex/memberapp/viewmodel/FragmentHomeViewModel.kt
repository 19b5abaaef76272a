/*
 * Holds the home screen's state as LiveData and fills it from the customer API repositories and
 * the local database. Most loaders launch in viewModelScope and wrap the repository call in
 * runCatching. On success they post the result to a LiveData; failures end in error.toString(), so
 * observers simply see no new value. loadHomeData drives the first load: it marks loadStatus
 * Loading, then runs the own-customer, reserved-lesson and important-notice loads in parallel and
 * waits for all three. Campaign loading chains into a stamp rally load, terms agreement is a
 * suspending POST, and alias getters expose the same LiveData objects under other names.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.AgreeTerms
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.api.response.DataLessons
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.common.ScreenType
import com.mibenex.memberapp.common.TermsAgreeRequestStatus
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.common.TutorialType
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.message.CurvesComment
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal
import com.mibenex.memberapp.repository.AchievementViewHistoryRepository
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.repository.TutorialDataRepository
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is passed to every CustomerApiRepository built in init, and is reached again
 * through customerRepository.activity when the terms agreement is posted.
 */
class FragmentHomeViewModel(
    activity: BaseActivity,
) : ViewModel() {
    /**
     * None of these fields has an initializer, so the init block must assign every one before the
     * constructor finishes; Kotlin rejects the class otherwise.
     */
    val exerciseRepository: CustomerApiRepository
    val tutorialDataRepository: TutorialDataRepository
    val curvesCommentRepository: CustomerApiRepository
    val informationRepository: CustomerApiRepository
    val campaignRepository: CustomerApiRepository
    val achievementViewHistoryRepository: AchievementViewHistoryRepository

    val resultBoardRepository: CustomerApiRepository
    val customerRepository: CustomerApiRepository
    val lessonRepository: CustomerApiRepository
    val stampRallyRepository: CustomerApiRepository

    // 直近のレッスン
    val nextLessonText: MutableLiveData<String> = MutableLiveData(getStringResource(R.string.home_no_lesson))
    val lessonList: MutableLiveData<DataLessons?> = MutableLiveData(null)

    /**
     * Set to Loading by loadHomeData and onInformationDismissed; observers hold the home popups
     * while it stays Loading.
     */
    val loadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    /**
     * Set to Loading by getTutorialData and checkImportantInformation; the home observers read it
     * as popupLoadStatus.
     */
    val tutorialLoadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    val importantInformationLoadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    /**
     * Set to Loading when getAchievementViewHistory starts; observers read it as goalCountStatus.
     */
    val achievementLoadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    // 重要なお知らせ新着
    val importantInformation: MutableLiveData<List<DataInformation>?> = MutableLiveData()

    // 運営からのお知らせ新着
    val adminInformation: MutableLiveData<List<DataInformation>?> = MutableLiveData(null)

    // サロンからのお知らせ新着
    val shopInformation: MutableLiveData<List<DataInformation>?> = MutableLiveData(null)

    val termsAgreeStatus: MutableLiveData<TermsAgreeStatus> = MutableLiveData(TermsAgreeStatus.None)

    /**
     * The same object is also handed out as termsPolicyCheck and termsStatus, so the privacy
     * policy result lands here.
     */
    val additionalTermsAgreeStatus: MutableLiveData<TermsAgreeStatus> = MutableLiveData(TermsAgreeStatus.None)

    val isAgreed: MutableLiveData<Boolean> = MutableLiveData(false)

    val isReagreed: MutableLiveData<Boolean> = MutableLiveData(false)

    val curvesCommentList: MutableLiveData<List<CurvesComment>?> = MutableLiveData()

    val startUpExercise: MutableLiveData<ExerciseTeachingMaterialModel?> = MutableLiveData()

    // チュートリアルデータ（初回）
    val tutorialFirst: MutableLiveData<TutorialDataEntity?> = MutableLiveData()

    // チュートリアルデータ（達成）
    val tutorialAchievement: MutableLiveData<TutorialDataEntity?> = MutableLiveData()

    val monthlyGoalComment: MutableLiveData<CurvesCommentMonthlyGoal?> = MutableLiveData()

    // 達成ビュー表示履歴
    val achievementViewHistory: MutableLiveData<AchievementViewHistoryEntity?> = MutableLiveData()

    val count: MutableLiveData<Int?> = MutableLiveData()

    // 本人のカスタマーデータ
    val ownCustomer: MutableLiveData<DataCustomer?> = MutableLiveData()

    // 取得したキャンペーン情報
    var currentCampaign: DataCampaign.Campaign? = null

    // 顧客のスタンプラリー達成状況
    val stampRallyUnion = MutableLiveData<DataCustomerCampaignStampRallyUnionAttendances?>()

    // ouchiステータスが1かどうかと利用区分
    val ouchiStatusAndRiyouKubun: MutableLiveData<Pair<Boolean, RiyouKubun>> = MutableLiveData()

    // 予約レッスン読み込み状況
    val reserveLessonStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    // 月間目標コメント読み込み状況
    val monthlyGoalLoadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    // レッスンスケジュール反映済み
    val lessonScheduleReflected: MutableLiveData<Boolean> = MutableLiveData()

    // 規約・プライバシーポリシーの同意状況
    val termsTosCheck: MutableLiveData<TermsAgreeStatus> = MutableLiveData(TermsAgreeStatus.None)
    /**
     * A getter returning the existing additionalTermsAgreeStatus instance, not a new LiveData;
     * writes through either name reach the same observers.
     */
    val termsPolicyCheck: MutableLiveData<TermsAgreeStatus> get() = additionalTermsAgreeStatus

    // 同意送信の結果（失敗時は Contact）
    val termsTosRequest: MutableLiveData<TermsAgreeRequestStatus?> = MutableLiveData()
    val termsPolicyRequest: MutableLiveData<TermsAgreeRequestStatus?> = MutableLiveData()

    // 各メニューの利用可否（会員情報の取得後に有効）
    val canUseRecorded6: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUseRecorded15: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUseRecorded30: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUseStretch: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUseStartup: MutableLiveData<Boolean> = MutableLiveData(false)
    val canUseMyPage: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true and is not written anywhere in this class.
     */
    val canSwitchToLiveFlag: MutableLiveData<Boolean> = MutableLiveData(true)

    // the home observers read these states under the names below
    val popupLoadStatus get() = tutorialLoadStatus
    /**
     * Each alias getter returns the same LiveData instance every time, so observing an alias is
     * the same as observing its source. informationLoadStatus and informationStatus both point at
     * importantInformationLoadStatus.
     */
    val goalCountStatus get() = achievementLoadStatus
    val informationLoadStatus get() = importantInformationLoadStatus
    val informationStatus get() = importantInformationLoadStatus
    val riyouKubunPair get() = ouchiStatusAndRiyouKubun
    val lessonText get() = nextLessonText
    val lessonStatus get() = reserveLessonStatus
    val lessonVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val termsStatus get() = additionalTermsAgreeStatus
    /**
     * Unlike the other aliases this returns a plain value, not LiveData. It holds whatever
     * campaign getCustomerCampaignsByYearMonth stored last, or null, and cannot be observed.
     */
    val campaign get() = currentCampaign
    val isConnectedMir: MutableLiveData<Boolean> = MutableLiveData(false)
    val offLiveLessonList: MutableLiveData<DataLessons?> = MutableLiveData()
    /**
     * purchaseList is the offLiveLessonList object itself under another name.
     */
    val purchaseList get() = offLiveLessonList
    val loadedOffLiveLessonDetail: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus.None)

    /**
     * コンストラクタ
     */
    init {
        /* 曜日 */
        getStringResource(R.string.calendar_sunday)
        getStringResource(R.string.calendar_monday)
        getStringResource(R.string.calendar_tuesday)
        getStringResource(R.string.calendar_wednesday)
        getStringResource(R.string.calendar_thursday)
        getStringResource(R.string.calendar_friday)
        getStringResource(R.string.calendar_saturday)

        // All API repositories are separate CustomerApiRepository instances built from the same
        // activity; only the second argument differs between them.
        exerciseRepository = CustomerApiRepository(activity, 6)
        curvesCommentRepository = CustomerApiRepository(activity, 3)
        informationRepository = CustomerApiRepository(activity, 9)
        campaignRepository = CustomerApiRepository(activity, 2)
        resultBoardRepository = CustomerApiRepository(activity, 1)
        customerRepository = CustomerApiRepository(activity, 4)
        lessonRepository = CustomerApiRepository(activity, 10)
        stampRallyRepository = CustomerApiRepository(activity, 8)

        /* データベース */
        val database = CurvesAppDatabase.getDatabase(CurvesApplication.instance)
        val stampedDataDao = database.stampedDataDao
        stampedDataDao.findAll()
        // Both database repositories share this one database object.
        tutorialDataRepository = TutorialDataRepository(database)
        achievementViewHistoryRepository = AchievementViewHistoryRepository(database)

        val topPraiseCommentReadDao = database.topPraiseCommentReadDao
        topPraiseCommentReadDao.findAll()
    }

    /**
     * IDからStringを取得する
     */
    fun getStringResource(resId: Int): String = CurvesApplication.instance.getString(resId)

    /**
     * フォーマット付きStringを取得する
     */
    fun getFormattedString(resId: Int, vararg formatArgs: Any): String =
        CurvesApplication.instance.getString(resId, *formatArgs)

    /**
     * チュートリアルデータを取得する
     */
    fun getTutorialData(customerId: Int, tutorialType: TutorialType) = viewModelScope.launch {
        runCatching {
            tutorialLoadStatus.postValue(LoadStatus.Loading)
            withContext(Dispatchers.IO) {
                tutorialDataRepository.getByCustomerIdAndTutorialType(customerId, tutorialType)
            }
        }.onSuccess { items ->
            if (tutorialType == TutorialType.First) tutorialFirst.postValue(items)
            else if (tutorialType == TutorialType.Achievement) tutorialAchievement.postValue(items)
            else Unit
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * チュートリアルデータを登録する
     */
    fun setTutorialRecord(tutorialData: TutorialDataEntity) = viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                tutorialDataRepository.insert(tutorialData)
            }
        }.onSuccess { items ->
            items
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * 達成ビュー表示履歴を選択する
     */
    fun getAchievementViewHistory(customerId: Int) = viewModelScope.launch {
        runCatching {
            achievementLoadStatus.postValue(LoadStatus.Loading)
            withContext(Dispatchers.IO) {
                achievementViewHistoryRepository.getByCustomerId(customerId)
            }
        }.onSuccess { data ->
            achievementViewHistory.postValue(data)
        }.onFailure { error ->
            achievementLoadStatus.postValue(LoadStatus.Loaded)
            error.toString()
        }
    }

    /**
     * 重要なお知らせ新着をチェックする
     */
    /** 重要なお知らせを閉じたら、ホームの読み込みを続ける（次のお知らせ、その後の案内） */
    fun onInformationDismissed(): Job {
        loadStatus.value = LoadStatus.Loading
        return checkImportantInformation()
    }

    /** プッシュ通知のトークンを送る */
    fun postPushToken(token: String): Job = viewModelScope.launch {
        runCatching { lessonRepository.postFirebaseToken(token) }
    }

    /**
     * Both statuses are posted Loading before the request. On a non-null response its notices are
     * posted, even when null or empty; a null response leaves importantInformation as it was.
     */
    fun checkImportantInformation(): Job = viewModelScope.launch {
        runCatching {
            importantInformationLoadStatus.postValue(LoadStatus.Loading)
            tutorialLoadStatus.postValue(LoadStatus.Loading)
            informationRepository.getCustomerImportantNotice()
        }.onSuccess { data ->
            data?.apply {
                importantInformation.postValue(notices)
            }
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * カーブスコメントを取得する
     */
    fun getCurvesComment(): Job = viewModelScope.launch {
        runCatching {
            curvesCommentRepository.getCurvesComments(ScreenType.Top)
        }.onSuccess { data ->
            data?.apply {
                curvesCommentList.postValue(curvesComments)
            }
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * お知らせリストを取得する
     */
    fun getInformationList(informationSource: InformationSource, limit: Int): Job = viewModelScope.launch {
        runCatching {
            informationRepository.getInformationArticles(informationSource, limit)
        }.onSuccess { data ->
            data?.apply {
                if (informationSource == InformationSource.ADMIN) adminInformation.postValue(notices)
                else if (informationSource == InformationSource.SHOP) shopInformation.postValue(notices)
                else Unit
            }
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * カンパ情報取得
     */
    fun getCustomerCampaignsByYearMonth(yearMonth: String): Job = viewModelScope.launch {
        runCatching {
            campaignRepository.getCampaign(yearMonth)
        }.onSuccess { data ->
            data?.apply {
                currentCampaign = campaign
                val stampRallyId = campaign?.campaignStampRally?.campaignId
                // apply returns the non-null id, so the elvis branch after it only runs when the
                // id itself is null.
                stampRallyId?.apply {
                    getCustomerStampRallyUnion(stampRallyId, yearMonth)
                } ?: stampRallyUnion.postValue(null)
            } ?: kotlin.run { stampRallyUnion.postValue(null) }
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * スタンプラリー達成状態を取得
     */
    fun getCustomerStampRallyUnion(stampRallyId: Int, yearMonth: String): Job = viewModelScope.launch {
        runCatching {
            stampRallyRepository.getStampRallyUnionAttendances(stampRallyId, yearMonth)
        }.onSuccess { data ->
            data?.apply {
                stampRallyUnion.postValue(data)
            }
        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * 直近のレッスンを取得する
     */
    fun loadReserveList(): Job = viewModelScope.launch {
        reserveLessonStatus.value = LoadStatus.Loading
        runCatching {
            // An empty parameter map asks the repository for the default lesson list.
            val param: Map<String, Any?> = emptyMap()

            lessonRepository.getLessonsMap(param)
        }.onSuccess { data ->
            data?.apply {
                lessonList.postValue(this)
            } ?: kotlin.run {
                lessonList.postValue(null)
            }
        }.onFailure { error ->
            error.toString()
        }
        reserveLessonStatus.value = LoadStatus.Loaded
    }

    /**
     * 本人のカスタマーデータ取得
     */
    fun getOwnCustomer(): Job = viewModelScope.launch {
        runCatching {
            customerRepository.getCustomer(true)
        }.onSuccess { data ->
            data?.apply {
                ownCustomer.postValue(this)
                listOf(canUseRecorded6, canUseRecorded15, canUseRecorded30, canUseStretch, canUseStartup, canUseMyPage)
                    .forEach { it.postValue(true) }
                ouchiStatusAndRiyouKubun.postValue(
                    if (customer.ouchiStatus == 1) {
                        Pair(true, this.customer.riyoKubun())
                    } else {
                        Pair(false, this.customer.riyoKubun())
                    }
                )
            }

        }.onFailure { error ->
            error.toString()
        }
    }

    /**
     * ホーム画面のデータを読み込む
     */
    suspend fun loadHomeData() {
        loadStatus.value = LoadStatus.Loading
        // the popups follow one another through the home observers while loadStatus stays Loading; the coach's
        // message waits on tutorialLoadStatus (popupLoadStatus), which checkImportantInformation sets Loading
        listOf(getOwnCustomer(), loadReserveList(), checkImportantInformation()).joinAll()
    }

    /**
     * ホーム画面を再読み込みする
     */
    fun refreshHome(): Job = viewModelScope.launch { loadHomeData() }

    /**
     * 最終ワークアウト日を消去する
     */
    fun clearLastWorkoutDate() { CurvesSharedPref().lastWorkoutDate = "" }

    /**
     * 購入済みのオフラインレッスンを年月(yyyyMM)で読み込む
     */
    fun loadPurchaseList(yearMonth: String): Job = viewModelScope.launch {
        runCatching {
            lessonRepository.getLessonsMap(mapOf("year_month" to yearMonth))
        }.onSuccess { data ->
            purchaseList.postValue(data)
            offLiveLessonList.postValue(data)
        }.onFailure { error ->
            purchaseList.postValue(null)
            error.toString()
        }
        loadedOffLiveLessonDetail.value = LoadStatus.Loaded
    }

    /**
     * 初回・達成のチュートリアル表示記録を読み込む
     */
    fun loadTutorialData(): Job = viewModelScope.launch {
        (CurvesApplication.instance as CurvesApplication).customerDataModel?.id?.let { customerId ->
            listOf(getTutorialData(customerId, TutorialType.First), getTutorialData(customerId, TutorialType.Achievement)).joinAll()
        }
    }

    /**
     * 利用規約に同意する
     */
    suspend fun requestAgreeTos() = requestAgreeTerms(TermsType.Tos, termsTosCheck, termsTosRequest)

    /**
     * プライバシーポリシーに同意する
     */
    suspend fun requestAgreePrivacyPolicy() = requestAgreeTerms(TermsType.PrivacyPolicy, termsPolicyCheck, termsPolicyRequest)

    /**
     * Posts an AgreeTerms body built from the terms type's raw value through ApiClient, using the
     * activity held by customerRepository. Building the body happens inside runCatching, so an
     * exception there also ends in onFailure. Both branches write with .value, so callers must be
     * on the main thread.
     */
    private suspend fun requestAgreeTerms(
        termsType: TermsType,
        check: MutableLiveData<TermsAgreeStatus>,
        request: MutableLiveData<TermsAgreeRequestStatus?>
    ) {
        runCatching {
            ApiClient(customerRepository.activity).request(
                HttpMethod.POST,
                getStringResource(R.string.request_path_customer_agree_terms),
                EmptyData::class.java,
                Gson().toJson(AgreeTerms(termsType.rawValue.toInt()), AgreeTerms::class.java)
            )
        }.onSuccess {
            // A null reply is a refused agreement, like a failure; an agreement leaves nothing to decide (None), as
            // Agree would send it again.
            if (it != null) check.value = TermsAgreeStatus.None else request.value = TermsAgreeRequestStatus.Contact
        }.onFailure { error ->
            request.value = TermsAgreeRequestStatus.Contact
            error.toString()
        }
    }

    // the home observers start these steps under the names below
    fun loadTutorial() = loadTutorialData()
    /**
     * showTutorial and fetchTutorialData are the same call as getTutorialData.
     */
    fun showTutorial(customerId: Int, tutorialType: TutorialType) = getTutorialData(customerId, tutorialType)
    fun fetchTutorialData(customerId: Int, tutorialType: TutorialType) = getTutorialData(customerId, tutorialType)
    fun loadCurvesComments() = getCurvesComment()
    /**
     * An empty monthly goal falls back to loading the top-screen comments.
     */
    fun onMonthlyGoalEmpty() = loadCurvesComments()
    fun loadInformation(informationSource: InformationSource, limit: Int) = getInformationList(informationSource, limit)
    fun loadLessonSchedule(customerId: Int) = checkUpdateLessonSchedule()
    /**
     * The customer id is passed through to the achievement view history read.
     */
    fun checkNewArrivals(customerId: Int) = getAchievementViewHistory(customerId)
    /**
     * Starts the campaign load for yearMonth, which may in turn load the stamp rally.
     */
    fun loadSchedule(yearMonth: String) = getCustomerCampaignsByYearMonth(yearMonth)
}
