/*
 * Shows a back button and four upper-body workout buttons. Each workout button opens the
 * explanation video list with PecDeck, ShoulderPress, ChestBag or BicepsTriceps, in button order.
 * onCreateView is a single expression that inflates, wires and returns the root view, while the
 * binding is kept in a field until the view is destroyed.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mibenex.memberapp.common.ExplanationWorkoutType
import com.mibenex.memberapp.databinding.FourButtonBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment

class ExplanationUpperFragment : BaseMemberFragment() {
    private var binding: FourButtonBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FourButtonBaseBinding.inflate(inflater, container, false).apply {
        // Stored inside apply because the expression body returns only the root, and without this
        // field onDestroyView would have nothing to release.
        binding = this
        // Ties binding expressions to the view's lifetime rather than the fragment's, which can
        // outlive its view.
        lifecycleOwner = viewLifecycleOwner
        // Back button returns to the previous screen; the others open the video list of a workout
        com.google.crypto.tink.c.setOnThrottledClickListener(commonButton.commonButtonBack) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationUpperFragment).navigateUp() }
        com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonUpper01.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationUpperFragment).navigate(ExplanationUpperFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.PecDeck)) }
        com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonUpper02.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationUpperFragment).navigate(ExplanationUpperFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.ShoulderPress)) }
        com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonUpper03.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationUpperFragment).navigate(ExplanationUpperFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.ChestBag)) }
        com.google.crypto.tink.c.setOnThrottledClickListener(explanationButtonUpper04.button) { androidx.navigation.fragment.NavHostFragment.findNavController(this@ExplanationUpperFragment).navigate(ExplanationUpperFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.BicepsTriceps)) }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped once the view is gone, because the fragment itself may live on, for example on
        // the back stack, and would otherwise keep the old view tree.
        binding = null
    }
}
