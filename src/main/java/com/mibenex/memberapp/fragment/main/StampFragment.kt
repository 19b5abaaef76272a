/*
 * Shows one month of stamp-rally progress as a Sunday-first calendar grid, along with monthly
 * workout counts and a campaign medal, plays stamp animations one after another, and then sends
 * the user onward. onCreateView reads the arguments and either seeds the view model's campaign and
 * rally data or fetches them. It then observes three LiveData streams: the rally observer builds
 * StampElement cells with createStampElements and hands them to StampElementAdapter. It also
 * starts an animation chain in which setAchieveStamp advances one animated stamp per call and runs
 * again each time a stamp APNG ends. extraMaxCount is shared state: createStampElements decrements
 * it once per stamp, and the observer compares it with its earlier value to choose between
 * rendering, switching month and leaving. Leaving goes through fetchTopComment and then the
 * praise-comment read record, ending on the home screen or the praise-comment screen.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.linecorp.apng.ApngDrawable
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.adapter.StampElementAdapter
import com.mibenex.memberapp.api.response.CustomerCampaignStampRallyUnionAttendance
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.api.response.DataTopComment
import com.mibenex.memberapp.common.StampRewordStatus
import com.mibenex.memberapp.databinding.ProgressRecordBinding
import com.mibenex.memberapp.extension.format
import com.mibenex.memberapp.extension.withSundayStartOfWeek
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity
import com.mibenex.memberapp.model.stamp.StampElement
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.StampGridLayoutManager
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.view.ApngImageView
import com.mibenex.memberapp.viewmodel.FragmentStampViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

class StampFragment : BaseMemberFragment() {
    /**
     * Customer data taken from the application object on first use. It supplies the plan-change
     * histories for the balloon and the id written into the praise-comment read record.
     */
    private val ownCustomer by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    /**
     * Month of the first stamped past month, kept in the yyyyMM form: "01" is appended to it and
     * parsed with yyyyMMdd, so any other shape fails that parse. When it is non-null, store mode
     * may show that month before the current one.
     */
    private val stampedFirstYyyymm: String? by lazy {
        (activity?.application as CurvesApplication).stampedFirstYyyymm
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Delayed callbacks and the animation chain
     * read it with safe calls, so they do nothing once the view is gone.
     */
    private var binding: ProgressRecordBinding? = null
    /**
     * The 42 cells currently shown. setAchieveStamp changes these objects in place and then hands
     * the list back to the adapter.
     */
    private var stampList: MutableList<StampElement> = mutableListOf()

    /**
     * Starts from the MaxCount argument, or 5 when it is missing. createStampElements decrements
     * it once for each home stamp and once for each store stamp, so a changed value after a build
     * means the month had at least one stamp.
     */
    private var extraMaxCount = STAMP_ANIMATION_MAX_COUNT
    /**
     * When both this and extraRallies come in as arguments, they are pushed into the view model
     * instead of being fetched.
     */
    private var extraCampaign: DataCampaign.Campaign? = null
    private var extraRallies: DataCustomerCampaignStampRallyUnionAttendances? = null
    private lateinit var stampAdapter: StampElementAdapter
    /**
     * The month being shown. It is set from the StartAt argument and reassigned when switching
     * between the current month and a past month. The grid cell equal to this date is flagged as
     * the reference day.
     */
    private lateinit var referenceDate: LocalDate
    private val stampViewModel: FragmentStampViewModel by lazy {
        ViewModelFactory({ FragmentStampViewModel(baseActivity) }, FragmentStampViewModel::class).get(this)
    }
    private var lastStampDate: LocalDate? = null
    /**
     * True for the home-stamp flow and false for the store flow. It decides the close target,
     * whether home or store stamps animate, which large APNG plays and whether the reward
     * explanation is shown.
     */
    var isHouse: Boolean = true

    override fun onAttach(context: Context) {
        // The callback is registered with this fragment as lifecycle owner, so back presses are
        // absorbed only while the fragment is started and the registration ends with the fragment.
        super.onAttach(context)
        // 戻るボタンの無効化
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback()
        )
    }

    companion object {
        private const val EXTRA_START_AT = "StartAt"
        private const val EXTRA_LAST_STAMP_AT = "LastStampAt"
        private const val EXTRA_IS_HOUSE = "IsHouse"
        private const val EXTRA_CAMPAIGN = "Campaign"
        private const val EXTRA_MAX_COUNT = "MaxCount"
        private const val EXTRA_STAMP_RALLIES = "StampRallies"

        /**
         * Remaining-stamp budget used when no MaxCount argument is given. It is also the total
         * from which the saved current-month budget is derived.
         */
        private const val STAMP_ANIMATION_MAX_COUNT = 5
        /**
         * Delay before the reward header or the large APNG appears after a stamp calls back into
         * showStampReword.
         */
        private const val STAMP_ANIMATION_WAIT_TIME = 750L // ms

        /**
         * Worked example: a 31-day month whose 1st is a Saturday fills 1 cell in the first row, 28
         * cells in four full rows and 2 cells in a sixth row, so six rows of seven cover any
         * month.
         */
        private const val WEEKS_IN_MONTH = 6 // 1ヶ月に最大6週ある
        private const val DAYS_IN_MONTH = 7 // 1週間は7日
        /**
         * Pattern for the month label above the grid, applied through the format extension.
         */
        private const val YEAR_MONTH_FORMAT = "yyyy年M月"
    }

    /**
     * NOTE:DataBinding使用
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in the field for the other methods. Setting lifecycleOwner lets
        // data-bound LiveData follow the view's lifecycle.
        val binding = ProgressRecordBinding.inflate(inflater, container, false).also {
            this.binding = it
            it.lifecycleOwner = viewLifecycleOwner
        }
        // The arguments must carry StartAt. Without arguments, referenceDate stays uninitialised
        // and the YearMonth built just below throws.
        arguments?.let {
            referenceDate = it.get(EXTRA_START_AT) as LocalDate
            lastStampDate = it.get(EXTRA_LAST_STAMP_AT) as LocalDate?
            isHouse = it.get(EXTRA_IS_HOUSE) as Boolean
            extraCampaign = it.get(EXTRA_CAMPAIGN) as DataCampaign.Campaign?
            extraRallies =
                it.get(EXTRA_STAMP_RALLIES) as DataCustomerCampaignStampRallyUnionAttendances?
            extraMaxCount = it.get(EXTRA_MAX_COUNT) as Int? ?: STAMP_ANIMATION_MAX_COUNT
        }

        // YearMonth prints as yyyy-MM, so removing the dash gives the yyyyMM key that
        // fetchStampRallies receives.
        val yearMonth = YearMonth.of(referenceDate.year, referenceDate.monthValue)
        // A fetch happens unless both the campaign and the rallies arrived as arguments.
        if (extraCampaign == null || extraRallies == null) {
            // 表示する年月のスタンプラリー情報を取得する
            stampViewModel.fetchStampRallies(yearMonth.toString().replace("-", ""))
        } else {
            // 引数で渡されたキャンペーンとスタンプラリー情報を反映する
            stampViewModel.campaignResponse.value = extraCampaign
            // This value is set before the observer is registered. LiveData delivers the latest
            // value to an observer once the view lifecycle is active, so the grid still gets
            // built.
            stampViewModel.rallyResponse.value = extraRallies
        }
        // Close button handling: the home flow goes to the post-lesson comment screen, a past
        // month may return to the saved current month, and any other case starts the exit path
        // through fetchTopComment.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.close) {
            if (isHouse) {
                findNavController().navigate(
                    R.id.action_stampFragment_to_lessonAfterHighTouchCommentFragment
                )
            } else if (!isThisMonth()) {
                // Switching back only happens when the saved current-month data holds stamps. With
                // nothing saved, or an empty list, the close button leaves the screen instead.
                if (!stampViewModel.switchExtraRallies?.customerCampaignStampRallyUnionAttendances.isNullOrEmpty()) {
                    // 過去月を表示中の場合は当月に戻る
                    referenceDate = LocalDate.now()
                    // Restores the remaining-stamp budget that was saved when the past month was
                    // first shown.
                    extraMaxCount = stampViewModel.switchExtraMaxCount

                    // Setting rallyResponse runs the rally observer again, which rebuilds the grid
                    // for the restored referenceDate.
                    stampViewModel.campaignResponse.value = stampViewModel.switchExtraCampaign
                    stampViewModel.rallyResponse.value = stampViewModel.switchExtraRallies
                } else {
                    // A past month with no saved stamps leaves through the same path as the
                    // current month.
                    stampViewModel.fetchTopComment()
                }
            } else {
                // The current month in store mode leaves through fetchTopComment, whose result
                // drives navigateAfterTopComment.
                stampViewModel.fetchTopComment()
            }
        }

        // Each rally result (re)builds the counts, the medal and the grid, and may switch months
        // or leave the screen.
        stampViewModel.rallyResponse.observe(
            viewLifecycleOwner,
            bindMonthlyAttendanceInternal(binding, stampViewModel)
        )
        // Decides between the home screen and checking whether today's praise comment was already
        // read.
        stampViewModel.topCommentResponse.observe(
            viewLifecycleOwner,
            navigateAfterTopComment(this, stampViewModel)
        )
        // Decides between the home screen and the praise-comment screen.
        stampViewModel.topPraiseCommentReadResponse.observe(
            viewLifecycleOwner,
            navigateAfterPraiseRead(this, stampViewModel)
        )

        return binding.root
    }

    /**
     * 月間実績とスタンプラリーを画面に反映します。
     */
    private val bindMonthlyAttendanceInternal: (
        binding: ProgressRecordBinding,
        thisApply: FragmentStampViewModel
    ) -> (DataCustomerCampaignStampRallyUnionAttendances?) -> Unit = { binding, thisApply ->
        observer@{ customerMonthlyAttendances ->
            when {
                // A null result changes nothing on screen.
                customerMonthlyAttendances == null -> {}
                else -> {
                    // 月間実績
                    customerMonthlyAttendances.customerMonthlyAction?.let { customerMonthlyAction ->
                        val monthlyTotalWorkoutCount =
                            customerMonthlyAction.monthlyTotalWorkoutCount() + customerMonthlyAction.attendanceCount
                        // The total is home workouts plus store attendances; for example, 6 home
                        // and 4 store shows 10.
                        com.google.crypto.tink.c.setTextHighlighted(
                            binding.textTotalWorkoutCount,
                            getString(
                                R.string.visit_list_total_workout_count,
                                monthlyTotalWorkoutCount.toString()
                            ),
                            monthlyTotalWorkoutCount.toString(),
                            requireContext().getColor(R.color.primary)
                        )
                        // A goal of zero or less is shown as " - " in place of a number.
                        if (customerMonthlyAttendances.monthlyGoalPlayCount > 0) {
                            com.google.crypto.tink.c.setTextHighlighted(
                                binding.textGoalCount,
                                getString(
                                    R.string.visit_list_monthly_goal,
                                    customerMonthlyAttendances.monthlyGoalPlayCount.toString()
                                ),
                                customerMonthlyAttendances.monthlyGoalPlayCount.toString(),
                                requireContext().getColor(R.color.deepYellowGreen)
                            )
                        } else {
                            com.google.crypto.tink.c.setTextHighlighted(
                                binding.textGoalCount,
                                getString(
                                    R.string.visit_list_monthly_goal,
                                    " - "
                                ),
                                " - ",
                                requireContext().getColor(R.color.deepYellowGreen)
                            )
                        }
                        // Home workouts alone, without store attendances.
                        com.google.crypto.tink.c.setTextHighlighted(
                            binding.textHouseWorkoutCount,
                            getString(
                                R.string.visit_list_workout_count,
                                customerMonthlyAction.monthlyTotalWorkoutCount().toString()
                            ),
                            customerMonthlyAction.monthlyTotalWorkoutCount().toString(),
                            requireContext().getColor(R.color.primary)
                        )
                        // Store attendances alone.
                        com.google.crypto.tink.c.setTextHighlighted(
                            binding.textShopWorkoutCount,
                            getString(
                                R.string.visit_list_shop_workout_count,
                                customerMonthlyAction.attendanceCount.toString()
                            ),
                            customerMonthlyAction.attendanceCount.toString(),
                            requireContext().getColor(R.color.primary)
                        )
                    }

                    // The course-change balloon is shown only if some plan change was created in
                    // the shown year and month with targetSettingDisplay set. Without a history
                    // list, its visibility is left as it was.
                    ownCustomer?.customerPlanChangedHistories?.let { list ->
                        if (list.any {
                                com.google.crypto.tink.c.toLocalDate(it.createdAt)
                                    .year == referenceDate.year &&
                                    com.google.crypto.tink.c.toLocalDate(it.createdAt)
                                        .monthValue == referenceDate.monthValue &&
                                    it.targetSettingDisplay
                            }) {
                            // コース変更時のみ表示
                            binding.courseChangeBalloonLayout.isVisible = true
                        } else {
                            // コース変更時以外は非表示
                            binding.courseChangeBalloonLayout.isVisible = false
                        }
                    }

                    // スタンプの状態取得
                    val attendances = customerMonthlyAttendances.customerCampaignStampRallyUnionAttendances
                    // The second list drives store-stamp animations and the check for past-month
                    // store stamps.
                    val ouchiAttendances = customerMonthlyAttendances.differenceAttendanceStampRallies

                    // スタンプがない場合は何もしない
                    if (attendances.isEmpty() && ouchiAttendances.isEmpty()) {
                        // With no stamps of either kind, the previous grid stays as it is and
                        // nothing navigates.
                        return@observer
                    }

                    // Everything below runs on the stamp RecyclerView.
                    binding.stamps.apply {
                        // RecyclerViewのパフォーマンス改善
                        setHasFixedSize(true)

                        // キャンペーンのリワード表示
                        thisApply.campaignResponse.value?.let { campaign ->
                            val count = attendances.size
                            // The count is the number of union attendance entries. It picks the
                            // overall tier, then the medal image and its explanation for that
                            // tier.
                            val status = getStampRewordStatus(campaign, count)
                            setStampMedal(campaign, count, status)
                            setStampMedalExplain(campaign, count, status)
                        }

                        // Layout Manager settings
                        layoutManager = StampGridLayoutManager(
                            requireContext(),
                            DAYS_IN_MONTH
                        ).apply {
                            // Scrolling is turned off so the six-row month shows as a fixed grid.
                            scrollEnabled = false
                        }
                        // Snapshot taken before createStampElements decrements extraMaxCount.
                        // Comparing the two afterwards shows whether any stamp was built.
                        val firstMaxCount = extraMaxCount

                        // attendances is passed as the ouchiAttendances parameter and
                        // ouchiAttendances as the difference parameter.
                        val stamps = createStampElements(
                            referenceDate,
                            attendances,
                            ouchiAttendances,
                            thisApply.campaignResponse.value
                        )
                        // This list is kept so setAchieveStamp can advance animations on the same
                        // cells.
                        stampList = stamps.toMutableList()

                        // 当月以外に押された店舗スタンプ
                        val pastMonthAttendances = ouchiAttendances
                            .filter { stampRally ->
                                stampRally.attendanceStampedAt != null &&
                                    LocalDate.now().monthValue != LocalDate.parse(
                                        stampRally.attendanceStampedAt,
                                        DateTimeFormatter.ISO_DATE_TIME
                                    ).monthValue
                            }
                        // Applies only in store mode, when a first stamped month is known and some
                        // difference entry was stamped in a month whose month number differs from
                        // today's.
                        if (!isHouse && stampedFirstYyyymm != null && pastMonthAttendances.isNotEmpty()) {
                            // First pass on the current month with budget left and nothing saved
                            // yet: save the current month and jump to the past month.
                            if (extraMaxCount > 0 && isThisMonth() && thisApply.switchExtraRallies == null) {
                                // 当月の表示内容を退避する
                                thisApply.switchExtraCampaign = thisApply.campaignResponse.value
                                thisApply.switchExtraRallies = customerMonthlyAttendances
                                // Saves the budget for the later return. For example, a budget of
                                // 5 with 3 stamps built leaves extraMaxCount at 2, so 5 - 2 = 3 is
                                // saved.
                                thisApply.switchExtraMaxCount = STAMP_ANIMATION_MAX_COUNT - extraMaxCount
                                // 過去月に遷移
                                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                                // The yyyyMM value plus "01" parses as the first day of that
                                // month, which becomes the month to show.
                                referenceDate =
                                    LocalDate.parse(stampedFirstYyyymm + "01", formatter)
                                // Returns before rendering the current month and requests the past
                                // month's rallies instead.
                                thisApply.fetchStampRallies(stampedFirstYyyymm!!)
                                return@observer
                            } else if (firstMaxCount == extraMaxCount && !isThisMonth() && thisApply.switchExtraRallies != null) {
                                // 退避した当月の表示内容に戻す
                                referenceDate = LocalDate.now()
                                // Reached when the past month built no stamps (the budget is
                                // unchanged). The saved current month is restored.
                                extraMaxCount = thisApply.switchExtraMaxCount
                                thisApply.campaignResponse.value =
                                    thisApply.switchExtraCampaign
                                // Re-posting the saved rallies runs this observer again, now for
                                // the current month.
                                thisApply.rallyResponse.value = thisApply.switchExtraRallies
                                return@observer
                            }
                        }
                        // At least one stamp was built, so the grid is rendered. Otherwise the
                        // screen is left as if close were pressed.
                        if (firstMaxCount != extraMaxCount) {
                            binding.yearMonth.text = referenceDate.format(YEAR_MONTH_FORMAT)
                            // The adapter receives showStampReword and closeStampReword as
                            // callbacks, so stamps can open and close the reward header.
                            stampAdapter = StampElementAdapter(
                                ::showStampReword,
                                ::closeStampReword
                            )
                            stampAdapter.stampElements = stampList
                            // Each time a stamp APNG ends, the chain moves on to the next animated
                            // stamp.
                            stampAdapter.animationCallback = object :
                                ApngImageView.AnimationCallback {
                                override fun onAnimationEnd(
                                    drawable: ApngDrawable,
                                    loopNumber: Int
                                ) {
                                    // Stops the finished drawable so it does not loop.
                                    drawable.stop()
                                    setAchieveStamp() // 次のスタンプの達成アニメーションへ進める
                                }
                            }

                            // 達成アニメーションの対象になるスタンプを読み込み時にtrueにする
                            binding.stamps.viewTreeObserver.addOnGlobalLayoutListener(
                                object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // The listener removes itself first, so later layout
                                        // passes do not restart the chain.
                                        binding.stamps.viewTreeObserver.removeOnGlobalLayoutListener(
                                            this
                                        )
                                        // The first call after layout begins the chain, once the
                                        // stamp views exist.
                                        setAchieveStamp()
                                    }
                                }
                            )

                            // Attached only on this rendering path. setAchieveStamp relies on
                            // stampAdapter being initialised here.
                            adapter = stampAdapter

                            // 祝福アニメーションを準備する
                            binding.stampAnimation.animation.setAnimationCallback(object :
                                ApngImageView.AnimationCallback {
                                override fun onAnimationEnd(
                                    drawable: ApngDrawable,
                                    loopNumber: Int
                                ) {
                                    // The large celebration APNG plays once and then stops.
                                    drawable.stop()
                                }
                            })
                        } else {
                            // No stamps built: the home flow goes to the post-lesson comment
                            // screen and the store flow goes through fetchTopComment.
                            if (isHouse) {
                                findNavController().navigate(
                                    R.id.action_stampFragment_to_lessonAfterHighTouchCommentFragment
                                )
                            } else {
                                stampViewModel.fetchTopComment()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ヘッダーのリワードの表示を行います。
     */
    private val showStampRewordInternal: (
        fragment: StampFragment,
        status: StampRewordStatus
    ) -> Unit = { fragment, status ->
        fragment.binding?.let { binding ->
            binding.reword.containerLayout.isVisible = true
            // アニメーションボタンの表示
            if (!fragment.isHouse) {
                // The explanation area is shown only in store mode.
                binding.reword.explainLayout.isVisible = true
            }

            fragment.stampViewModel.campaignResponse.value?.let { campaign ->

                campaign.campaignStampRally?.let { stampRally ->
                    when (status) {
                        // Header text by tier: Ribbon takes rank5 and Trophy takes rank1, with
                        // each tier in between one rank higher. Normal leaves the text unchanged.
                        StampRewordStatus.Ribbon -> binding.reword.text.text = stampRally.rank5HeaderComment
                        StampRewordStatus.Bronze -> binding.reword.text.text = stampRally.rank4HeaderComment
                        StampRewordStatus.Silver -> binding.reword.text.text = stampRally.rank3HeaderComment
                        StampRewordStatus.Gold -> binding.reword.text.text = stampRally.rank2HeaderComment
                        StampRewordStatus.Trophy -> binding.reword.text.text = stampRally.rank1HeaderComment
                        else -> {}
                    }

                    when (status) {
                        // The footer text uses the same mapping from tier to rank as the header.
                        StampRewordStatus.Ribbon -> binding.reword.explainText.text = stampRally.rank5FooterComment
                        StampRewordStatus.Bronze -> binding.reword.explainText.text = stampRally.rank4FooterComment
                        StampRewordStatus.Silver -> binding.reword.explainText.text = stampRally.rank3FooterComment
                        StampRewordStatus.Gold -> binding.reword.explainText.text = stampRally.rank2FooterComment
                        StampRewordStatus.Trophy -> binding.reword.explainText.text = stampRally.rank1FooterComment
                        else -> {}
                    }

                    // 画像設定
                    binding.reword.image.setImageResource(
                        when (status) {
                            // For any other status, return@let leaves the let block, so the image
                            // is not set.
                            StampRewordStatus.Ribbon -> R.drawable.stamp_reword_girl_ribbon
                            StampRewordStatus.Bronze -> R.drawable.stamp_reword_girl_bronze
                            StampRewordStatus.Silver -> R.drawable.stamp_reword_girl_silver
                            StampRewordStatus.Gold -> R.drawable.stamp_reword_girl_gold
                            StampRewordStatus.Trophy -> R.drawable.stamp_reword_girl_trophy
                            else -> return@let
                        }
                    )
                }
            }
        }
    }

    /**
     * ヘッダーアニメーションの表示を行います。
     */
    private val showStampRewordAnimation: (fragment: StampFragment) -> Unit = { fragment ->

        fragment.binding?.stampAnimation?.root?.isVisible = true
        val animationResId = if (fragment.isHouse) {
            // The home flow plays the home animation and the store flow plays the store animation.
            R.raw.stamp_home_large
        } else {
            R.raw.stamp_store_large
        }
        fragment.binding?.stampAnimation?.animation?.setApngFile(
            animationResId
        )
    }

    private val navigateAfterTopComment: (
        fragment: StampFragment,
        thisApply: FragmentStampViewModel
    ) -> (DataTopComment?) -> Unit = { _, thisApply ->
        { topComment ->
            when {
                // Both a top comment and a customer id are needed to check the read state.
                // Otherwise the user goes straight home.
                topComment?.topComment != null && ownCustomer?.id != null -> {
                    // The !! is covered by the non-null check on the same id just above.
                    thisApply.getTopPraiseCommentRead(ownCustomer?.id!!)
                }
                else -> {
                    findNavController().navigate(
                        R.id.action_stampFragment_to_homeFragment
                    )
                }
            }
        }
    }

    private val navigateAfterPraiseRead: (
        fragment: StampFragment,
        thisApply: FragmentStampViewModel
    ) -> (TopPraiseCommentReadEntity?) -> Unit = { _, thisApply ->
        { topPraiseCommentRead ->
            val now = LocalDate.now()
            // If the stored read date, as an epoch day, is today, the user goes home. A missing
            // record takes the else branch.
            when {
                // 本日既読の場合はホームへ
                topPraiseCommentRead?.let { LocalDate.ofEpochDay(it.readAt) } == now -> {
                    findNavController().navigate(
                        R.id.action_stampFragment_to_homeFragment
                    )
                }
                else -> {
                    // Today's epoch day is written before navigating, so a second visit on the
                    // same day goes home instead.
                    thisApply.writeStampRallyPraiseCommentRead(
                        TopPraiseCommentReadEntity(
                            ownCustomer?.id!!,
                            now.toEpochDay()
                        )
                    )
                    // Expects topCommentResponse to still hold a non-null topComment, as it did
                    // when navigateAfterTopComment asked for the read state.
                    findNavController().navigate(
                        ActionStampFragmentToAchievementPraiseCommentFragment(
                            thisApply.topCommentResponse.value?.topComment!!, null
                        )
                    )
                }
            }
        }
    }

    /**
     * スタンプの状態に応じたメダルを設定します。
     */
    private fun setStampMedal(campaign: DataCampaign.Campaign, count: Int, status: StampRewordStatus?) {
        // Medal image: a count exactly at the tier's requirement shows that tier, and a higher
        // count shows the next tier as the target. For example, with rank5 = 4, rank4 = 8 and a
        // count of 6, the status is Ribbon and the bronze image appears.
        binding?.let { binding ->
            campaign.campaignStampRally?.let { stampRally ->
                binding.stampMedal.setImageResource(
                    when (status) {
                        // No tier reached yet, so the ribbon is the first target.
                        StampRewordStatus.Normal -> R.drawable.ribbon
                        StampRewordStatus.Ribbon -> {
                            when (stampRally.rank5RequirementCount) {
                                count -> R.drawable.ribbon
                                else -> R.drawable.bronze
                            }
                        }

                        StampRewordStatus.Bronze -> {
                            when (stampRally.rank4RequirementCount) {
                                count -> R.drawable.bronze
                                else -> R.drawable.silver
                            }
                        }

                        StampRewordStatus.Silver -> {
                            when (stampRally.rank3RequirementCount) {
                                count -> R.drawable.silver
                                else -> R.drawable.gold
                            }
                        }

                        StampRewordStatus.Gold -> {
                            when (stampRally.rank2RequirementCount) {
                                count -> R.drawable.gold
                                else -> R.drawable.trophy
                            }
                        }

                        // Trophy is the top tier and always shows itself.
                        StampRewordStatus.Trophy -> R.drawable.trophy

                        else -> return
                    }
                )
            }
        }
    }

    /**
     * スタンプの状態に応じたメダルの説明を設定します。
     */
    private fun setStampMedalExplain(campaign: DataCampaign.Campaign, count: Int, status: StampRewordStatus?) {
        // Explanation text follows the same choice as setStampMedal: "achieved" when the count
        // equals the tier's requirement, otherwise how many stamps remain to the next tier, with
        // that number highlighted.
        binding?.stampMedalExplain?.let { explain ->
            campaign.campaignStampRally?.let { stampRally ->

                when (status) {
                    // For example, with rank5 = 4 and a count of 1, the text shows 3 stamps left
                    // to the ribbon.
                    StampRewordStatus.Normal -> {
                        explain.text = getString(
                            R.string.stamp_status_explain,
                            getString(R.string.stamp_reword_ribbon),
                            stampRally.rank5RequirementCount - count
                        )
                        com.google.crypto.tink.c.setTextHighlighted(
                            explain,
                            explain.text.toString(),
                            getString(
                                R.string.stamp_status_explain_suffix,
                                stampRally.rank5RequirementCount - count
                            ),
                            requireContext().getColor(R.color.primary)
                        )
                    }

                    // With rank4 = 8 and a count of 6, the text shows 2 stamps left to bronze.
                    StampRewordStatus.Ribbon -> {
                        if (stampRally.rank5RequirementCount == count) {
                            explain.text = getString(
                                R.string.stamp_status_achieved,
                                getString(R.string.stamp_reword_ribbon)
                            )
                        } else {
                            explain.text = getString(
                                R.string.stamp_status_explain,
                                getString(R.string.stamp_reword_bronze),
                                stampRally.rank4RequirementCount - count
                            )
                            com.google.crypto.tink.c.setTextHighlighted(
                                explain,
                                explain.text.toString(),
                                getString(
                                    R.string.stamp_status_explain_suffix,
                                    stampRally.rank4RequirementCount - count
                                ),
                                requireContext().getColor(R.color.primary)
                            )
                        }
                    }

                    // Bronze reached exactly, or the number of stamps still needed for silver.
                    StampRewordStatus.Bronze -> {
                        if (stampRally.rank4RequirementCount == count) {
                            explain.text = getString(
                                R.string.stamp_status_achieved,
                                getString(R.string.stamp_reword_bronze)
                            )
                        } else {
                            explain.text = getString(
                                R.string.stamp_status_explain,
                                getString(R.string.stamp_reword_silver),
                                stampRally.rank3RequirementCount - count
                            )
                            com.google.crypto.tink.c.setTextHighlighted(
                                explain,
                                explain.text.toString(),
                                getString(
                                    R.string.stamp_status_explain_suffix,
                                    stampRally.rank3RequirementCount - count
                                ),
                                requireContext().getColor(R.color.primary)
                            )
                        }
                    }

                    // Silver reached exactly, or the number of stamps still needed for gold.
                    StampRewordStatus.Silver -> {
                        if (stampRally.rank3RequirementCount == count) {
                            explain.text = getString(
                                R.string.stamp_status_achieved,
                                getString(R.string.stamp_reword_silver)
                            )
                        } else {
                            explain.text = getString(
                                R.string.stamp_status_explain,
                                getString(R.string.stamp_reword_gold),
                                stampRally.rank2RequirementCount - count
                            )
                            com.google.crypto.tink.c.setTextHighlighted(
                                explain,
                                explain.text.toString(),
                                getString(
                                    R.string.stamp_status_explain_suffix,
                                    stampRally.rank2RequirementCount - count
                                ),
                                requireContext().getColor(R.color.primary)
                            )
                        }
                    }

                    // Gold reached exactly, or the number of stamps still needed for the trophy.
                    StampRewordStatus.Gold -> {
                        if (stampRally.rank2RequirementCount == count) {
                            explain.text = getString(
                                R.string.stamp_status_achieved,
                                getString(R.string.stamp_reword_gold)
                            )
                        } else {
                            explain.text = getString(
                                R.string.stamp_status_explain,
                                getString(R.string.stamp_reword_trophy),
                                stampRally.rank1RequirementCount - count
                            )
                            com.google.crypto.tink.c.setTextHighlighted(
                                explain,
                                explain.text.toString(),
                                getString(
                                    R.string.stamp_status_explain_suffix,
                                    stampRally.rank1RequirementCount - count
                                ),
                                requireContext().getColor(R.color.primary)
                            )
                        }
                    }

                    // Nothing is above the trophy, so only the achieved text is shown.
                    StampRewordStatus.Trophy -> {
                        explain.text = getString(
                            R.string.stamp_status_achieved,
                            getString(R.string.stamp_reword_trophy)
                        )
                    }

                    else -> return
                }
            }
        }
    }

    /**
     * スタンプの状態を取得します。
     */
    private fun getStampRewordStatus(campaign: DataCampaign.Campaign, count: Int): StampRewordStatus {

        // A campaign without a stamp rally has no tiers, so the status is Normal.
        val stampRally = campaign.campaignStampRally ?: return StampRewordStatus.Normal

        // Requirements are checked from rank5 upward, and the first one the count has not reached
        // decides. For example, with requirements 4/8/12/16/20 and a count of 10, the count is at
        // least 4 and 8 but below 12, so the status is Bronze.
        return when {
            count - stampRally.rank5RequirementCount < 0 -> StampRewordStatus.Normal
            count - stampRally.rank4RequirementCount < 0 -> StampRewordStatus.Ribbon
            count - stampRally.rank3RequirementCount < 0 -> StampRewordStatus.Bronze
            count - stampRally.rank2RequirementCount < 0 -> StampRewordStatus.Silver
            count - stampRally.rank1RequirementCount < 0 -> StampRewordStatus.Gold
            // A count at or above rank1 is the trophy. The final else only catches values that
            // slip past every earlier test.
            count >= stampRally.rank1RequirementCount -> StampRewordStatus.Trophy
            else -> StampRewordStatus.Normal
        }
    }

    /**
     * スタンプの状態を取得します。
     */
    private fun getDayStampRewordStatus(campaign: DataCampaign.Campaign?, count: Int): StampRewordStatus {

        // Unlike getStampRewordStatus, this matches exactly: the nth stamped day earns a tier only
        // when n equals that tier's requirement. If two tiers share a requirement, the
        // lower-ranked one listed first wins.
        val stampRally = campaign?.campaignStampRally ?: return StampRewordStatus.Normal

        return when (count) {
            stampRally.rank5RequirementCount -> StampRewordStatus.Ribbon
            stampRally.rank4RequirementCount -> StampRewordStatus.Bronze
            stampRally.rank3RequirementCount -> StampRewordStatus.Silver
            stampRally.rank2RequirementCount -> StampRewordStatus.Gold
            stampRally.rank1RequirementCount -> StampRewordStatus.Trophy
            else -> StampRewordStatus.Normal
        }
    }

    /**
     * スタンプ達成後のアニメーション表示を行います。
     */
    fun setAchieveStamp() {
        // 次にアニメーションするスタンプを達成済みにし、リワード付きのスタンプはアニメーションを止める
        for (i in 0 until stampList.size) {
            // One pass over all cells per call.
            when {
                // The first animated cell not yet achieved becomes achieved, and the loop stops,
                // so each call advances exactly one animation.
                !stampList[i].isAchieved && (stampList[i].isHouseAnimation || stampList[i].isStoreAnimation) -> {
                    stampList[i].isAchieved = true
                    break
                }

                // Reward cells met before that stop are marked achieved and their animations are
                // switched off.
                stampList[i].houseStampRewordStatus != null || stampList[i].storeStampRewordStatus != null -> {
                    stampList[i].isAchieved = true
                    stampList[i].isHouseAnimation = false
                    stampList[i].isStoreAnimation = false
                }
            }
        }

        // Skipped after the view is destroyed. The list is reassigned so the adapter gets the
        // changed cells.
        binding?.let {
            stampAdapter.stampElements = stampList
        }
    }

    /**
     * スタンプリワードを閉じます。
     */
    fun closeStampReword() {

        // Safe calls make this a no-op without a view.
        binding?.reword?.containerLayout?.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes delayed handlers and the animation callbacks skip their
        // work after the view is gone.
        binding = null
    }

    /**
     * スタンプリワードを表示します。
     */
    fun showStampReword(status: StampRewordStatus, isHouseAnimation: Boolean) {
        // Called by the adapter for a stamp's reward status. Each branch waits
        // STAMP_ANIMATION_WAIT_TIME on the main looper before showing anything.
        when (status) {
            StampRewordStatus.Normal -> {
                if (isHouseAnimation) {
                    // A Normal status shows the large APNG only for a home animation. A Normal
                    // store stamp shows nothing.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            showStampRewordAnimation(this)
                        },
                        STAMP_ANIMATION_WAIT_TIME
                    )
                }
            }

            else -> {
                // Any tier above Normal shows the reward header with its texts and image after the
                // delay.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        showStampRewordInternal(
                            this,
                            status
                        )
                    },
                    STAMP_ANIMATION_WAIT_TIME
                )
            }
        }
    }

    /**
     * Compares against the referenceDate field, not a parameter.
     */
    private fun isCurrentMonth(date: LocalDate): Boolean {

        return date.year == referenceDate.year && date.month == referenceDate.month
    }

    /**
     * True when referenceDate falls in today's year and month.
     */
    private fun isThisMonth(): Boolean {

        return LocalDate.now().year == referenceDate.year && LocalDate.now().month == referenceDate.month
    }

    private fun createStampElements(referenceDate: LocalDate, ouchiAttendances: List<CustomerCampaignStampRallyUnionAttendance>, ouchiAttendancesDifference: List<CustomerCampaignStampRallyUnionAttendance>?, campaign: DataCampaign.Campaign?): List<StampElement> {

        // One StampElement for each of the 42 cells, in grid order.
        val days: MutableList<StampElement> = mutableListOf()

        // stampsは1ヶ月の日付分の配列
        val startOfMonth = LocalDate.of(referenceDate.year, referenceDate.monthValue, 1).with(TemporalAdjusters.firstDayOfMonth())
        // The grid begins at the date withSundayStartOfWeek returns for the month's first day, so
        // the first row starts on a Sunday.
        val startOfWeek = startOfMonth.withSundayStartOfWeek(DayOfWeek.SUNDAY)

        val dayList = mutableListOf<LocalDate?>()
        // 6 × 7 = 42 cells. Dates outside referenceDate's month are stored as null.
        for (day in 0 until WEEKS_IN_MONTH * DAYS_IN_MONTH) {
            if (isCurrentMonth(startOfWeek.plusDays(day.toLong()))) {
                dayList.add(startOfWeek.plusDays(day.toLong()))
            } else {
                dayList.add(null)
            }
        }

        // Counts stamped days in calendar order, so the nth stamped day is checked against the
        // exact tier requirements.
        var achieveIndex = 0
        // メダルは最初に該当したスタンプにだけ表示する
        var isMedalShown = false

        // Date of the latest stampedAt among the attendances. Only a home stamp on that date
        // animates in the home flow.
        val lastIndex = ouchiAttendances.maxByOrNull {
            LocalDateTime.parse(it.stampedAt, DateTimeFormatter.ISO_DATE_TIME)
        }?.stampedAt?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) }

        for (day in dayList) {
            var isAchieved = false
            var isHouseAnimation = false
            var isStoreAnimation = false
            var houseStampRewordStatus: StampRewordStatus? = null
            var storeStampRewordStatus: StampRewordStatus? = null
            var isMedal = false

            // The first attendance whose stampedAt date falls on this cell's day. A null cell
            // never matches.
            val currentStamp = ouchiAttendances.firstOrNull {
                day == LocalDateTime.parse(it.stampedAt, DateTimeFormatter.ISO_DATE_TIME).toLocalDate()
            }
            if (currentStamp != null) {
                // Increments only for stamped days, so unstamped cells keep the index unchanged.
                achieveIndex++

                val stampRewordStatus = getDayStampRewordStatus(campaign, achieveIndex)
                isAchieved = true

                // A home-only entry gets the day's tier, and an entry with both stamps is resolved
                // further down. Each home stamp uses up one unit of the budget.
                currentStamp.ouchiStampedAt?.let {
                    houseStampRewordStatus = if (currentStamp.attendanceStampedAt == null) stampRewordStatus else null
                    extraMaxCount--

                    if (isHouse && LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) == lastIndex) {
                        // 最後に押された自宅スタンプはアニメーション表示する
                        isAchieved = false
                        isHouseAnimation = true
                    }
                }
                // A store-only entry gets the day's tier. Each store stamp also uses up one unit
                // of the budget.
                currentStamp.attendanceStampedAt?.let {

                    storeStampRewordStatus = if (currentStamp.ouchiStampedAt == null) stampRewordStatus else null
                    extraMaxCount--

                    if (!isHouse) {
                        // In store mode, a store stamp animates when a difference entry has the
                        // same store stamp date.
                        val matchedListItem = ouchiAttendancesDifference?.find { difference ->
                            LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) ==
                                LocalDate.parse(difference.attendanceStampedAt, DateTimeFormatter.ISO_DATE_TIME)
                        }
                        if (matchedListItem != null) {
                            isStoreAnimation = true
                            isAchieved = false
                        }
                    }
                }

                // 完達のメダル
                if (!isMedalShown && stampRewordStatus == StampRewordStatus.Normal && (isStoreAnimation || isHouseAnimation)) {
                    // Only the first animated cell without a tier gets the completion medal.
                    isMedal = true
                    isMedalShown = true
                }

                // 自宅と店舗の両方のスタンプがある場合
                if (currentStamp.attendanceStampedAt != null && currentStamp.ouchiStampedAt != null) {
                    // The two timestamp strings are compared as text. The greater, later one gets
                    // the day's tier and the other gets Normal, overriding the choices made above.
                    val storeStampedAt = currentStamp.attendanceStampedAt!!
                    val houseStampedAt = currentStamp.ouchiStampedAt!!
                    // 後から押された方のスタンプにリワードを表示する
                    if (storeStampedAt < houseStampedAt) {
                        houseStampRewordStatus = StampRewordStatus.Normal
                        storeStampRewordStatus = stampRewordStatus
                    } else {
                        storeStampRewordStatus = StampRewordStatus.Normal
                        houseStampRewordStatus = stampRewordStatus
                    }
                }
            }

            // An empty day cell gets an empty label and a day-of-week of 0.
            days.add(
                StampElement(
                    if (day == null) "" else day.dayOfMonth.toString(),
                    day?.dayOfWeek?.value ?: 0,
                    day == this.referenceDate, // 参照日付と同じか
                    isAchieved,
                    isHouseAnimation,
                    isStoreAnimation,
                    isHouse,
                    houseStampRewordStatus,
                    storeStampRewordStatus,
                    isMedal
                )
            )
        }

        // Always 42 elements, matching the seven-column grid.
        return days
    }

    /**
     * Enabled from creation with an empty handler, so back presses do nothing while it is
     * registered.
     */
    class BackPressedCallback : OnBackPressedCallback(true) {
        // 戻るボタンの無効化
        override fun handleOnBackPressed() {
        }
    }
}
