/*
 * Drives the screen that starts a workout video. It copies the launching activity's intent extras
 * into the activity-owned FeedbackViewModel and attaches observers to LiveData on the
 * fragment-owned HomeViewModel. It then launches a main-dispatcher coroutine that sends the API
 * requests one after another. Each request helper catches and logs its own errors and posts what
 * it gets into a LiveData, so results reach the screen through the observers. A live lesson
 * (meetingId present) runs join, fetch, start and customer fetch; any other run fetches the video
 * detail and then either restores suspended data or creates a practice or exercise record.
 */
package com.mibenex.memberapp.fragment.lesson

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.StreaksClient
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCheckTodayWorkout
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.api.response.Lesson
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.CommentWorkoutType
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.LastExerciseStatus
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MaterialType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.databinding.VideoBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerPracticeDataModel
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.HomeViewModel
import com.mibenex.memberapp.viewmodel.insert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Relies on BaseMemberFragment for baseActivity and for the onSuspendWorkoutDialogPositiveClick
 * hook it overrides; one coroutine scope serves the whole fragment instance.
 */
class LessonStartFragment : BaseMemberFragment() {
    /**
     * Tied to the main dispatcher rather than the view lifecycle; the only place that cancels it
     * is onSuspendWorkoutDialogPositiveClick.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Assigned inside the launched coroutine because construction needs requireContext; until then
     * it is null and the video detail request is reached only through a non-null let.
     */
    private var streaksClient: StreaksClient? = null

    internal val workoutViewModel by lazy {
        // Passes requireActivity() as owner, so it may only be touched while the fragment is
        // attached; the values written in onCreateView are read elsewhere through this shared
        // instance.
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    // MARK: - ViewModel
    internal val lessonStartViewModel by lazy {
        // Passes the fragment itself as owner, unlike workoutViewModel, and is built on first
        // access with the application instance.
        ViewModelFactory({ HomeViewModel(CurvesApplication.instance) }, HomeViewModel::class).get(this)
    }

    // MARK: - Override methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: VideoBinding = VideoBinding.inflate(
            inflater,
            container,
            false
        )
        // Lets the layout's bindings follow the view's lifetime rather than the fragment's, which
        // can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        // Keeps the display awake while the workout plays; no code in this class clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // region 引数からの取得
        val meetingId = activity?.intent?.getStringExtra("meetingId")?.toIntOrNull()
        // isLoading true marks the live-lesson route, and the coroutine branches on it instead of
        // re-reading meetingId; a non-numeric extra gives null and therefore the recorded-video
        // route.
        workoutViewModel.isLoading = meetingId != null
        val streaksMediaId = activity?.intent?.getStringExtra("videoId")
        // -1 is the absent-extra sentinel for every integer extra, and the elvis fallback also
        // yields -1 when the activity or its intent is null.
        val customerPracticeId = activity?.intent?.getIntExtra("practiceId", -1) ?: -1
        val customerExerciseId = activity?.intent?.getIntExtra("exerciseId", -1) ?: -1
        val exerciseType = activity?.intent?.getIntExtra("exerciseType", -1) ?: -1
        // A practice id wins over an exercise id; with neither present, practiceCount keeps
        // whatever value it already held.
        if (customerPracticeId != -1) {
            workoutViewModel.practiceCount = customerPracticeId
        } else if (customerExerciseId != -1) {
            workoutViewModel.practiceCount = customerExerciseId
        }
        // Priority is live, then practice, then exercise by exerciseType; e.g. meetingId 12
        // together with practiceId 5 still selects Live. An exerciseType outside the four cases
        // leaves stepIndex unchanged.
        if (meetingId != null) {
            // Live
            workoutViewModel.stepIndex = CommentWorkoutType.Live.rawValue
        } else if (customerPracticeId != -1) {
            // 30分or15分レッスン
            workoutViewModel.stepIndex = CommentWorkoutType.Record30.rawValue
        } else if (customerExerciseId != -1) {
            // 6分or15分エクササイズ or ストレッチ or スタートアップ
            when (exerciseType) {
                ExerciseType.TimeSaving.rawValue -> {
                    workoutViewModel.stepIndex = CommentWorkoutType.Record6.rawValue
                }
                ExerciseType.StartUp.rawValue -> {
                    workoutViewModel.stepIndex = CommentWorkoutType.StartUp.rawValue
                }
                ExerciseType.Stretch.rawValue -> {
                    workoutViewModel.stepIndex = CommentWorkoutType.Stretch.rawValue
                }
                ExerciseType.Record15.rawValue -> {
                    workoutViewModel.stepIndex = CommentWorkoutType.Record15.rawValue
                }
            }
        }
        val materialableType = activity?.intent?.getIntExtra("materialableType", -1) ?: -1
        // exerciseCount is overwritten only when the extra is present.
        if (materialableType != -1) {
            workoutViewModel.exerciseCount = materialableType
        }
        // Unlike the guarded fields above, these two store -1 directly when the extra is missing.
        workoutViewModel.startIndex = activity?.intent?.getIntExtra("dailyRandomId", -1) ?: -1
        workoutViewModel.endIndex = activity?.intent?.getIntExtra("workoutMinutes", -1) ?: -1
        // The nullable cast turns a missing extra into null, which selects the fresh-start branch
        // later; a non-null value of another class would throw ClassCastException.
        val suspendPracticeData = activity?.intent?.getSerializableExtra("suspendPracticeData") as CustomerPracticeDataModel?
        /*
            suspendPracticeDataを受け取る = 中断したレッスンから再開している場合
         */
        val tutorial = activity?.intent?.getIntExtra("tutorial", MaterialType.Normal.rawValue) ?: -1
        // Set when the tutorial extra matches MaterialType.Tutorial; without suspended data, that
        // flag makes the coroutine finish loading without creating any record.
        workoutViewModel.isSubmitted = tutorial == MaterialType.Tutorial.rawValue
        workoutViewModel.feedbackComment = activity?.intent?.getStringExtra("surveyId")
        // endregion 引数からの取得
        // region LiveData Observer

