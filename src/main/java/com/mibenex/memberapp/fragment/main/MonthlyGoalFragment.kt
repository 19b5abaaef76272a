/*
 * Shows the current month's goal card. onCreateView inflates the binding, asks
 * MonthlyGoalStatusViewModel for the month's comments keyed by a year-month string, and observes
 * curvesCommentMonthlyGoal. Each non-null item goes to updateGoalCard, which acts only while
 * loadStatus is Loaded. It builds the card from three lookups: selectBackground gives a background
 * and a comment-bubble drawable, selectIcon gives an optional icon, and selectGirl gives a
 * character image. selectGirl also records selectedImageId, which the click-here handler later
 * sends, with the item's background id and id, when it navigates to the count screen.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MonthlyGoalBackgroundId
import com.mibenex.memberapp.common.MonthlyGoalGirlId
import com.mibenex.memberapp.common.MonthlyGoalIconId
import com.mibenex.memberapp.common.PlanType
import com.mibenex.memberapp.databinding.CharByCharBinding2
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MonthlyGoalStatusViewModel
import com.mibenex.memberapp.viewmodel.getCurvesCommentMonthlyGoals
import org.threeten.bp.LocalDate

/**
 * Main - 今月の目標
 */
class MonthlyGoalFragment : BaseMemberFragment() {
    /**
     * Read lazily on first use, so the fragment must be attached at that point. A null activity
     * makes this a cast of null to the non-null CurvesApplication type, which throws.
     */
    private val appContext by lazy { activity?.application as CurvesApplication }
    /**
     * Holds the inflated layout, which onCreateView returns as its root. updateGoalCard receives
     * the same instance as a parameter rather than reading this field.
     */
    private var binding: CharByCharBinding2? = null
    /**
     * Source of planType, which updateGoalCard compares with PlanType.HousePlan.rawValue to decide
     * whether to switch to the house-plan layout.
     */
    private val pref by lazy { CurvesSharedPref(CurvesApplication.instance) }
    private var spinnerItems = arrayOf<String>()
    /**
     * Written by selectGirl on every card update and read only by the click-here handler.
     * Navigation therefore carries the image chosen for the card currently shown.
     */
    private var selectedImageId: String? = null
    /**
     * Built on first access through ViewModelFactory, whose lambda constructs the view model with
     * baseActivity. onCreateView makes that first access.
     */
    private val monthlyGoalViewModel by lazy {
        ViewModelFactory({
            MonthlyGoalStatusViewModel(baseActivity)
        }, MonthlyGoalStatusViewModel::class).get(this)
    }

