/*
 * Builds a screen with three theme entries and binds it to an activity-scoped FeedbackViewModel
 * and a fragment-scoped ThemeViewModel. On creation it enables the one entry whose count maps
 * through ThemeType.valueOf to the current theme. Taps on each entry's container go to a
 * LessonItemClickListener that receives the whole entry list. The next button copies the selected
 * theme's id into the shared model's weight before navigating on, so later screens can read it
 * there. The binding is held only between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ThemeType
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.databinding.ListLayoutBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ThemeViewModel

class LessonSelectThemeFragment : BaseMemberFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; lazy, so it is
     * created on first access.
     */
    val workoutViewModel : FeedbackViewModel by lazy {
        ViewModelFactory({
            FeedbackViewModel()
        }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Scoped to this fragment, so the selected theme lives only as long as this fragment does.
     */
    val lessonSelectThemeViewModel: ThemeViewModel by lazy {
        ViewModelFactory({
            ThemeViewModel()
        }, ThemeViewModel::class).get(this)
    }

    /**
     * Nullable so the view can be released in onDestroyView; every use goes through safe calls.
     */
    private var binding: ListLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListLayoutBinding.inflate(inflater, container, false)
        binding?.setApplication(activity?.application as CurvesApplication)
        binding?.setStateViewModel(workoutViewModel)
        binding?.viewModel = lessonSelectThemeViewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // Entries can be null here, so the lookup below falls back to -1 for them.
        val themeList = listOf(
            binding?.firstText,
            binding?.secondText,
            binding?.thirdText
        )
        // Mark the entry matching the currently selected theme
        themeList.find {
            // A null entry maps through -1, so it matches only if
            // ThemeType.valueOf(-1) equals the current theme.
            lessonSelectThemeViewModel.theme.value == ThemeType.valueOf(it?.count ?: -1)
        }?.apply {
            setEnabled(true)
        }
        // Only non-null entries get a listener, but each listener still receives the full list and
        // the entry it belongs to.
        themeList.filterNotNull().forEach {
            it?.container?.setOnClickListener(LessonItemClickListener(
                themeList, it, this
            ))
        }
        binding?.imageText?.divider?.setOnThrottledClickListener {
            showSuspendWorkoutDialog()
        }
        binding?.titleButton?.titleText?.setOnThrottledClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding?.titleButton?.apngIcon?.setOnThrottledClickListener {
            // Set before navigating so the next screen finds it in the shared model; a null theme
            // leaves weight null.
            workoutViewModel.weight = lessonSelectThemeViewModel.theme.value?.id
            NavHostFragment.findNavController(this).navigate(R.id.action_lessonSelectThemeFragment_to_lessonCurvesMessageBeforeFragment, null)
        }
        binding?.titleButton?.apngIcon?.loadApng(R.raw.button_next_zoom)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }
}
