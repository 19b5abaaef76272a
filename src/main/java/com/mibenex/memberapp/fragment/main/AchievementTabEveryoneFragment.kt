/*
 * Shows the "everyone" achievement list with header filters for result, age and history, and runs
 * an inactivity timer that drives a guidance popup sequence. The view model's board LiveData feeds
 * a paged RecyclerView adapter, the three condition LiveData are watched by
 * AchievementImageObserver, and viewCount is handed to CallbackRouter. Filter changes go out
 * through AchievementSearchDialogFragment and come back in onActivityResult, which writes the
 * matching condition LiveData. popupStatus gates the timer: it starts or pauses only in Init or
 * SecondStart, a timeout moves it to FirstFinish and requests the achievement count, and the
 * submit dialog sets AllFinish.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.crypto.tink.toEpochMillis
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.adapter.AchievementEveryoneListRecyclerAdapter
import com.mibenex.memberapp.common.AchievementPopupStatus
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.common.AchievementSearchType
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.ActivityRequestCode
import com.mibenex.memberapp.databinding.ListHeaderBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAchievementTabEveryoneViewModel
import org.threeten.bp.LocalDateTime

class AchievementTabEveryoneFragment : BaseMemberFragment() {

    companion object {

        const val defaultValue = 0
        /**
         * Stops any pending timeout first so startTimer's running check cannot block it, then
         * restores the full 30000 ms delay and discards any paused remainder. It then arms the
         * timer in SecondStart, one of the two states in which startTimer schedules anything.
         */
        fun resetToSecondStart(fragment: AchievementTabEveryoneFragment) {
            fragment.stopTimer()
            fragment.popupStatus = AchievementPopupStatus.SecondStart
            fragment.delayMillis = 30_000L
            fragment.startTimer()
        }
    }

    lateinit var viewBinding: ListHeaderBinding
    private lateinit var adapter: AchievementEveryoneListRecyclerAdapter
    /**
     * Epoch millis of the last startTimer; pauseTimer subtracts it from the current time to find
     * how long the timer has already run.
     */
    private var timerStart: Long = defaultValue.toLong()
    /**
     * Guards against posting the runnable twice and against pausing a timer that is not scheduled.
     */
    private var timerRunning: Boolean = false
    /**
     * 遷移元の取得
     */
    lateinit var transitionSource: AchievementTransitionSource

    var pendingFlag: Boolean = false

    /**
     * Owner情報の取得
     */
    private val ownCustomerLazy = lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    /**
     * FragmentViewModelの取得
     */
    private val viewModelLazy = lazy {
        ViewModelFactory(
            { FragmentAchievementTabEveryoneViewModel(baseActivity) },
            FragmentAchievementTabEveryoneViewModel::class
        ).get(this) as FragmentAchievementTabEveryoneViewModel
    }
    /**
     * Main-looper handler, so timeoutRunnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 一定時間操作がなければ案内を進める: 表示回数を読み、その回数で出す案内が決まる
    private val timeoutRunnable: Runnable = Runnable {
        // Clearing the flag lets a later startTimer through, but the FirstFinish status keeps
        // startTimer and pauseTimer inert until resetToSecondStart. If ownCustomer or its id is
        // null, no count is requested.
        timerRunning = false
        popupStatus = AchievementPopupStatus.FirstFinish
        ownCustomer?.id?.let { achievementTabEveryoneViewModel.getAchievementCount(it) }
    }
    /**
     * Time left until the timeout. pauseTimer shrinks it: 30000 ms paused after 12000 ms leaves
     * 18000 ms for the next startTimer. resetToSecondStart sets it back to 30000.
     */
    private var delayMillis: Long = 30_000L
    @JvmField
    var popupStatus: AchievementPopupStatus = AchievementPopupStatus.Init
    /** The routers' names for the guidance timer, its delay, the owner and the last popup. */
    var popupDelay by ::delayMillis
    fun stopPopupTimer() = stopTimer()
    fun startPopupTimer() = startTimer()
    /**
     * The JVM name is changed because the ownCustomer property already generates a
     * getOwnCustomer() getter with the same signature.
     */
    @JvmName("ownCustomerOrNull") fun getOwnCustomer() = ownCustomer
    fun showFinishPopup() = showConfirmSubmitDialog()
    val viewModel get() = achievementTabEveryoneViewModel
    var isGuidanceShown = false
    var historyCondition = ""
    var label: String = ""

    /**
     * 検索条件(AchievementSearchCondition)の変更用関数
     * @param searchType: 検索条件タイプ
     * @param selectedCondition: 現在選択されている条件
     * @param view: 更新ボタンのView
     * @return なし
     */
    fun showSearchDialog(searchType: AchievementSearchType, selectedCondition: AchievementSearchCondition, view: View) {
        // 連打されないように停止して、終わったら有効化する。
        view.isEnabled = false

        val dialog = AchievementSearchDialogFragment()
        val arguments = Bundle()
        // 更新ボタンをクリックされた項目を渡す
        arguments.putSerializable("searchType", searchType)

        // 現在選択されている検索条件のstateを渡す
        arguments.putSerializable("selectedIndex", selectedCondition)
        dialog.arguments = arguments
        // The request code set here is the one onActivityResult matches to read the chosen
        // condition.
        dialog.setTargetFragment(this, ActivityRequestCode.AchievementSearchCondition.rawValue)
        dialog.show(parentFragmentManager, "AchievementSearchDialogFragment")
        view.isEnabled = true
        // Pausing keeps the remaining delay while the dialog is open; onActivityResult starts the
        // timer again after a choice.
        pauseTimer()
    }

    /**
     * アチーブメントの新規投稿
     */
    fun showConfirmSubmitDialog() {
        // Cancels the pending timeout. AllFinish then makes startTimer and pauseTimer return early
        // until resetToSecondStart.
        stopTimer()
        popupStatus = AchievementPopupStatus.AllFinish
        AchievementIntroductionSubmitDialogFragment().apply {
            nickname = ownCustomer?.name
            listener = object: AchievementIntroductionSubmitDialogFragment.SubmitListener {
                override fun onSubmit() {
                    // Submitting moves from the posts screen to the own-submit screen.
                    NavHostFragment.findNavController(this@AchievementTabEveryoneFragment).navigate(R.id.action_achievementPostsFragment_to_achievementOwnSubmitFragment, null)
                }
            }
        }.show(parentFragmentManager, "AchievementConfirmSubmitDialogFragment")
    }

    /**
     * アクティビティが終わった時に呼ばれる
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 検索条件の受け取り
            ActivityRequestCode.AchievementSearchCondition.rawValue -> {
                // The cast is to a non-null type, so a result without data or without the
                // "searchCondition" extra throws. The condition's own searchType, not the request
                // code, decides which filter is updated.
                val achievementSearchCondition = data?.getSerializableExtra("searchCondition") as AchievementSearchCondition
                when (achievementSearchCondition.searchType) {
                    AchievementSearchType.Result -> {
                        achievementTabEveryoneViewModel.resultCondition.setValue(achievementSearchCondition)
                    }
                    AchievementSearchType.Age -> {
                        achievementTabEveryoneViewModel.ageCondition.setValue(achievementSearchCondition)
                    }
                    AchievementSearchType.History -> {
                        achievementTabEveryoneViewModel.historyCondition.setValue(achievementSearchCondition)
                    }
                }
                achievementSearchCondition.toString()
                // Resumes with the remaining delay that showSearchDialog saved through pauseTimer.
                startTimer()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 「全員」の投稿リストを作成する
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * レイアウト生成
         */
        val binding = DataBindingUtil.inflate<ListHeaderBinding>(inflater, R.layout.fragment_achievement_tab_everyone, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // A required extra: the non-null cast throws if the launching intent lacks
        // "transition_source".
        transitionSource = activity?.intent?.getSerializableExtra("transition_source") as AchievementTransitionSource

        /**
         * listViewにアダプターを割り当てる
         */
        binding.listView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // listViewにRecyclerViewのAdapterをセットする,Adapterを更新
            adapter = AchievementEveryoneListRecyclerAdapter(viewLifecycleOwner, achievementTabEveryoneViewModel, ::doLike)

            it.adapter = adapter

            val layoutManager = it.layoutManager as LinearLayoutManager

            it.addOnScrollListener(EveryoneTabScrollListener(layoutManager, adapter, this@AchievementTabEveryoneFragment))
        }

        /**
         * リストヘッダー部のリスナーを登録する
         */
        binding.rightIcon.setOnClickListener(AchievementTabClickListener(this, 0))
        binding.headerImage.setOnClickListener(AchievementTabClickListener(this, 1))

        binding.leftIcon.setOnClickListener(AchievementTabClickListener(this, 2))


        /**
         * LiveDataを監視する
         */
        achievementTabEveryoneViewModel.run {
            // The first load is requested before the observers are attached. LiveData delivers its
            // latest value to a new observer, so an early result is still shown.
            getAchievementList()
            achievementBoards.observe(viewLifecycleOwner) { boards ->
                // 1ページ目は一覧を置き換え、続くページは末尾に足す
                boards ?: return@observe
                adapter.resultBoardsPager = boards.pager
                adapter.accessDateText = boards.responsedAt
                // A null value is ignored. Page 1 or lower replaces the list; page 3 carrying 20
                // boards is appended to the 40 already shown, giving 60.
                adapter.submitList(if (boards.pager.page <= 1) boards.customerResultBoards else adapter.currentList + boards.customerResultBoards)
            }
            resultCondition.observe(viewLifecycleOwner, AchievementImageObserver(
                    this, this@AchievementTabEveryoneFragment, binding, 0))
            ageCondition.observe(viewLifecycleOwner, AchievementImageObserver(
                    this, this@AchievementTabEveryoneFragment, binding, 1))
            historyCondition.observe(viewLifecycleOwner, AchievementImageObserver(
                    this, this@AchievementTabEveryoneFragment, binding, 2))
            viewCount.observe(viewLifecycleOwner, CallbackRouter(this@AchievementTabEveryoneFragment))
        }

        achievementTabEveryoneViewModel.run{
            // Both ownCustomer and its id must be non-null here, or the !! throws while the view
            // is being created.
            getAchievementCount(ownCustomer?.id!!)
        }



        viewBinding = binding

        return binding.root
    }

    /**
     * 投稿にいいねする
     */
    private fun doLike(achievementId: Int) {
        achievementTabEveryoneViewModel.doAchievementLike(achievementId)
    }

    /**
     * TimerStart
     */
    private fun startTimer() {
        // Only Init and SecondStart may arm the timer; every other status returns without
        // scheduling anything.
        when(popupStatus) {
            AchievementPopupStatus.Init, AchievementPopupStatus.SecondStart -> {}
            else -> return
        }
        // Stops a second post of the same runnable, for example when onResume follows a startTimer
        // from onActivityResult.
        if (timerRunning) return
        timerStart = LocalDateTime.now().toEpochMillis()
        // Uses the remaining delayMillis, so a paused timer continues where it stopped instead of
        // starting over.
        handler.postDelayed(timeoutRunnable, delayMillis)
        timerRunning = true
    }

    /**
     * TimerStop
     */
    private fun stopTimer() {
        // Removing a runnable that is not posted has no effect, so this works in any status.
        // Unlike pauseTimer, it leaves delayMillis unchanged.
        handler.removeCallbacks(timeoutRunnable)
        timerRunning = false
    }

    /**
     * TimerPause
     */
    private fun pauseTimer() {
        when(popupStatus) {
            AchievementPopupStatus.Init, AchievementPopupStatus.SecondStart -> {}
            else -> return
        }
        if (!timerRunning) return
        handler.removeCallbacks(timeoutRunnable)
        // Keeps only the unused part of the delay: with 30000 ms set and a pause 12000 ms after
        // the start, 18000 ms remain.
        delayMillis -= (LocalDateTime.now().toEpochMillis() - timerStart)
        timerRunning = false
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the countdown, and onResume continues it with the remaining
        // time.
        pauseTimer()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    /**
     * FragmentViewModelの取得
     */
    val achievementTabEveryoneViewModel: FragmentAchievementTabEveryoneViewModel by viewModelLazy
    /**
     * Owner情報の取得
     */
    val ownCustomer: CustomerDataModel? by ownCustomerLazy
}