    companion object {
        /**
         * Sits in the companion, so it has no fragment instance of its own and the fragment is
         * passed in. It can still reach the fragment's private pref, selectors and
         * selectedImageId. It does nothing unless loadStatus is Loaded, so an item delivered in
         * any other state is dropped without drawing.
         */
        @JvmStatic
        fun updateGoalCard(
            viewModel: MonthlyGoalStatusViewModel,
            binding: CharByCharBinding2,
            fragment: MonthlyGoalFragment,
            item: CurvesCommentMonthlyGoal
        ) {
            if (viewModel.loadStatus.value == LoadStatus.Loaded) {
                // A first-time item only reveals layoutFirstTime. A returning house-plan item
                // hides that layout and switches to the house-plan layout. Any other returning
                // item leaves visibility as it is.
                if (item.firstTime) {
                    // 初期表示
                    binding.layoutFirstTime.visibility = View.VISIBLE
                } else {
                    if (fragment.pref.planType == PlanType.HousePlan.rawValue) {
                        binding.layoutFirstTime.visibility = View.GONE
                        binding.layoutHousePlan.visibility = View.VISIBLE
                        // One ConstraintSet is reused: clone replaces its contents with the given
                        // layout's constraints, so the second clone starts fresh from
                        // layoutComment. The ratio is width to height, so a comment box that
                        // measures 390 px wide gets 200 px of height. The text then takes 70% of
                        // the box's width.
                        ConstraintSet().apply {
                            clone(binding.layoutMonthlyGoal)
                            constrainPercentWidth(binding.layoutComment.id, 0.65f)
                            setDimensionRatio(binding.layoutComment.id, "1.95:1")
                            applyTo(binding.layoutMonthlyGoal)

                            clone(binding.layoutComment)
                            constrainPercentWidth(binding.textComment.id, 0.7f)
                            applyTo(binding.layoutComment)
                        }
                    }
                }
                binding.textComment.apply {
                    targetText = item.comment
                    start()
                }

                // All three selectors run on every update. selectGirl also sets selectedImageId as
                // a side effect, and the click handler below depends on that value.
                val background = fragment.selectBackground(MonthlyGoalBackgroundId.convert(item.backgroundId))
                val icon = fragment.selectIcon(MonthlyGoalIconId.convert(item.iconId))
                val image = fragment.selectGirl(item.imageId)
                // The pair's first drawable fills the full background image; the second, the
                // bubble drawable, becomes layoutComment's background.
                binding.imageBackground.setImageResource(background.first)
                binding.layoutComment.apply {
                    setBackgroundResource(background.second)
                    visibility = View.VISIBLE
                }
                // A null icon leaves imageIcon untouched, so it keeps whatever image and
                // visibility it had before.
                if (icon != null) {
                    binding.imageIcon.setImageResource(icon)
                    binding.imageIcon.visibility = View.VISIBLE
                }
                binding.imageGirl.apply {
                    setImageResource(image)
                    visibility = View.VISIBLE
                }

                // The handler reads fragment.selectedImageId when clicked, not when registered, so
                // it always sends the most recent selection.
                c.setOnThrottledClickListener(binding.buttonClickHere) {
                    // Resetting status and item before leaving means the observer receives null,
                    // which it skips. A later item draws nothing until loadStatus is Loaded again.
                    viewModel.loadStatus.setValue(LoadStatus.None)
                    viewModel.curvesCommentMonthlyGoal.setValue(null)
                    // Sends the item's raw backgroundId rather than the converted enum, together
                    // with the selected image id and the item id.
                    fragment.findNavController().navigate(
                        MonthlyGoalFragmentDirections.actionMonthlyGoalFragmentToMonthlyGoalCountFragment(
                            item.backgroundId,
                            fragment.selectedImageId,
                            item.id
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CharByCharBinding2.inflate(inflater, container, false).apply {
            // Uses the view's lifecycle, like the observer below, so both stop with the view
            // rather than with the fragment.
            setLifecycleOwner(viewLifecycleOwner)

            val viewModel = monthlyGoalViewModel
            // yearMonth goes through c.parseIsoDateTime and then c.formatWith with the
            // format_yyyyMM string. A null yearMonth, or a null from the first step, leaves
            // targetYm empty.
            val targetYm = appContext.yearMonth?.let { c.parseIsoDateTime(it) }
                ?.let { c.formatWith(it, getString(R.string.format_yyyyMM)) } ?: ""
            // The request is issued before the observer is attached, and it is repeated each time
            // the view is created.
            viewModel.getCurvesCommentMonthlyGoals(targetYm)

            // Null values, such as the one the click handler sets, are skipped; each non-null item
            // redraws the card.
            viewModel.curvesCommentMonthlyGoal.observe(viewLifecycleOwner, Observer
            { item ->
                item?.let { updateGoalCard(viewModel, this@apply, this@MonthlyGoalFragment, it) }
            })
        }

        // binding was assigned just above, so !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps the background id to a pair of drawables: a full background and a comment-bubble
     * drawable, held in iconId. Any id that matches no branch keeps the 1010 pair set as defaults.
     * Some ids share a bubble; for example, 501, 506 and 507 all use the 1040 bubble.
     */
    private fun selectBackground(id: MonthlyGoalBackgroundId): Pair<Int, Int> {
        var backgroundId = R.drawable.background_comment_1010
        var iconId = R.drawable.monthly_goal_bubble_1010
        when (id) {
            MonthlyGoalBackgroundId.MonthlyGoal1010 -> {
                backgroundId = R.drawable.background_comment_1010
                iconId = R.drawable.monthly_goal_bubble_1010
            }
            MonthlyGoalBackgroundId.MonthlyGoal1020 -> {
                backgroundId = R.drawable.background_comment_1020
                iconId = R.drawable.monthly_goal_bubble_1020
            }
            MonthlyGoalBackgroundId.MonthlyGoal1030 -> {
                backgroundId = R.drawable.background_comment_1030
                iconId = R.drawable.monthly_goal_bubble_1030
            }
            MonthlyGoalBackgroundId.MonthlyGoal1040 -> {
                backgroundId = R.drawable.background_comment_1040
                iconId = R.drawable.monthly_goal_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal1050 -> {
                backgroundId = R.drawable.background_comment_1050
                iconId = R.drawable.monthly_goal_bubble_1050
            }
            MonthlyGoalBackgroundId.MonthlyGoal1060 -> {
                backgroundId = R.drawable.background_comment_1060
                iconId = R.drawable.monthly_goal_bubble_1060
            }
            MonthlyGoalBackgroundId.MonthlyGoal1070 -> {
                backgroundId = R.drawable.background_comment_1070
                iconId = R.drawable.monthly_goal_bubble_1070
            }
            MonthlyGoalBackgroundId.MonthlyGoal1080 -> {
                backgroundId = R.drawable.background_comment_1080
                iconId = R.drawable.monthly_goal_bubble_1080
            }
            MonthlyGoalBackgroundId.MonthlyGoal1090 -> {
                backgroundId = R.drawable.background_comment_1090
                iconId = R.drawable.monthly_goal_bubble_1090
            }
            MonthlyGoalBackgroundId.MonthlyGoal1100 -> {
                backgroundId = R.drawable.background_comment_1100
                iconId = R.drawable.monthly_goal_bubble_1110
            }
            MonthlyGoalBackgroundId.MonthlyGoal1110 -> {
                backgroundId = R.drawable.background_comment_1110
                iconId = R.drawable.monthly_goal_bubble_1110
            }
            MonthlyGoalBackgroundId.MonthlyGoal1120 -> {
                backgroundId = R.drawable.background_comment_1120
                iconId = R.drawable.monthly_goal_bubble_1120
            }
            MonthlyGoalBackgroundId.MonthlyGoal2020 -> {
                backgroundId = R.drawable.background_comment_2020
                iconId = R.drawable.monthly_goal_bubble_1120
            }
            // 代用
            MonthlyGoalBackgroundId.MonthlyGoal501 -> {
                backgroundId = R.drawable.background_comment_501
                iconId = R.drawable.monthly_goal_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal502 -> {
                backgroundId = R.drawable.background_comment_502
                iconId = R.drawable.monthly_goal_bubble_1080
            }
            MonthlyGoalBackgroundId.MonthlyGoal503 -> {
                backgroundId = R.drawable.background_comment_503
                iconId = R.drawable.monthly_goal_bubble_1020
            }
            MonthlyGoalBackgroundId.MonthlyGoal504 -> {
                backgroundId = R.drawable.background_comment_504
                iconId = R.drawable.monthly_goal_bubble_1030
            }
            MonthlyGoalBackgroundId.MonthlyGoal505 -> {
                backgroundId = R.drawable.background_comment_505
                iconId = R.drawable.monthly_goal_bubble_1060
            }
            MonthlyGoalBackgroundId.MonthlyGoal506 -> {
                backgroundId = R.drawable.background_comment_506
                iconId = R.drawable.monthly_goal_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal507 -> {
                backgroundId = R.drawable.background_comment_507
                iconId = R.drawable.monthly_goal_bubble_1040
            }
            else -> {}
        }

        return Pair(backgroundId, iconId)
    }

    /**
     * Chooses the character image from a comma-separated id list and records the choice in
     * selectedImageId. A null or empty list falls back to GoalGirl301. A single entry is stored
     * exactly as given, before conversion. With several entries, such as "a,b", a random index
     * picks one, and the stored value is the converted id's rawValue. Tokens are not trimmed
     * before convert.
     */
    private fun selectGirl(imageIds: String?): Int {
        val id: MonthlyGoalGirlId
        if (imageIds.isNullOrEmpty()) {
            id = MonthlyGoalGirlId.GoalGirl301
            selectedImageId = id.rawValue
        } else {
            val ids = imageIds.split(",")
            if (ids.size == 1) {
                selectedImageId = ids[0]
                id = MonthlyGoalGirlId.convert(ids[0])
            } else {
                id = MonthlyGoalGirlId.convert(ids[ids.indices.random()])
                selectedImageId = id.rawValue
            }
        }

        return selectGoalGirl(id)
    }

    /**
     * Any id without a branch keeps the girl 301 drawable set as the default. GoalCat maps to
     * cat_coach_9010 and GoalPrincess to girl 9020.
     */
    private fun selectGoalGirl(id: MonthlyGoalGirlId): Int {
        var imageId = R.drawable.monthly_goal_girl_301
        when (id) {
            MonthlyGoalGirlId.GoalGirl301 -> {
                imageId = R.drawable.monthly_goal_girl_301
            }
            MonthlyGoalGirlId.GoalGirl302 -> {
                imageId = R.drawable.monthly_goal_girl_302
            }
            MonthlyGoalGirlId.GoalGirl303 -> {
                imageId = R.drawable.monthly_goal_girl_303
            }
            MonthlyGoalGirlId.GoalGirl304 -> {
                imageId = R.drawable.monthly_goal_girl_304
            }
            MonthlyGoalGirlId.GoalGirl305 -> {
                imageId = R.drawable.monthly_goal_girl_305
            }
            MonthlyGoalGirlId.GoalGirl306 -> {
                imageId = R.drawable.monthly_goal_girl_306
            }
            MonthlyGoalGirlId.GoalGirl307 -> {
                imageId = R.drawable.monthly_goal_girl_307
            }
            MonthlyGoalGirlId.GoalGirl308 -> {
                imageId = R.drawable.monthly_goal_girl_308
            }
            MonthlyGoalGirlId.GoalGirl309 -> {
                imageId = R.drawable.monthly_goal_girl_309
            }
            MonthlyGoalGirlId.GoalGirl310 -> {
                imageId = R.drawable.monthly_goal_girl_310
            }
            MonthlyGoalGirlId.GoalGirl1301 -> {
                imageId = R.drawable.monthly_goal_girl_1301
            }
            MonthlyGoalGirlId.GoalGirl1302 -> {
                imageId = R.drawable.monthly_goal_girl_1302
            }
            MonthlyGoalGirlId.GoalGirl1303 -> {
                imageId = R.drawable.monthly_goal_girl_1303
            }
            MonthlyGoalGirlId.GoalGirl1304 -> {
                imageId = R.drawable.monthly_goal_girl_1304
            }
            MonthlyGoalGirlId.GoalGirl1305 -> {
                imageId = R.drawable.monthly_goal_girl_1305
            }
            MonthlyGoalGirlId.GoalGirl1501 -> {
                imageId = R.drawable.monthly_goal_girl_1501
            }
            MonthlyGoalGirlId.GoalGirl1502 -> {
                imageId = R.drawable.monthly_goal_girl_1502
            }
            MonthlyGoalGirlId.GoalGirl1503 -> {
                imageId = R.drawable.monthly_goal_girl_1503
            }
            MonthlyGoalGirlId.GoalGirl1504 -> {
                imageId = R.drawable.monthly_goal_girl_1504
            }
            MonthlyGoalGirlId.GoalCat -> {
                imageId = R.drawable.cat_coach_9010
            }
            MonthlyGoalGirlId.GoalPrincess -> {
                imageId = R.drawable.monthly_goal_girl_9020
            }
            else -> {}
        }

        return imageId
    }

    /**
     * Returns null for any id not listed in a branch. updateGoalCard treats null as no icon and
     * leaves imageIcon as it was.
     */
    private fun selectIcon(id: MonthlyGoalIconId): Int? {
        return when (id) {
            MonthlyGoalIconId.One -> {
                R.drawable.icon_comment_1010
            }
            MonthlyGoalIconId.Two -> {
                R.drawable.icon_comment_1020
            }
            MonthlyGoalIconId.Three -> {
                R.drawable.icon_comment_1030
            }
            MonthlyGoalIconId.Four -> {
                R.drawable.icon_comment_1040
            }
            MonthlyGoalIconId.Five -> {
                R.drawable.icon_comment_1050
            }
            MonthlyGoalIconId.Six -> {
                R.drawable.icon_comment_1060
            }
            MonthlyGoalIconId.Seven -> {
                R.drawable.icon_comment_1070
            }
            MonthlyGoalIconId.Eight -> {
                R.drawable.icon_comment_1080
            }
            MonthlyGoalIconId.Nine -> {
                R.drawable.icon_comment_1090
            }
            MonthlyGoalIconId.Eleven -> {
                R.drawable.icon_comment_1110
            }
            MonthlyGoalIconId.Twelve -> {
                R.drawable.icon_comment_1120
            }
            else -> null
        }
    }

    private fun setSpinnerValue(): Int {
        val startDate = if (!appContext.yearMonth.isNullOrEmpty()) {
            c.toLocalDate(appContext.yearMonth!!)
        } else {
            LocalDate.now()
        }
        val last = startDate.lengthOfMonth() - startDate.dayOfMonth

        if (last >= 0) {
            var i = 0
            while (true) {
                spinnerItems = spinnerItems.plus(getString(R.string.monthly_goal_day_format, i++ + 1))
                if (i - 1 == last) break
            }
        }

        return last / 2
    }
}
