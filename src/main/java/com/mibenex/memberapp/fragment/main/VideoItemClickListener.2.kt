package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.databinding.ProgressOutlineBinding
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel

/**
 * Keeps one item selected at a time among the given views and records the chosen material on the
 * fragment.
 */
class VideoItemClickListener(
    private val items: Array<View?>,
    private val binding: ProgressOutlineBinding,
    private val fragment: StartUpProgramFragment,
    private val video: ExerciseTeachingMaterialModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Null entries are skipped, so slots that were never filled are allowed.
        for (i in items) {
            i?.isSelected = false
        }
        // Set after the loop, so the tapped view ends up selected even when it is also in items.
        v.isSelected = true
        binding.progressView.setIsSelected(true)
        fragment.selectedMaterial = video
    }
}
