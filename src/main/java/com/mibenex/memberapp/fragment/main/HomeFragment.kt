/*
 * Builds the member home screen by binding the layout to a MainViewModel obtained against the
 * activity and a FragmentHomeViewModel obtained against this fragment, then turning their LiveData
 * into button states, banners and dialogs. onCreateView launches a main-thread coroutine that
 * loads home data, reports the notification setting, checks the terms of service, then the privacy
 * policy, then reserved lessons, while runBlocking holds onCreateView until the workout check
 * returns. The isSuspended flag, set once in onCreateView, is combined with most can-use flags so
 * that suspended members' buttons stay disabled. onResume starts a reload of reserved lessons
 * every 15 seconds through mainHandler, onStop removes it, and onDestroyView cancels the scope's
 * running coroutines and drops the binding.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.DialogDismissListener
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.CanWorkOut
import com.mibenex.memberapp.api.response.DataAgreeTerms
import com.mibenex.memberapp.api.response.DataLessons
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.PlanType
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.common.TermsAgreeRequestStatus
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.common.TutorialType
import com.mibenex.memberapp.databinding.HomeBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel
import com.mibenex.memberapp.viewmodel.MainViewModel
import com.mibenex.memberapp.viewmodel.getStartUpExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.threeten.bp.LocalDate
import com.mibenex.memberapp.viewmodel.getStartUpExercise

class HomeFragment : BaseMemberFragment() {

    /**
     * Set in onCreateView and set to null in onDestroyView. Every access goes through ?. so
     * callbacks or coroutines that run after the view is gone change nothing.
     */
    var binding: HomeBaseBinding? = null
    /**
     * Holds the periodic reload task. It is non-null from the moment onResume creates it until
     * onStop removes it, or until a tick finds the fragment no longer added.
     */
    private var refreshRunnable: Runnable? = null
    private lateinit var app: CurvesApplication
    /**
     * Set to true only in onCreateView, when ouchiStatus is 1. Most observers below combine it
     * with a can-use flag, so a true flag from the view model still leaves a suspended member's
     * button disabled.
     */
    private var isSuspended = false
    var reloadPending = false
    /**
     * Set when the terms of service check asks for re-confirmation, and cleared just before
     * requestAgreeTos is sent. The privacy policy agree handler reads it, so a terms of service
     * agreement that is still waiting is sent first.
     */
    private var tosReConfirmPending = false

    /**
     * Created on first access and then reused for the life of the fragment.
     */
    val pref: CurvesSharedPref by lazy { CurvesSharedPref() }

    /**
     * CoroutineScope adds its own Job when the context has none. That lets onDestroyView cancel
     * this scope's children while the scope stays usable for the next onCreateView.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Runs the reserved-lesson reload on the main thread, so the runnable can touch view-model
     * LiveData directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The reference is read from the application on first access and kept after that. Reading it
     * before the fragment is attached to an activity would throw, because activity would be null
     * and the cast fails.
     */
    val ownCustomer: CustomerDataModel? by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    val mainViewModel: MainViewModel by lazy {
        // Obtained against the activity, so the same instance can also be reached from outside
        // this fragment. Its lessonReloadFlag and followDateLimit are read here.
        ViewModelFactory({ MainViewModel() }, MainViewModel::class).get(requireActivity())
    }

    val homeViewModel: FragmentHomeViewModel by lazy {
        // Obtained against this fragment and built with baseActivity. Most of the screen's state
        // comes from its LiveData.
        ViewModelFactory({ FragmentHomeViewModel(baseActivity) }, FragmentHomeViewModel::class).get(this)
    }
    // the observers and listeners read the view model and the application under these names
    val viewModel: FragmentHomeViewModel get() = homeViewModel
    /**
     * Backed by the lateinit field app. Reading it before onCreateView has assigned app throws
     * UninitializedPropertyAccessException.
     */
    val applicationContext: CurvesApplication get() = app
    // home's loading steps lead on to another screen only while home is the current destination
    val isAtHome: Boolean get() = findNavController().currentDestination?.id == R.id.homeFragment

    // 戻る操作を何もせずに受け流す
    @Suppress("unused")
    private class HomeBackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is at least started and is removed when the fragment is destroyed. While it is
        // active, the back action on home has no effect.
        requireActivity().onBackPressedDispatcher.addCallback(this, HomeBackPressCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This must come before anything that reads applicationContext, because that getter reads
        // the lateinit field app.
        app = (activity?.application as CurvesApplication)
        val sharedPref = activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)
        if (pref.accessToken.isEmpty()) {
            // Navigation is requested, but onCreateView does not return early. The view is still
            // inflated, and the loads and observers below are still set up.
            findNavController().navigate(R.id.action_homeFragment_to_passwordLoginFragment)
        }

        (requireActivity() as MainActivity).setNavStatusBar()

        // バインディングの初期化
        val layoutInflater: LayoutInflater = inflater
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = HomeBaseBinding.inflate(layoutInflater, container, false)

        binding?.curvesApplication = activity?.application as CurvesApplication

        binding?.homeBaseUIModel = mainViewModel
        binding?.model = homeViewModel

        // With viewLifecycleOwner, the layout's LiveData bindings update only while the view
        // exists and stop when it is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.overlayImage?.visibility = View.INVISIBLE

        // 休止中の会員はボタンを無効にして案内を表示します
        if (ownCustomer?.ouchiStatus == 1) {
            binding?.apply {
                // This runs before any observer is registered. Every can-use observer that checks
                // isSuspended therefore sees true from its first emission.
                isSuspended = true
                recorded6.isEnabled = false
                recorded30.isEnabled = false
                stretch.isEnabled = false
                practices.isEnabled = false
                ivMyaga15.isEnabled = false

                suspendedAccount.root.visibility = View.VISIBLE

                // The !! cannot fail here, because the ouchiStatus == 1 check above is only true
                // when ownCustomer is non-null. Kubun 10 and 30 share the _10 text, 20 has its own
                // text, and both of those are centred with the button hidden. Any other value
                // shows the default text, left-aligned, with the button visible.
                when (ownCustomer!!.riyoKubun()) {
                    RiyouKubun.RiyouKubun10, RiyouKubun.RiyouKubun30 -> {
                        suspendedAccount.apply {
                            suspendedAccountText.text = getString(R.string.parts_home_suspended_account_text_10)
                            suspendedAccountText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            suspendedAccountButton.visibility = View.GONE
                        }
                    }
                    RiyouKubun.RiyouKubun20 -> {
                        suspendedAccount.apply {
                            suspendedAccountText.text = getString(R.string.parts_home_suspended_account_text_20)
                            suspendedAccountText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                            suspendedAccountButton.visibility = View.GONE
                        }
                    }
                    else -> {
                        suspendedAccount.apply {
                            suspendedAccountText.text = getString(R.string.parts_home_suspended_account_text)
                            suspendedAccountButton.visibility = View.VISIBLE
                            suspendedAccountText.gravity = Gravity.LEFT
                        }
                    }
                }
            }
        }

        // Dispatchers.Main queues this body on the main looper, so it starts only after
        // onCreateView has returned. The steps then run one after another. Each API helper catches
        // its own failure, so a failed request does not stop the steps after it.
        scope.launch {
            homeViewModel.loadHomeData()
            // プッシュ通知許可状態の送信
            // 許可あり = アプリからプッシュ通知を送ることが可能 PUSH通知オン
            val isAllowed = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            // The value read just above is sent as push_notifications_allowed in a PATCH request.
            // A failure is caught and does not reach this coroutine.
            sendPushNotificationsFlag(isAllowed)

            // The terms of service check runs before the privacy policy check. This order lets
            // tosReConfirmPending already be set by the time the privacy policy agree handler can
            // run.
            checkTermsUpdate(TermsType.Tos)
            onCreateViewCheckPrivacyPolicy()
            onCreateViewLoadReserveLesson()
        }

        // トレーニング可否の確認が終わるまで待ちます
        runBlocking(EmptyCoroutineContext) {
            // checkCanWorkout writes pref.canWorkout and pref.lastWorkoutDate. runBlocking makes
            // those writes finish before the view is returned.
            checkCanWorkout()
        }

        // The LIVE controls start disabled. They are enabled later by the lessonList,
        // reserveLessonStatus and offLiveLessonList observers, or by getReserveLesson.
        setButtonsEnabled(false)

        // Crashlyticsのカスタムキー設定
        val userID = sharedPref?.getString("uniqueId", null)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // When the application has no customer model, the chain yields null, and toString() turns
        // it into the text "null" for all three keys and the user id.
        crashlytics.setCustomKey("customerId", binding?.curvesApplication?.customerDataModel?.id.toString())
        crashlytics.setCustomKey("customerCode", binding?.curvesApplication?.customerDataModel?.customerCode.toString())
        crashlytics.setCustomKey("uniqueId", userID.toString())
        crashlytics.setUserId(binding?.curvesApplication?.customerDataModel?.customerCode.toString())

        // プッシュ通知トークンの取得
        FirebaseMessaging.getInstance().token.addOnCompleteListener(HomeFragmentListener(this, 0))

        // The string template prints "null" for the customer code when no customer model is
        // loaded.
        binding?.appVersionCustomerCode?.text = "ver3.0.0 / ${binding?.curvesApplication?.customerDataModel?.customerCode}"

        binding?.apply {
            val appDesignType = curvesApplication?.customerDataModel?.appDesignType()
            // Only the Vivid theme picks the _vivid drawables; every other theme uses the default
            // set. Both branches set the same nine views, so a new button needs an entry in each
            // branch.
            val themeType = ColorThemeType.selectTheme(appDesignType)
            if (themeType == ColorThemeType.Vivid) {
                frameRecord.setBackgroundResource(R.drawable.frame_record_vivid)
                frameLive.setBackgroundResource(R.drawable.frame_live_vivid)
                recorded6.setImageResource(R.drawable.button_record6_vivid)
                recorded30.setImageResource(R.drawable.button_record30_vivid)
                stretch.setImageResource(R.drawable.button_stretch_vivid)
                practices.setImageResource(R.drawable.button_startup_vivid)
                live.setBackgroundResource(R.drawable.button_live_vivid)
                mypage.setImageResource(R.drawable.button_mypage_vivid)
                ivMyaga15.setImageResource(R.drawable.button_record15_vivid)
            } else {
                frameRecord.setBackgroundResource(R.drawable.frame_record)
                frameLive.setBackgroundResource(R.drawable.frame_live)
                recorded6.setImageResource(R.drawable.button_record6)
                recorded30.setImageResource(R.drawable.button_record30)
                stretch.setImageResource(R.drawable.button_stretch)
                practices.setImageResource(R.drawable.button_startup)
                live.setBackgroundResource(R.drawable.button_live)
                mypage.setImageResource(R.drawable.button_mypage)
                ivMyaga15.setImageResource(R.drawable.button_record15)
            }
        }

        // LIVEボタン
        binding?.live?.let { live ->
            c.setOnThrottledClickListener(live) {
                val mainActivity = requireActivity() as MainActivity
                // Access is checked again on every tap, so a permission change takes effect
                // without rebuilding the view.
                if (mainActivity.getIsPermitted()) {
                    val intent = Intent(context, LessonActivity::class.java)
                    // Lessons are sorted by LessonStartAtComparator and the first id is used. An
                    // empty or missing list makes the id null, which toString() sends as the text
                    // "null".
                    intent.putExtra("meetingId", homeViewModel.lessonList.value?.lessons?.sortedWith(LessonStartAtComparator())?.firstOrNull()?.id.toString())
                    mainActivity.startActivity(intent)
                } else {
                    showPermissionErrorDialog()
                }
            }
        }

        // 時短動画視聴ボタン
        binding?.recorded6?.let { recorded6 ->
            c.setOnThrottledClickListener(recorded6) {
                // All five navigation buttons share navigateIfReady, which checks permission,
                // hides the overlay, and then navigates.
                navigateIfReady(this, R.id.action_homeFragment_to_timeSavingFragment)
            }
        }

        // 15分記録動画ボタン
        binding?.ivMyaga15?.let { ivMyaga15 ->
            c.setOnThrottledClickListener(ivMyaga15) {
                navigateIfReady(this, R.id.action_homeFragment_to_recordedVideo15ListFragment)
            }
        }

        // 30分記録動画ボタン
        binding?.recorded30?.let { recorded30 ->
            c.setOnThrottledClickListener(recorded30) {
                navigateIfReady(this, R.id.action_homeFragment_to_recordedVideoListFragment)
            }
        }

        // マイページボタン
        binding?.mypage?.let { mypage ->
            c.setOnThrottledClickListener(mypage) {
                navigateIfReady(this, R.id.action_homeFragment_to_myPageFragment)
            }
        }

        // ストレッチ動画視聴ボタン
        binding?.stretch?.let { stretch ->
            c.setOnThrottledClickListener(stretch) {
                navigateIfReady(this, R.id.action_homeFragment_to_stretchFragment)
            }
        }

        binding?.practices?.let { practices ->
            val customerDataModel = (activity?.application as CurvesApplication).customerDataModel
            // スタートアップエクササイズを再生済みの場合
            if (customerDataModel != null && customerDataModel.startupExercisePlayCount > 0) {
                // 押下できない画像に変更
                practices.setImageResource(R.drawable.button_startup_disabled)
                binding?.inviteBnnerTrial?.visibility = View.VISIBLE
            }
            c.setOnThrottledClickListener(practices) {
                val mainActivity = requireActivity() as MainActivity
                if (mainActivity.getIsPermitted()) {
                    homeViewModel.getStartUpExercise()
                } else {
                    showPermissionErrorDialog()
                }
            }
        }

        binding?.inviteTutorial?.nextTutorialButton?.buttonLayout?.let { button ->
            c.setOnThrottledClickListener(button) {
                // The first tutorial invite switches straight to the new tutorial panel, without
                // writing a record. A later tutorialFirst value can therefore show the invite
                // again.
                binding?.inviteTutorial?.inviteTutorialLayout?.visibility = View.GONE
                binding?.newInviteNewTutorial?.inviteNewTutorial?.visibility = View.VISIBLE
            }
        }

        binding?.newInviteNewTutorial?.btnConfirmLaterNew?.buttonLayout?.let { button ->
            c.setOnThrottledClickListener(button) {
                binding?.newInviteNewTutorial?.inviteNewTutorial?.visibility = View.GONE
                // 今日の日付をエポック日に変換します
                val today = LocalDate.now().toEpochDay()
                // Stores today as an epoch day with the First tutorial type. For example, the day
                // after 1970-01-01 is 1. The !! throws if the application has no customer model.
                val record = TutorialDataEntity(
                    binding?.curvesApplication?.customerDataModel?.id!!,
                    today,
                    TutorialType.First.rawValue
                )
                homeViewModel.setTutorialRecord(record)
                // Reloading the tutorial data lets the tutorialFirst observer hide the invite once
                // the record just written is found.
                homeViewModel.loadTutorialData()
            }
        }

        binding?.newInviteAchievement?.btnConfirmLater?.buttonLayout?.let { button ->
            c.setOnThrottledClickListener(button) {
                binding?.newInviteAchievement?.inviteAchievement?.visibility = View.GONE
                // 今日の日付をエポック日に変換します
                val today = LocalDate.now().toEpochDay()
                val record = TutorialDataEntity(
                    binding?.curvesApplication?.customerDataModel?.id!!,
                    today,
                    TutorialType.Achievement.rawValue
                )
                // Stores the Achievement record in the same way, then reloads so the
                // tutorialAchievement observer can hide the invite.
                homeViewModel.setTutorialRecord(record)
                homeViewModel.loadTutorialData()
            }
        }

        // 登録したイベントの監視
        val model = homeViewModel
        model.lessonList.observe(viewLifecycleOwner) {
            // A null value or a null or empty lesson list evaluates to false, which disables the
            // LIVE controls.
            setButtonsEnabled(it?.lessons?.isNotEmpty() == true)
        }

        model.isConnectedMir.observe(viewLifecycleOwner) {
            binding?.textViewLogout?.isSelected = it
        }

        model.tutorialFirst.observe(viewLifecycleOwner) { record ->
            // 初回チュートリアルが未表示なら案内を表示します
            binding?.inviteTutorial?.inviteTutorialLayout?.visibility =
                if (record == null && !isSuspended) View.VISIBLE else View.GONE
        }

        model.tutorialAchievement.observe(viewLifecycleOwner) { record ->
            binding?.newInviteAchievement?.inviteAchievement?.visibility =
                if (record == null && !isSuspended) View.VISIBLE else View.GONE
        }

        model.canUseRecorded6.observe(viewLifecycleOwner) {
            // A null value counts as false, so the button stays disabled until the view model
            // reports true.
            binding?.recorded6?.isEnabled = it == true && !isSuspended
        }

        model.canUseRecorded15.observe(viewLifecycleOwner) {
            binding?.ivMyaga15?.isEnabled = it == true && !isSuspended
        }

        model.termsTosCheck.observe(viewLifecycleOwner) {
            when (it) {
                // Canceled shows the dialog with the cancel message but sets no agree handler
                // here.
                TermsAgreeStatus.Canceled -> {
                    // キャンセル処理。
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        termUpdateMessage.text = getString(R.string.parts_agree_cancel_msg)
                    }
                }

                TermsAgreeStatus.NeedReConfirm -> {
                    // 再同意処理
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        termUpdateMessage.text = getString(R.string.parts_agree_confirm_msg)
                        // Set together with showing the dialog. This lets the privacy policy
                        // handler send a terms of service agreement that is still waiting, if the
                        // agree button is pressed from that branch.
                        tosReConfirmPending = true
                        c.setOnThrottledClickListener(agreeButton) {
                            scope.launch {
                                // The dialog is hidden and the flag is cleared before the request
                                // is sent, so the privacy policy handler will not send the terms
                                // of service agreement a second time.
                                binding?.termUpdateDialog?.visibility = View.GONE
                                tosReConfirmPending = false
                                model.requestAgreeTos()
                            }
                        }
                    }
                }

                // 未同意なら規約画面へ進みます（同意はそこで会員が行います）
                TermsAgreeStatus.Disagree -> model.termsAgreeStatus.value = it

                else -> {
                }
            }
        }

        model.termsPolicyCheck.observe(viewLifecycleOwner) {
            when (it) {
                // Same as the terms of service Canceled branch: only the message is shown.
                TermsAgreeStatus.Canceled -> {
                    // キャンセル処理。
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        termUpdateMessage.text = getString(R.string.parts_agree_cancel_msg)
                    }
                }

                TermsAgreeStatus.NeedReConfirm -> {
                    // 再同意処理
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        termUpdateMessage.text = getString(R.string.parts_agree_confirm_msg)
                        // This works the same as the Tos branch, but it sends the privacy policy
                        // agreement, after any Tos agreement that is still pending.
                        c.setOnThrottledClickListener(agreeButton) {
                            scope.launch {
                                binding?.termUpdateDialog?.visibility = View.GONE
                                if (tosReConfirmPending) {
                                    tosReConfirmPending = false
                                    model.requestAgreeTos()
                                }
                                model.requestAgreePrivacyPolicy()
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }

        model.canUseRecorded30.observe(viewLifecycleOwner) {
            binding?.recorded30?.isEnabled = it == true && !isSuspended
        }

        model.canUseStretch.observe(viewLifecycleOwner) {
            binding?.stretch?.isEnabled = it == true && !isSuspended
        }

        model.canUseStartup.observe(viewLifecycleOwner) {
            binding?.practices?.isEnabled = it == true && !isSuspended
        }

        model.canUseMyPage.observe(viewLifecycleOwner) {
            // Unlike the other can-use observers, this one ignores isSuspended, so suspended
            // members can still open my page.
            binding?.mypage?.isEnabled = it == true
        }

        model.canSwitchToLiveFlag.observe(viewLifecycleOwner) {
            // Only false swaps in the disabled drawables. A later true does not restore the normal
            // images.
            if (!it) {
                binding?.switchLive?.setBackgroundResource(R.drawable.frame_live_disabled)
                binding?.switchToOnline?.setImageResource(R.drawable.button_online_disabled)
                binding?.switchToLive?.setImageResource(R.drawable.button_live_disabled)
            }
        }

        model.startUpExercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise != null) {
                binding?.practices?.setImageResource(R.drawable.button_startup_disabled)
                binding?.inviteBnnerTrial?.visibility = View.VISIBLE
            }
        }

        model.reserveLessonStatus.observe(viewLifecycleOwner) { status ->
            if (status != LoadStatus.Loading) {
                setButtonsEnabled(model.lessonList.value?.lessons?.isNotEmpty() == true)
            }
        }

        model.offLiveLessonList.observe(viewLifecycleOwner) { lessons ->
            if (lessons?.lessons?.isNotEmpty() == true) {
                setButtonsEnabled(true)
            }
        }

        model.termsTosRequest.observe(viewLifecycleOwner) {
            when (it) {
                TermsAgreeRequestStatus.Contact -> {
                    // Contact shows the fault message and hides the agree button. No code in this
                    // fragment makes the button visible again while the view exists.
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        agreeButton.visibility = View.GONE
                        termUpdateMessage.text = getString(R.string.parts_agree_fault_msg)
                    }
                }

                else -> {
                }
            }
        }

        model.purchaseList.observe(viewLifecycleOwner) {
            if (it == null) {
                // A null purchase list sets lessonReloadFlag, which the next onResume reads to
                // reload purchases for the double plan.
                mainViewModel.lessonReloadFlag = true
            }
        }

        model.termsPolicyRequest.observe(viewLifecycleOwner) {
            when (it) {
                TermsAgreeRequestStatus.Contact -> {
                    binding?.apply {
                        termUpdateDialog.visibility = View.VISIBLE
                        agreeButton.visibility = View.GONE
                        termUpdateMessage.text = getString(R.string.parts_agree_fault_msg)
                    }
                }

                else -> {
                }
            }
        }

        // ホーム画面の各ポップアップ・バッジの監視
        model.tutorialFirst.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 0))
        // LiveData keeps every registered observer. tutorialFirst, lessonList, tutorialAchievement
        // and startUpExercise therefore notify both the lambdas above and the observer objects
        // registered in this block.
        model.monthlyGoalComment.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 1))
        model.count.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 2))
        model.stampRallyUnion.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 3))
        model.lessonList.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 4))
        model.importantInformation.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 5))
        model.shopInformation.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 6))
        model.additionalTermsAgreeStatus.observe(viewLifecycleOwner, HomeFragmentObserver(this, model, 7))
        model.curvesCommentList.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 0))
        model.tutorialAchievement.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 1))
        model.achievementViewHistory.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 2))
        model.ownCustomer.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 3))
        model.ouchiStatusAndRiyouKubun.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 4))
        model.nextLessonText.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 5))
        model.adminInformation.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 6))
        model.termsAgreeStatus.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 7))
        model.lessonScheduleReflected.observe(viewLifecycleOwner, HomeFragmentObserver2(model, this, 8))
        model.startUpExercise.observe(viewLifecycleOwner, HomeFragmentListener(this, 1))

        // This is non-null here, because binding was inflated above in this same call.
        return binding?.root
    }

    override fun onDestroyView() {
        // cancelChildren stops the coroutines launched for this view but keeps the scope's Job.
        // Calling cancel instead would make every later scope.launch finish immediately without
        // running.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        scope.launch {
            if (isAdded) {
                val model = homeViewModel
                // Loading is set before the request, so views bound to loadStatus show the loading
                // state right away.
                model.loadStatus.value = LoadStatus.Loading
                homeViewModel.loadReserveList()

                // 一定時間ごとに予約レッスンを再読み込みします
                refreshRunnable = Runnable {
                    // The request runs in the view model's scope, and the repost below does not wait
                    // for it. While the fragment is added, the reload comes again every 15 seconds;
                    // once it is not, the pending post is removed and the reference cleared.
                    homeViewModel.loadReserveList()
                    if (isAdded) {
                        // Each tick reposts the runnable without waiting for the previous load.
                        // Loads therefore start every 15 seconds even if an earlier one is still
                        // running.
                        mainHandler.postDelayed(refreshRunnable!!, 15000)
                    } else {
                        refreshRunnable?.let { mainHandler.removeCallbacks(it) }
                        refreshRunnable = null
                    }
                }

                if (isAdded) {
                    // The first reload fires 15000 ms (15 seconds) after resume. It is posted only
                    // if the fragment is still added once the coroutine runs.
                    mainHandler.postDelayed(refreshRunnable!!, 15000)
                }

                // Purchases are reloaded only for the double plan, when the flag is set and an
                // off-live lesson key exists. The flag is cleared so the reload happens once per
                // time it is set.
                if (mainViewModel.lessonReloadFlag && pref.planType == PlanType.DoublePlan.rawValue) {
                    if (binding?.curvesApplication?.offLiveLessonKey != null) {
                        model.loadedOffLiveLessonDetail.value = LoadStatus.Loading
                        mainViewModel.lessonReloadFlag = false
                        val today = LocalDate.now().toString()
                        // LocalDate.toString() gives yyyy-MM-dd. Removing the dashes and keeping
                        // six characters leaves yyyyMM, the current year and month.
                        model.loadPurchaseList(today.replace("-", "").take(6))
                    }
                }
            }
        }

        // Wifi使用の確認ダイアログ
        if (pref.wifiDialogDisableDate != LocalDate.now().toString() && !pref.wifiDialogDisableAlways) {
            // When there is no customer model, the value defaults to false, so the Wi-Fi check
            // still runs.
            val isCurvesIpad = binding?.curvesApplication?.customerDataModel?.isRentalPad() ?: false
            if (!isCurvesIpad) {
                val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, the capabilities are null and no dialog appears. The
                // dialog is shown only when the active network exists and is not Wi-Fi.
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // Wifi接続されていない場合にダイアログを表示する
                if (networkCapabilities != null && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    val items = arrayOf<CharSequence>(getString(R.string.wifi_dialog_date_text), getString(R.string.wifi_dialog_always_text))
                    // This stays null until the user picks an item. The -1 passed below means no
                    // item starts out checked.
                    var checkItem: Int? = null

                    val titleView = TextView(baseActivity)
                    titleView.text = getString(R.string.wifi_dialog_title)
                    titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    titleView.setPadding(50, 50, 0, 0)
                    titleView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        titleView.resources.getDimension(R.dimen.alert_wifi_workout_dialog_title_text_size)
                    )

                    val dialog = AlertDialog.Builder(activity, R.style.WifiDialogStyle)
                        .setCancelable(false)
                        .setCustomTitle(titleView)
                        .setSingleChoiceItems(
                            items, -1
                        ) { _, which ->
                            checkItem = which
                        }
                        .setPositiveButton(getString(R.string.wifi_dialog_ok), DialogDismissListener.homeDismiss)
                        .setNegativeButton(getString(R.string.wifi_dialog_setting), HomeDialogClickListener(this, 0))
                        .setOnDismissListener {
                            // 選択された項目に応じて次回以降の表示を抑止します
                            when (checkItem) {
                                // Item 0 turns the dialog off for today and item 1 turns it off
                                // permanently. With no selection nothing is saved, so the dialog
                                // comes back on the next resume.
                                0 -> pref.wifiDialogDisableDate = LocalDate.now().toString()
                                1 -> pref.wifiDialogDisableAlways = true
                            }
                        }
                        .create()

                    // The window cannot take focus while it is being shown and copies the
                    // activity's systemUiVisibility. Focus is allowed again once it is shown, so
                    // the list and buttons accept input.
                    dialog.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    baseActivity
                        .window
                        ?.decorView
                        ?.systemUiVisibility
                        ?.let { dialog.window?.decorView?.systemUiVisibility = it }

                    dialog.setOnShowListener {
                        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    }

                    dialog.show()
                }
            }
        }
    }

    // 権限があれば画面遷移し、なければエラーダイアログを表示します
    private fun navigateIfReady(fragment: HomeFragment, destinationId: Int) {
        // Takes the fragment as a parameter and uses only that instance. Every navigation button
        // passes this fragment.
        val mainActivity = fragment.requireActivity() as MainActivity
        if (mainActivity.getIsPermitted()) {
            // The overlay is hidden before navigating, so it is not left visible when the user
            // returns to home.
            fragment.binding?.overlayImage?.visibility = View.INVISIBLE
            fragment.findNavController().navigate(destinationId)
        } else {
            fragment.showPermissionErrorDialog()
        }
    }

    /**
     * Several observers and getReserveLesson call this, and the most recent call decides the
     * state. Enabled uses the green text colour; disabled uses the disabled colour.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding?.frameLive?.isEnabled = enabled
        binding?.live?.isEnabled = enabled

        val liveTextColor = if (enabled) {
            R.color.greenButtonTextColor
        } else {
            R.color.disableButtonTextColor
        }

        // 「LIVE」の文字色について
        binding?.tvLive1?.setTextColor(ContextCompat.getColor(requireContext(), liveTextColor))
        binding?.tvLive2?.setTextColor(ContextCompat.getColor(requireContext(), liveTextColor))
        binding?.tvLive3?.setTextColor(ContextCompat.getColor(requireContext(), liveTextColor))
    }

    /**
     * A null response sets canWorkout to false. A failed request is only logged and leaves the
     * stored preferences unchanged.
     */
    private suspend fun checkCanWorkout() {
        runCatching {
            val apiClient =
                ApiClient(activity = baseActivity)
            apiClient.get(
                HttpMethod.GET,
                getString(R.string.request_path_customer_can_workout),
                CanWorkOut::class.java
            ) as CanWorkOut?
        }.fold(
            onSuccess = { response ->
                response?.let {
                    pref.canWorkout = it.canWorkout
                    if (it.canWorkout) {
                        // トレーニング可能なら最終トレーニング日をクリアします
                        pref.lastWorkoutDate = ""
                        // The view-model clear is launched on scope rather than awaited, so
                        // checkCanWorkout returns before it runs.
                        clearLastWorkoutDate()
                    } else {
                        // 最終トレーニング日として今日を保存します
                        val lastWorkoutDate: String = LocalDate.now().toString()
                        // The value is today as an ISO yyyy-MM-dd string, the same format the
                        // Wi-Fi dialog compares against.
                        pref.lastWorkoutDate = lastWorkoutDate
                        homeViewModel.loadReserveList()
                    }
                } ?: run { pref.canWorkout = false }
            },
            onFailure = { ErrorLogger.log(it, "HomeFragment") }
        )
    }

    private fun clearLastWorkoutDate() {
        scope.launch {
            homeViewModel.clearLastWorkoutDate()
        }
    }

    /**
     * The request path is built from termsType.rawValue. The result is written to termsTosCheck or
     * termsPolicyCheck, and the observers above act on it.
     */
    private suspend fun checkTermsUpdate(termsType: TermsType) {
        runCatching {
            val apiClient =
                ApiClient(activity = baseActivity)

            apiClient.get(
                method = HttpMethod.GET,
                path = getString(R.string.request_path_customer_get_agree_terms, termsType.rawValue),
                responseType = DataAgreeTerms::class.java
            ) as DataAgreeTerms?
        }.fold(
            onSuccess = { data ->
                if (data != null) {
                    TermsAgreeStatus.valueOf(data.isAgree).toString()
                    val termsAgreeStatus = TermsAgreeStatus.valueOf(data.isAgree)

                    // Only Tos and PrivacyPolicy have a target LiveData. Any other terms type
                    // leaves both unchanged.
                    if (termsType == TermsType.Tos) {
                        homeViewModel.termsTosCheck.value = termsAgreeStatus
                    } else if (termsType == TermsType.PrivacyPolicy) {
                        homeViewModel.termsPolicyCheck.value = termsAgreeStatus
                    }
                }
            },
            onFailure = { ErrorLogger.log(it, "HomeFragment") }
        )
    }

    /**
     * Lessons are requested with an empty parameter map.
     */
    private suspend fun getReserveLesson() {
        runCatching {
            val apiClient =
                ApiClient(activity = baseActivity)
            apiClient.request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_lessons_filter_reserved),
                DataLessons::class.java,
                emptyMap<String, Any>()
            ) as DataLessons?
        }.onSuccess { response ->
            response?.lessons?.let { lessons ->
                if (lessons.size > 0) {
                    setButtonsEnabled(true)
                } else {
                    setButtonsEnabled(false)
                }
            } ?: setButtonsEnabled(false)
        }
    }

    // プッシュ通知許可状態の送信
    private suspend fun sendPushNotificationsFlag(isAllowed: Boolean) {
        // 許可あり = アプリからプッシュ通知を送ることが可能 PUSH通知オン
        runCatching {
            val apiClient =
                ApiClient(activity = baseActivity)
            apiClient.request(
                HttpMethod.PATCH,
                getString(R.string.request_path_customer_update_push_notifications_allowed),
                EmptyData::class.java,
                mapOf("push_notifications_allowed" to isAllowed)
            ) as EmptyData?
        }.onFailure {
            it.toString()
        }
    }

    private fun showPermissionErrorDialog() {
        val permissionErrorDialog =
            AlertDialog.Builder(requireActivity())
                .setCancelable(true)
                .setMessage(getString(R.string.error_training_request_permission))
                .setPositiveButton(getString(R.string.error_back_home), HomeDialogClickListener(this, 1))
                .create()

        // Uses the same focus and system UI handling as the Wi-Fi dialog.
        permissionErrorDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        baseActivity.window?.decorView?.systemUiVisibility?.let {
            permissionErrorDialog.window?.decorView?.systemUiVisibility = it
        }
        permissionErrorDialog.setOnShowListener {
            permissionErrorDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        permissionErrorDialog.show()
    }

    override fun onStop() {
        super.onStop()
        // Removing the callback before clearing the reference stops any pending reload. onResume
        // creates and posts a new one.
        refreshRunnable?.let { mainHandler.removeCallbacks(it) }
        refreshRunnable = null
    }

    /**
     * The date-limit button always takes the given state. The LIVE controls follow it only when
     * followDateLimit is true; null or false leaves them unchanged.
     */
    fun buttonDateLimit(enabled: Boolean) {
        (binding?.dateLimitButton)?.isEnabled = enabled
        val followDateLimit = mainViewModel.followDateLimit.value
        if (followDateLimit != null && followDateLimit) {
            setButtonsEnabled(enabled)
        }
    }

    private suspend fun checkStartLesson() {
        // When the stored canWorkout is true, only the last workout date is cleared. Otherwise the
        // server is asked again, which may store today's date.
        if (pref.canWorkout) {
            clearLastWorkoutDate()
        } else {
            checkCanWorkout()
        }
    }

    // 利用規約に同意済みなら、続けてプライバシーポリシーを確認します
    suspend fun agreeTerms() = onCreateViewCheckPrivacyPolicy()

    private suspend fun onCreateViewCheckPrivacyPolicy() {
        checkTermsUpdate(TermsType.PrivacyPolicy)
    }

    private suspend fun onCreateViewLoadReserveLesson() {
        getReserveLesson()
    }

}
