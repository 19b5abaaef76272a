/*
 * Shows six pain level buttons and records which one is chosen. onCreateView binds the
 * activity-level FeedbackViewModel and a fragment-level ToggleViewModel, and sets isChecked to
 * true each time the view is built. It highlights the stored selectedButtonIndex, numbers each
 * button by its list position and hands it to a BindingClickListener. The back control navigates
 * up and the title bar divider opens the suspend dialog.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.DetailBaseBinding
import com.mibenex.memberapp.databinding.ImageDrawableBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ToggleViewModel

class LessonAfterSelectPainLevelFragment : BaseMemberFragment() {
    /**
     * Obtained against the activity, and lazy, so it must first be used after the fragment is
     * attached.
     */
    internal val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Holds isChecked and selectedButtonIndex for this screen.
     */
    internal val lessonSelectPainLevelViewModel: ToggleViewModel by lazy {
        ViewModelFactory({ ToggleViewModel() }, ToggleViewModel::class).get(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Kept local rather than in a field, so nothing here keeps the view alive after it is
        // destroyed.
        val binding = DataBindingUtil.inflate<DetailBaseBinding>(
            inflater, R.layout.fragment_lesson_select_pain_level, container, false
        )
        binding.setItem(workoutViewModel)
        binding.viewModel = lessonSelectPainLevelViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // 初期状態のチェック
        lessonSelectPainLevelViewModel.isChecked.value = true

        // The order of this list sets each button's number and the index that selectedButtonIndex
        // must match.
        val buttonList = mutableListOf<ImageDrawableBinding>(
            binding.itemOne,
            binding.itemTwo,
            binding.itemThree,
            binding.itemFour,
            binding.itemFive,
            binding.itemSix,
        )
        // A null index becomes -1, and getOrNull then marks no button, as it does for any index of
        // 6 or more.
        val selectedPosition = lessonSelectPainLevelViewModel.selectedButtonIndex.value ?: -1
        buttonList.getOrNull(selectedPosition)?.root?.isSelected = true
        // The buttons are numbered 0 to 5, the same range selectedButtonIndex is checked against.
        buttonList.forEachIndexed { index, buttonView ->
            buttonView.setNumber(index)
            // クリックイベントの設定
            buttonView.imageView.setOnClickListener(BindingClickListener(this, buttonView))
        }

        // 一般的な戻るボタンの処理
        c.setOnThrottledClickListener(binding.backNextButtons.titleText) {
            NavHostFragment.findNavController(this@LessonAfterSelectPainLevelFragment).navigateUp()
        }
        binding.backNextButtons.setFirstFlag(true)

        // The title bar divider opens the suspend dialog instead of navigating.
        c.setOnThrottledClickListener(binding.titleBar.divider) {
            showSuspendWorkoutDialog()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
