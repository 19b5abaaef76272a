/*
 * Shows six numbered images for choosing a pain level, plus a subtitle, a suspend-workout trigger
 * and a back button. The layout is bound to an activity-owned FeedbackViewModel and a
 * fragment-owned ToggleViewModel. The ToggleViewModel's selectedButtonIndex is read on each view
 * creation to reselect an item. Each image's clicks go to a ClickRouter that receives this
 * fragment and that item's binding.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.DetailBaseBinding
import com.mibenex.memberapp.databinding.ImageDrawableBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ToggleViewModel

class LessonSelectPainLevelFragment : BaseMemberFragment() {
    val ownCustomer by lazy { (activity?.application as CurvesApplication).customerDataModel }

    val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    /**
     * Passes the fragment, not the activity, as owner, unlike workoutViewModel.
     */
    val lessonSelectPainLevelViewModel by lazy {
        ViewModelFactory({ ToggleViewModel() }, ToggleViewModel::class).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DetailBaseBinding>(inflater, R.layout.fragment_lesson_select_pain_level, container, false)
            .apply {
                setItem(workoutViewModel)
                setViewModel(lessonSelectPainLevelViewModel)
                setLifecycleOwner(viewLifecycleOwner)

                // The subtitle gets the before-comment string and is forced visible, and the first
                // flag is set on the back/next include.
                backNextButtons.subtitleText.setText(
                    getString(R.string.lesson_select_pain_level_comment_before)
                )
                backNextButtons.subtitleText.visibility = View.VISIBLE
                backNextButtons.setFirstFlag(true)
            }

        // List order fixes each item's index, from itemOne at 0 to itemSix at 5, used both for
        // setNumber and for restoring the selection.
        val layouts = listOf(
            binding.itemOne,
            binding.itemTwo,
            binding.itemThree,
            binding.itemFour,
            binding.itemFive,
            binding.itemSix
        )
        // Restore the previously selected pain level, if any
        val clicked: Int = lessonSelectPainLevelViewModel.selectedButtonIndex.value ?: -1
        // getOrNull skips the restore when the index is -1 (no stored value) or outside 0..5; a
        // stored 2 marks itemThree's root as selected.
        layouts.getOrNull(clicked)?.apply {
            root.isSelected = true
        }

        // 痛み度数イメージ
        layouts.forEachIndexed { index, itemLayout: ImageDrawableBinding ->
            itemLayout.setNumber(index)
            itemLayout.imageView.setOnClickListener(ClickRouter(this, itemLayout))
        }

        // 「途中終了」ボタン
        c.setOnThrottledClickListener(binding.titleBar.divider) {
            super.showSuspendWorkoutDialog()
        }

        // 「選びなおし」ボタンイメージ
        c.setOnThrottledClickListener(binding.backNextButtons.titleText) {
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
