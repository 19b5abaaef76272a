/*
 * Menu screen for lower-body exercise explanations, with a back button and five buttons. Each of
 * the five opens the explanation video list for one workout type through the generated navigation
 * directions. The binding exists only between onCreateView and onDestroyView. initView attaches
 * every click handler once the layout is inflated.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.common.ExplanationWorkoutType
import com.mibenex.memberapp.databinding.AbstractSettingScreenBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class ExplanationLowerFragment : BaseMemberFragment() {

    /**
     * Nullable so the view hierarchy can be released when the view is destroyed while the fragment
     * itself stays on the back stack.
     */
    private var binding: AbstractSettingScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explanation_lower, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here; a later onCreateView inflates a fresh binding.
        binding = null
    }

    private fun AbstractSettingScreenBinding.initView() {
        // 戻る
        commonButton.commonButtonBack.setOnThrottledClickListener {
            // navigateUp returns to whichever destination opened this screen.
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigateUp()
        }

        // The exercise buttons differ only in the ExplanationWorkoutType they pass to the same
        // action. For example, the first passes Groot and the third passes Squat.
        explanationButtonLower01.button.setOnThrottledClickListener {
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigate(ExplanationLowerFragmentDirections
                .actionToExplanationVideoList(ExplanationWorkoutType.Groot))
        }

        explanationButtonLower02.button.setOnThrottledClickListener {
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigate(ExplanationLowerFragmentDirections
                .actionToExplanationVideoList(ExplanationWorkoutType.HipAbductor))
        }

        // スクワット
        explanationButtonLower03.button.setOnThrottledClickListener {
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigate(ExplanationLowerFragmentDirections
                .actionToExplanationVideoList(ExplanationWorkoutType.Squat))
        }

        // Adding an exercise takes a button in the layout and a handler like this one that passes
        // its workout type.
        explanationButtonLower04.button.setOnThrottledClickListener {
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigate(ExplanationLowerFragmentDirections
                .actionToExplanationVideoList(ExplanationWorkoutType.LegExtension))
        }

        explanationButtonLower05.button.setOnThrottledClickListener {
            NavHostFragment.findNavController(this@ExplanationLowerFragment).navigate(ExplanationLowerFragmentDirections
                .actionToExplanationVideoList(ExplanationWorkoutType.LegPress))
        }
    }

}