        // ユーザーデータ取得（APIリクエスト終了）
        lessonStartViewModel.customerData.observe(
            viewLifecycleOwner,
            LessonStartObserver(this, DEFAULT_INDEX)
        )

        // 本日の運動完了取得（APIリクエスト終了）
        lessonStartViewModel.checkTodayWorkout.observe(
            viewLifecycleOwner,
            LessonStartObserver(this, 1)
        )
        // LessonIdの返却
        lessonStartViewModel.lesson.observe(
            viewLifecycleOwner,
            LessonStartObserver(this, 2)
        )
        // LessonCustomerを返却
        lessonStartViewModel.lessonCustomer.observe(
            viewLifecycleOwner,
            { lessonCustomer -> lessonCustomer?.let { lessonStartViewModel.updateStatus.value = LoadStatus.Loaded } }
        )

        // Streaksムービー詳細を返却
        lessonStartViewModel.streaksMedia.observe(
            viewLifecycleOwner,
            LessonStartObserver(this, 3)
        )

        // 30・15分レッスンのCustomerPractice返却
        lessonStartViewModel.customerPractice.observe(
            viewLifecycleOwner,
            { practice ->
                practice?.let {
                    // The started workout is kept under the video's key until the praise screen.
                    workoutViewModel.practiceData = it.customerPractice
                    // selectedLevel, the preference value and the suspended-data row all take the
                    // id of the newly created practice record.
                    workoutViewModel.selectedLevel = it.customerPractice.id
                    // One key per video id; e.g. videoId abc with practice 42 stores 42 under
                    // broadcast:abc:workoutId, and a later workout on the same video overwrites
                    // it.
                    activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)?.edit()
                        ?.putInt("broadcast:$streaksMediaId:workoutId", it.customerPractice.id)?.apply()
                    // Only practices get a SuspendedDataEntity, built from the video id, the
                    // record id, a 0 and today's epoch day; the exercise observer skips this step.
                    streaksMediaId?.let { code -> lessonStartViewModel.insert(SuspendedDataEntity(code, it.customerPractice.id, 0, LocalDate.now().toEpochDay())) }
                    // value rather than postValue, since LiveData observers are called on the main
                    // thread.
                    lessonStartViewModel.updateStatus.value = LoadStatus.Loaded
                }
            }
        )

        // 6分エクササイズ・ストレッチ・スタートアップ・15分トレのCustomerExercise返却
        lessonStartViewModel.customerExercise.observe(
            viewLifecycleOwner,
            { exercise ->
                exercise?.let {
                    // Mirrors the practice observer for exercises: it stores exerciseData, writes
                    // the same preference key and adds no suspended-data row.
                    workoutViewModel.exerciseData = it.customerExercise
                    workoutViewModel.selectedLevel = it.customerExercise.id
                    activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)?.edit()
                        ?.putInt("broadcast:$streaksMediaId:workoutId", it.customerExercise.id)?.apply()
                    lessonStartViewModel.updateStatus.value = LoadStatus.Loaded
                }
            }
        )

        // ローディング画面処理
        lessonStartViewModel.loadStatus.observe(
            viewLifecycleOwner,
            LessonStartLoadObserver(lessonStartViewModel, suspendPracticeData, this, exerciseType, binding)
        )

        // APIのローディングを監視
        lessonStartViewModel.updateStatus.observe(
            viewLifecycleOwner,
            LessonStartNavObserver(lessonStartViewModel, suspendPracticeData, this, exerciseType)
        )

        // endregion LiveData Observer

        // Init
        scope.launch {
            // Captured because inside launch the receiver this is the CoroutineScope, not the
            // fragment.
            val fragment = this@LessonStartFragment

            // postValue defers delivery to a later main-loop pass, so observers see Loading only
            // after this block suspends or returns.
            lessonStartViewModel.updateStatus.postValue(LoadStatus.Loading)
            streaksClient = StreaksClient(fragment.requireContext())
            // The token is set up before getPlaybackStreaksMedias uses the client further down.
            streaksClient?.initToken(fragment.baseActivity)

            lessonStartViewModel.loadStatus.postValue(LoadStatus.Loading)

            // These suspend calls run one after another, not in parallel, and each swallows its
            // own exception, so a failed customer fetch does not stop the next request.
            getCustomer(fragment)
            checkTodayWorkout(fragment)
            // The recorded route fetches the video detail and goes on; the live route returns
            // early and never reaches the restore or record-creation code.
            if (!workoutViewModel.isLoading) {
                // Streaksの動画詳細取得
                streaksClient?.let { getPlaybackStreaksMedias(fragment, it, streaksMediaId) }
            } else {
                // customerLesson開始
                val lessonId = meetingId.toString()
                // Runs as written: join, fetch the lesson, start (which posts to the same lesson
                // LiveData again), then fetch the lesson customer, whose non-null arrival sets
                // updateStatus to Loaded.
                postCustomerLessonJoin(fragment, lessonId)
                getCustomerLessons(fragment, lessonId)
                postCustomerLessonsStart(fragment, lessonId)
                getLessonsCustomer(fragment, lessonId)

                // On this route selectedLevel holds the meeting id instead of a record id.
                workoutViewModel.selectedLevel = meetingId
                return@launch
            }
            // Restoring sends neither POST request, so no new record is created; the saved
            // record's id becomes selectedLevel.
            if (suspendPracticeData != null) {
                // 中断したレッスンの状態を復元する
                workoutViewModel.practiceData = suspendPracticeData

                workoutViewModel.selectedLevel = suspendPracticeData.id
                val karte = suspendPracticeData.customerKarte
                // A status of 0 or more counts as a selected pain part; e.g. shoulderStatus 0 with
                // kneeStatus -1 adds Shoulder only. Parts are appended to whatever painParts
                // already holds.
                if (karte != null) {
                    // 痛みの状態が有効な場合（＝ 痛みが選択されている）
                    if (karte.shoulderStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Shoulder
                    }
                    if (karte.waistStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Waist
                    }
                    if (karte.hipJointStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Crotch
                    }
                    if (karte.kneeStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Knee
                    }
                    if (karte.wristStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Wrist
                    }
                    if (karte.miscStatus >= 0) {
                        workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Other
                    }

                    // weight takes the karte's themeType exactly as stored.
                    workoutViewModel.weight = karte.themeType
                }
                // 痛みが選択されていない場合
                if (workoutViewModel.painParts.isEmpty()) {
                    // Nothing is added only when no part matched, which includes a null karte, so
                    // painParts is never left empty on this route.
                    workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Nothing
                }
                // On restore nothing else posts Loaded, so this line alone ends loading.
                lessonStartViewModel.updateStatus.postValue(LoadStatus.Loaded)
            } else {
                if (workoutViewModel.isSubmitted) {
                    // Tutorial runs end loading at once and create neither kind of record.
                    lessonStartViewModel.updateStatus.postValue(LoadStatus.Loaded)
                    return@launch
                }
                // When both ids are present, both records are created; each missing kind gets a
                // null post, which its observer ignores through let.
                if (customerPracticeId != -1) {
                    postCustomerPractices(fragment, customerPracticeId)
                } else {
                    lessonStartViewModel.customerPractice.postValue(null)
                }
                // An exercise also needs a known exerciseType; with an exercise id but type -1, no
                // exercise request is sent.
                if (customerExerciseId != -1 && exerciseType != -1) {
                    postCustomerExercises(fragment, customerExerciseId, exerciseType)
                } else {
                    lessonStartViewModel.customerExercise.postValue(null)
                }
            }
        }
        // Returns before the coroutine has run its requests; results arrive later through the
        // observers.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? LessonActivity)?.apply {
            // Runs on every resume and sets isBgmPending before asking LessonActivity to play this
            // screen's music.
            isBgmPending = true
            playBgm(R.raw.visit_bgm_20220518, true)
        }
    }

    /**
     * Cancels the shared scope before leaving the lesson; after that, any later launch on this
     * scope in this fragment instance starts already cancelled.
     */
    override fun onSuspendWorkoutDialogPositiveClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
        scope.cancel()
        (activity as? LessonActivity)?.leaveLesson(false)
    }

    // region Api method

    /*
     本日の運動データ取得
     */
    private suspend fun checkTodayWorkout(fragment: LessonStartFragment) {
        // A null response leaves checkTodayWorkout untouched, so its observer fires only on real
        // data; any Throwable is logged and swallowed, so the caller goes on to its next request.
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity)
            val path = fragment.getString(R.string.request_path_customer_check_today_workout)

            // リクエスト
            val checkTodayWorkout = apiClient.request(
                HttpMethod.GET,
                path,
                DataCheckTodayWorkout::class.java
            )
            if (checkTodayWorkout != null) {
                lessonStartViewModel.checkTodayWorkout.postValue(checkTodayWorkout)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    ユーザーデータ取得
     */
    private suspend fun getCustomer(fragment: LessonStartFragment) {
        // Same shape as checkTodayWorkout: default ApiClient, a GET request, and a post only when
        // the result is non-null.
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity)
            val path = fragment.getString(R.string.request_path_customer)
            // リクエスト
            val dataCustomer = apiClient.request(
                HttpMethod.GET,
                path,
                DataCustomer::class.java
            )
            if (dataCustomer != null) {
                lessonStartViewModel.customerData.postValue(dataCustomer)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }


    /*
     レッスン取得（ライブ配信の授業）
     */
    private suspend fun getCustomerLessons(fragment: LessonStartFragment, lessonId: String) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity)
            val path = fragment.getString(R.string.request_path_customer_lessons, lessonId)
            // リクエスト
            val lesson = apiClient.request(
                HttpMethod.GET,
                path,
                Lesson::class.java
            )
            // This helper and postCustomerLessonsStart both post to lesson, so its observer can
            // run twice for one live lesson.
            if (lesson != null) {
                lessonStartViewModel.lesson.postValue(lesson)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    授業の顧客情報取得
     */
    private suspend fun getLessonsCustomer(fragment: LessonStartFragment, lessonId: String) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity, true, true)
            val path =
                fragment.getString(R.string.request_path_customer_lessons_customer, lessonId)
            // リクエスト
            val lessonCustomer = apiClient.request(
                HttpMethod.GET,
                path,
                DataLessonCustomer::class.java
            )
            // Posted even when null, unlike most helpers; the observer then skips it and
            // updateStatus keeps its current value.
            lessonStartViewModel.lessonCustomer.postValue(lessonCustomer)
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    Streaksの動画詳細取得
     */
    private suspend fun getPlaybackStreaksMedias(
        fragment: LessonStartFragment,
        streaksClient: StreaksClient,
        streaksMediaId: String?
    ) {
        try {
            // The format resource receives the client's baseUrl and the media id; a null id is
            // formatted as the text null.
            val path = fragment.getString(
                R.string.request_url_playback_streaks_v1_projects_medias,
                streaksClient.baseUrl,
                streaksMediaId
            )
            // リクエスト
            val streaksMedias = streaksClient.request(
                HttpMethod.GET,
                path,
                StreaksMediaDetail::class.java
            )
            // Posted without a null check, so a null detail also reaches the observer created with
            // index 3.
            lessonStartViewModel.streaksMedia.postValue(streaksMedias)
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    6・15・スタートアップ・ストレッチ
     */
    private suspend fun postCustomerExercises(
        fragment: LessonStartFragment,
        customerExerciseId: Int,
        exerciseType: Int
    ) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity)
            val path = fragment.getString(R.string.request_path_customer_exercises)
            // The map keys are the body's field names; e.g. id 8 with type 2 sends
            // exercise_teaching_material_id 8 and exercise_type 2.
            val parameter = mapOf(
                "exercise_teaching_material_id" to customerExerciseId,
                "exercise_type" to exerciseType
            )
            // リクエスト
            val customerExercise = apiClient.requestWithBody(
                HttpMethod.POST,
                path,
                CustomerExercise::class.java,
                parameter
            )
            if (customerExercise != null) {
                lessonStartViewModel.customerExercise.postValue(customerExercise)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    授業に参加
     */
    private suspend fun postCustomerLessonJoin(fragment: LessonStartFragment, lessonId: String) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity, true)
            val path =
                fragment.getString(R.string.request_path_customer_lessons_join, lessonId)
            // リクエスト
            apiClient.request(
                HttpMethod.POST,
                path,
                EmptyData::class.java
            )
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
    授業開始
     */
    private suspend fun postCustomerLessonsStart(fragment: LessonStartFragment, lessonId: String) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity, true, true)
            val path =
                fragment.getString(R.string.request_path_customer_lessons_start, lessonId)
            // リクエスト
            val lesson = apiClient.request(
                HttpMethod.POST,
                path,
                Lesson::class.java
            )
            // Posts only a non-null result into the same lesson LiveData that getCustomerLessons
            // fills.
            if (lesson != null) {
                lessonStartViewModel.lesson.postValue(lesson)
            }
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }

    /*
     30・15分
     */
    private suspend fun postCustomerPractices(
        fragment: LessonStartFragment,
        customerPracticeId: Int
    ) {
        try {
            // リクエスト定義
            val apiClient = ApiClient(fragment.baseActivity)
            val path = fragment.getString(R.string.request_path_customer_practices)
            // Practice creation sends only the material id, with no type field.
            val parameter = mapOf("practice_teaching_material_id" to customerPracticeId)
            // リクエスト
            val customerPractice = apiClient.requestWithBody(
                HttpMethod.POST,
                path,
                CustomerPractice::class.java,
                parameter
            )
            // Posted even when null, and the observer skips null through let.
            lessonStartViewModel.customerPractice.postValue(customerPractice)
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, LessonStartFragment::class.java.simpleName)
        }
    }
    // endregion

    fun resolveLastExerciseStatus(
        activatedAt: YearMonth?,
        startedAt: YearMonth?,
    ): LastExerciseStatus {
        // Reduces today to its YearMonth, so every day in the current month compares as equal.
        val today = LocalDate.now()
        val currentYearMonth = YearMonth.of(today.year, today.monthValue)
        // None only when both are null; otherwise either value earlier than the current month
        // gives PrevMonth, e.g. with current month M, startedAt M-1 and activatedAt M yield
        // PrevMonth. Values in or after the current month yield ThisMonth.
        return if (activatedAt == null && startedAt == null) {
            /*
                本日と比較して：
                    A＜B .... Aの方が古い
                    A＞B .... Aの方が新しい
             */

            // 未利用の場合
            LastExerciseStatus.None
        } else if (
            (startedAt != null && startedAt < currentYearMonth) ||
            (activatedAt != null && activatedAt < currentYearMonth)
        ) {
            // 最終アクセスが前月以前の場合
            LastExerciseStatus.PrevMonth
        } else {
            // 最終アクセスが今月の場合
            LastExerciseStatus.ThisMonth
        }
    }

    companion object {
        /**
         * Index passed to the customerData observer; the other LessonStartObserver instances get
         * 1, 2 and 3.
         */
        const val DEFAULT_INDEX = 0
    }
}
