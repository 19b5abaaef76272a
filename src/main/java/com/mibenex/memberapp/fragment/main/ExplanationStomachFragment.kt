/*
 * Shows a back button and three workout buttons. Each workout button navigates to the explanation
 * video list with its own workout type, which is Oblique, AbBack and LateralLift in button order.
 * All listeners are attached afresh each time the view is created, and the binding is released
 * when the view is destroyed.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.common.ExplanationWorkoutType
import com.mibenex.memberapp.databinding.MultiButtonBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment

class ExplanationStomachFragment : BaseMemberFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so no reference to a destroyed view
     * remains.
     */
    private var binding: MultiButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MultiButtonBinding.inflate(inflater, container, false).apply {
            // Ties binding expressions to the view's lifetime rather than the fragment's, which
            // can outlive its view.
            lifecycleOwner = viewLifecycleOwner
            // Back button returns to the previous screen; the others open the video list of a workout
            com.google.crypto.tink.c.setOnThrottledClickListener(commonButton.commonButtonBack) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationStomachFragment).navigateUp() }
            com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonStomach01.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationStomachFragment).navigate(ExplanationStomatchFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.Oblique)) }
            com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonStomach02.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationStomachFragment).navigate(ExplanationStomatchFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.AbBack)) }
            com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonStomach03.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationStomachFragment).navigate(ExplanationStomatchFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.LateralLift)) }
        }
        // Never null at this point, because binding was assigned just above.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment may be kept, for example on the back stack, after its
        // views are gone.
        binding = null
    }
}
