/*
 * Builds a three-tab screen bound to two view models, and opens the video player when the
 * explainer view model reports videos. Everything is wired in onCreateView: the back button, an
 * image tap, each tab's button and a navigation observer. onDestroyView releases the binding.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.common.MoviePlayData
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.MainScreenBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.LessonItemClickListener
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.ExplainerVideoViewModel
import com.mibenex.memberapp.viewmodel.MeasurementViewModel

class ExplanationPartsListFragment : BaseMemberFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so code that runs outside that window
     * finds no views.
     */
    private var binding: MainScreenBinding? = null

    /**
     * Created on first access, with the activity rather than this fragment passed as owner, unlike
     * the explainer model below, which gets the fragment.
     */
    private val mainViewModel: MeasurementViewModel by lazy {
        ViewModelFactory(::MeasurementViewModel, MeasurementViewModel::class)
            .get(requireActivity())
    }
    val explanationPartsListViewModel: ExplainerVideoViewModel by lazy {
        ViewModelFactory({ ExplainerVideoViewModel(baseActivity) }, ExplainerVideoViewModel::class)
            .get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding.inflate(inflater, container, false).apply {
            // Throws if the fragment has no activity or if its application is not a
            // CurvesApplication.
            application = activity?.application as CurvesApplication
            memberViewModel = mainViewModel
            settingsViewModel = explanationPartsListViewModel
            lifecycleOwner = viewLifecycleOwner
            // Back button returns to the previous screen
            com.google.crypto.tink.c.setOnThrottledClickListener(commonButtonBack) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationPartsListFragment).navigateUp() }
            imageView.setOnClickListener(FragmentClickListener(this@ExplanationPartsListFragment))
            // Runs for every emitted list while this view lives. An empty list navigates nowhere;
            // otherwise only the first video opens, with its id passed as a string together with
            // its streaks code.
            explanationPartsListViewModel.navigationEvent.observe(viewLifecycleOwner) { videos -> videos.firstOrNull()?.let { findNavController().navigate(R.id.explanationVideoFragment, bundleOf(MoviePlayData.TrainingId.key to it.id.toString(), MoviePlayData.StreaksMediaId.key to it.streaksCode)) } }
            // Each tab button gets its own listener, built from that tab's binding, the whole
            // screen binding and this fragment.
            for (viewBinding in arrayOf(thirdTab, secondTab, firstTab)) {
                viewBinding.button.setOnClickListener(
                    LessonItemClickListener(viewBinding, this, this@ExplanationPartsListFragment)
                )
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the fragment from holding the destroyed view tree while the fragment
        // itself lives on, for example on the back stack.
        binding = null
    }
}
