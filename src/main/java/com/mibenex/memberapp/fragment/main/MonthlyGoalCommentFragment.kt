/*
 * Builds the monthly goal comment screen from its navigation arguments. The background id picks
 * both a full-screen image and a speech-bubble drawable, and the optional image id picks a picture
 * for the end side. The view model is asked for the current month's goal, and the comment is typed
 * into the text view once its LiveData emits. The next button sends the goal counts back for that
 * month, and the update result goes through a CallbackRouter bound to this fragment. The args and
 * view model are delegated properties, so neither is resolved until onCreateView first reads it.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.request.CurvesCommentMonthlyGoals
import com.mibenex.memberapp.common.MonthlyGoalBackgroundId
import com.mibenex.memberapp.common.MonthlyGoalGirlId
import com.mibenex.memberapp.databinding.CharTextBinding2
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentMonthlyGoalCommentViewModel
import com.mibenex.memberapp.viewmodel.getCurvesCommentMonthlyGoals
import com.mibenex.memberapp.viewmodel.updateCurvesCommentMonthlyGoal
import com.mibenex.memberapp.util.ViewModelFactory

class MonthlyGoalCommentFragment : BaseMemberFragment() {

    /**
     * Only delegates to super. The observers below are tied to viewLifecycleOwner, so there is
     * nothing view-scoped to release here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built lazily through ViewModelFactory from a lambda that captures baseActivity. The first
     * access is inside the next-button click handler or the fetch call in onCreateView, so
     * baseActivity is read then, not when the fragment is constructed.
     */
    private val monthlyGoalCommentViewModel by lazy {
        ViewModelFactory(
            { FragmentMonthlyGoalCommentViewModel(baseActivity) },
            FragmentMonthlyGoalCommentViewModel::class
        ).get(this)
    }

    /**
     * Read only once, for currentDate when building the month string for the fetch, so resolution
     * happens after the fragment is attached.
     */
    private val appContext by lazy {
        activity?.application as CurvesApplication
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = CharTextBinding2.inflate(
            inflater,
            container,
            false
        )

        // Binds layout LiveData expressions to the view's lifecycle rather than the fragment's, so
        // they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Both when expressions below have no else branch, so MonthlyGoalBackgroundId must be
        // fully covered. Adding a new value to it causes a compile error in each when until a
        // branch is added.
        val backgroundId = MonthlyGoalBackgroundId.convert(args.backgroundId)

        val backgroundImage = when (backgroundId) {
            MonthlyGoalBackgroundId.MonthlyGoal1010 -> {
                R.drawable.background_comment_1010
            }
            MonthlyGoalBackgroundId.MonthlyGoal1020 -> {
                R.drawable.background_comment_1020
            }
            MonthlyGoalBackgroundId.MonthlyGoal1030 -> {
                R.drawable.background_comment_1030
            }
            MonthlyGoalBackgroundId.MonthlyGoal1040 -> {
                R.drawable.background_comment_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal1050 -> {
                R.drawable.background_comment_1050
            }
            MonthlyGoalBackgroundId.MonthlyGoal1060 -> {
                R.drawable.background_comment_1060
            }
            MonthlyGoalBackgroundId.MonthlyGoal1070 -> {
                R.drawable.background_comment_1070
            }
            MonthlyGoalBackgroundId.MonthlyGoal1080 -> {
                R.drawable.background_comment_1080
            }
            MonthlyGoalBackgroundId.MonthlyGoal1090 -> {
                R.drawable.background_comment_1090
            }
            MonthlyGoalBackgroundId.MonthlyGoal1100 -> {
                R.drawable.background_comment_1100
            }
            MonthlyGoalBackgroundId.MonthlyGoal1110 -> {
                R.drawable.background_comment_1110
            }
            MonthlyGoalBackgroundId.MonthlyGoal1120 -> {
                R.drawable.background_comment_1120
            }
            MonthlyGoalBackgroundId.MonthlyGoal2020 -> {
                R.drawable.background_comment_2020
            }
            MonthlyGoalBackgroundId.MonthlyGoal501 -> {
                R.drawable.background_comment_501
            }
            MonthlyGoalBackgroundId.MonthlyGoal502 -> {
                R.drawable.background_comment_502
            }
            MonthlyGoalBackgroundId.MonthlyGoal503 -> {
                R.drawable.background_comment_503
            }
            MonthlyGoalBackgroundId.MonthlyGoal504 -> {
                R.drawable.background_comment_504
            }
            MonthlyGoalBackgroundId.MonthlyGoal505 -> {
                R.drawable.background_comment_505
            }
            MonthlyGoalBackgroundId.MonthlyGoal506 -> {
                R.drawable.background_comment_506
            }
            MonthlyGoalBackgroundId.MonthlyGoal507 -> {
                R.drawable.background_comment_507
            }
        }

        // Values 1010 to 1120 use the bubble with their own number, and the rest reuse one of
        // those. For example, 2020 uses 1120, 501, 506 and 507 use 1040, 502 uses 1080, 503 uses
        // 1020, 504 uses 1030, and 505 uses 1060. Changing a shared bubble drawable therefore
        // affects several backgrounds.
        val contentBackgroundImage = when (backgroundId) {
            MonthlyGoalBackgroundId.MonthlyGoal1010 -> {
                R.drawable.monthly_goal_large_bubble_1010
            }
            MonthlyGoalBackgroundId.MonthlyGoal1020 -> {
                R.drawable.monthly_goal_large_bubble_1020
            }
            MonthlyGoalBackgroundId.MonthlyGoal1030 -> {
                R.drawable.monthly_goal_large_bubble_1030
            }
            MonthlyGoalBackgroundId.MonthlyGoal1040 -> {
                R.drawable.monthly_goal_large_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal1050 -> {
                R.drawable.monthly_goal_large_bubble_1050
            }
            MonthlyGoalBackgroundId.MonthlyGoal1060 -> {
                R.drawable.monthly_goal_large_bubble_1060
            }
            MonthlyGoalBackgroundId.MonthlyGoal1070 -> {
                R.drawable.monthly_goal_large_bubble_1070
            }
            MonthlyGoalBackgroundId.MonthlyGoal1080 -> {
                R.drawable.monthly_goal_large_bubble_1080
            }
            MonthlyGoalBackgroundId.MonthlyGoal1090 -> {
                R.drawable.monthly_goal_large_bubble_1090
            }
            MonthlyGoalBackgroundId.MonthlyGoal1100 -> {
                R.drawable.monthly_goal_large_bubble_1100
            }
            MonthlyGoalBackgroundId.MonthlyGoal1110 -> {
                R.drawable.monthly_goal_large_bubble_1110
            }
            MonthlyGoalBackgroundId.MonthlyGoal1120 -> {
                R.drawable.monthly_goal_large_bubble_1120
            }
            MonthlyGoalBackgroundId.MonthlyGoal2020 -> {
                R.drawable.monthly_goal_large_bubble_1120
            }
            MonthlyGoalBackgroundId.MonthlyGoal501 -> {
                R.drawable.monthly_goal_large_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal502 -> {
                R.drawable.monthly_goal_large_bubble_1080
            }
            MonthlyGoalBackgroundId.MonthlyGoal503 -> {
                R.drawable.monthly_goal_large_bubble_1020
            }
            MonthlyGoalBackgroundId.MonthlyGoal504 -> {
                R.drawable.monthly_goal_large_bubble_1030
            }
            MonthlyGoalBackgroundId.MonthlyGoal505 -> {
                R.drawable.monthly_goal_large_bubble_1060
            }
            MonthlyGoalBackgroundId.MonthlyGoal506 -> {
                R.drawable.monthly_goal_large_bubble_1040
            }
            MonthlyGoalBackgroundId.MonthlyGoal507 -> {
                R.drawable.monthly_goal_large_bubble_1040
            }
        }

        binding.imageStart.setImageResource(backgroundImage)

        binding.contentLayout.setBackgroundResource(contentBackgroundImage)
        // The bubble container is made visible only after its background has been assigned above.
        binding.contentLayout.visibility = View.VISIBLE

        // When no image id was passed, imageEnd keeps whatever image and visibility the layout
        // gives it.
        if (args.imageId != null) {
            val girlId = MonthlyGoalGirlId.convert(args.imageId!!)

            // Exhaustive like the background mappings. GoalGirl1303 and GoalGirl1304 both reuse
            // the 1301 drawable, GoalCat maps to the cat_coach_9010 drawable, and GoalPrincess
            // maps to the 9020 drawable.
            val girlImage = when (girlId) {
                MonthlyGoalGirlId.GoalGirl301 -> {
                    R.drawable.monthly_goal_girl_301
                }
                MonthlyGoalGirlId.GoalGirl302 -> {
                    R.drawable.monthly_goal_girl_302
                }
                MonthlyGoalGirlId.GoalGirl303 -> {
                    R.drawable.monthly_goal_girl_303
                }
                MonthlyGoalGirlId.GoalGirl304 -> {
                    R.drawable.monthly_goal_girl_304
                }
                MonthlyGoalGirlId.GoalGirl305 -> {
                    R.drawable.monthly_goal_girl_305
                }
                MonthlyGoalGirlId.GoalGirl306 -> {
                    R.drawable.monthly_goal_girl_306
                }
                MonthlyGoalGirlId.GoalGirl307 -> {
                    R.drawable.monthly_goal_girl_307
                }
                MonthlyGoalGirlId.GoalGirl308 -> {
                    R.drawable.monthly_goal_girl_308
                }
                MonthlyGoalGirlId.GoalGirl309 -> {
                    R.drawable.monthly_goal_girl_309
                }
                MonthlyGoalGirlId.GoalGirl310 -> {
                    R.drawable.monthly_goal_girl_310
                }
                MonthlyGoalGirlId.GoalGirl1301 -> {
                    R.drawable.monthly_goal_girl_1301
                }
                MonthlyGoalGirlId.GoalGirl1302 -> {
                    R.drawable.monthly_goal_girl_1302
                }
                MonthlyGoalGirlId.GoalGirl1303 -> {
                    R.drawable.monthly_goal_girl_1301
                }
                MonthlyGoalGirlId.GoalGirl1304 -> {
                    R.drawable.monthly_goal_girl_1301
                }
                MonthlyGoalGirlId.GoalGirl1305 -> {
                    R.drawable.monthly_goal_girl_1305
                }
                MonthlyGoalGirlId.GoalGirl1501 -> {
                    R.drawable.monthly_goal_girl_1501
                }
                MonthlyGoalGirlId.GoalGirl1502 -> {
                    R.drawable.monthly_goal_girl_1502
                }
                MonthlyGoalGirlId.GoalGirl1503 -> {
                    R.drawable.monthly_goal_girl_1503
                }
                MonthlyGoalGirlId.GoalGirl1504 -> {
                    R.drawable.monthly_goal_girl_1504
                }
                MonthlyGoalGirlId.GoalCat -> {
                    R.drawable.cat_coach_9010
                }
                MonthlyGoalGirlId.GoalPrincess -> {
                    R.drawable.monthly_goal_girl_9020
                }
            }

            binding.imageEnd.setImageResource(girlImage)
            binding.imageEnd.visibility = View.VISIBLE
        }

        // previousBackStackEntry is null when this screen is the first destination on the stack.
        // The destination is then null too, the home check fails, and the back button stays
        // visible.
        val navController = findNavController()
        val backstackEntry = navController.previousBackStackEntry
        val destination = backstackEntry?.destination

        // No back button when the entry belongs to the home screen
        if (destination?.id == R.id.homeFragment) {
            binding.commonButtonBack.visibility = View.INVISIBLE
        }

        // Back leaves this screen by calling navigateUp on the fragment's NavController.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.commonButtonBack) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }

        // Posts the goal counts passed in the arguments for args.id. The month is taken from the
        // most recently loaded goal, so a tap before the fetch has returned sends an empty yyyymm.
        // When currentDate is null, the fetch below is also called with an empty string.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.nextButton.redLargeButton) {
            monthlyGoalCommentViewModel.updateCurvesCommentMonthlyGoal(
                args.id,
                CurvesCommentMonthlyGoals(
                    args.goalCounts,
                    monthlyGoalCommentViewModel.monthlyGoal.value?.yyyymm ?: ""
                )
            )
        }

        // Target month is the application's date string reformatted as year and month
        monthlyGoalCommentViewModel.getCurvesCommentMonthlyGoals(
            appContext.currentDate?.let { com.google.crypto.tink.c.parseIsoDateTime(it) }
                ?.let { com.google.crypto.tink.c.formatWith(it, getString(R.string.format_yyyyMM)) } ?: ""
        )

        // Registered after the fetch has started. LiveData still hands an active observer its
        // current value, so a goal that arrives before registration is still shown. A null goal
        // leaves the text unchanged.
        monthlyGoalCommentViewModel.monthlyGoal.observe(
            viewLifecycleOwner
        ) { goal ->
            // the coach's comment for the month is typed out character by character
            goal?.let { binding.charByCharText.apply { targetText = it.comment; start() } }
        }
        // Success or failure of the update is handled entirely by CallbackRouter. This fragment
        // does not navigate on its own after the next button is tapped.
        monthlyGoalCommentViewModel.updateResult.observe(viewLifecycleOwner, CallbackRouter(this))

        return binding.root
    }

    /**
     * Resolved lazily by navArgs on first read, which happens in onCreateView. Reading it on a
     * fragment created without arguments throws.
     */
    private val args: MonthlyGoalCommentFragmentArgs by navArgs()

    companion object {
        const val UNSET_INDEX = 0
    }
}
