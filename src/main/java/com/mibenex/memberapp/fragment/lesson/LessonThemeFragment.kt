/*
 * Shows the lesson theme screen: it picks a title and description from the member's play day count
 * and startup history, and wires the stop, back and next buttons. On next, it stores the matching
 * theme ID in the workout view model and navigates to the pre-lesson message screen. The text is
 * chosen when the view is created and the theme number when next is clicked, but both use the same
 * condition and day ranges, so the two must be changed together.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.Theme
import com.mibenex.memberapp.databinding.ButtonTextBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ZeroIndexViewModel

/**レッスンテーマ画面のFragment*/
class LessonThemeFragment: BaseMemberFragment() {
    /**自身の会員情報*/
    val ownCustomer by lazy { (activity?.application as CurvesApplication).customerDataModel }
    private val lessonThemeViewModel by lazy { ViewModelFactory({ ZeroIndexViewModel() }, ZeroIndexViewModel::class).get(this) }
    /**
     * Obtained with requireActivity(), unlike lessonThemeViewModel, which uses the fragment;
     * exerciseCompleted and exerciseCount are read from it and themeId is written to it.
     */
    val workoutViewModel by lazy { ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonTextBinding.inflate(inflater, container, false)
        binding.setLessonStepViewModel(lessonThemeViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // スタートアップの体操をしたことがあるかどうか
        val _startUp = ownCustomer?.startupExercisePlayCount ?: 0
        /**現在のプレイ数*/
        val _playDay = if (workoutViewModel.exerciseCompleted) (ownCustomer?.playDayCount ?: 0) else (ownCustomer?.playDayCount ?: 0) + 1
        // 真ん中のテキストの表示
        if (!(workoutViewModel.exerciseCount == ExerciseType.StartUp.rawValue && _startUp == 0)) {
            // _playDay adds 1 to the stored count unless the exercise is already completed, so a
            // count of 4 gives day 5 and the 5..7 branch, while 4 with completion stays in 1..4. A
            // count of 0 with completion, or a missing customer with completion, gives 0 and falls
            // to the else branch.
            if (_playDay in 1..4) {
                binding.buttonBar.setLabel(getString(R.string.lesson_theme_title))
                binding.titleText.text = getString(R.string.lesson_theme_format, getString(R.string.lesson_theme_abdominal_pressure))
                binding.descriptionText.text = getString(R.string.lesson_theme_abdominal_pressure_disc)
            } else if (_playDay in 5..7) {
                binding.buttonBar.setLabel(getString(R.string.lesson_theme_title))
                binding.titleText.text = getString(R.string.lesson_theme_format, getString(R.string.lesson_theme_three_points))
                binding.descriptionText.text = getString(R.string.lesson_theme_three_points_disc)
            } else {
                binding.buttonBar.setLabel(getString(R.string.lesson_theme_title))
                binding.titleText.text = getString(R.string.lesson_theme_format, getString(R.string.lesson_theme_look_for_change))
                binding.descriptionText.text = getString(R.string.lesson_theme_look_for_change_disc)
            }
        } else {
            // Reached only for the startup exercise when startupExercisePlayCount is 0 or the
            // customer is missing.
            binding.buttonBar.setLabel(getString(R.string.lesson_theme_title_first))
            binding.titleText.text = getString(R.string.lesson_theme_first)
            binding.descriptionText.text = getString(R.string.lesson_theme_first_disc)
        }
        // ストップボタン押下
        c.setOnThrottledClickListener(binding.buttonBar.divider) { showSuspendWorkoutDialog() }
        // 戻るボタン押下
        c.setOnThrottledClickListener(binding.header.titleText) { NavHostFragment.findNavController(this@LessonThemeFragment).navigateUp() }
        // 次へボタン押下
        c.setOnThrottledClickListener(binding.outlineButton.layout) {
            // 表示したテーマに合わせてテーマIDを設定
            val themeNumber = if (!(workoutViewModel.exerciseCount == ExerciseType.StartUp.rawValue && _startUp == 0)) {
                // The outer condition reads workoutViewModel again at click time, while _startUp
                // and _playDay keep the values captured in onCreateView; day 5 maps to 13, the
                // same case as the three-points text.
                when (_playDay) {
                    in 1..4 -> 12
                    in 5..7 -> 13
                    else -> 14
                }
            } else {
                1
            }
            workoutViewModel.themeId = Theme.valueOf(themeNumber).id
            NavHostFragment.findNavController(this@LessonThemeFragment).navigate(R.id.action_lessonThemeFragment_to_lessonCurvesMessageBeforeFragment, null)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
