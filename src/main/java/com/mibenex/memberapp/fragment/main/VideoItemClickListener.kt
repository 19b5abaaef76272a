package com.mibenex.memberapp.fragment.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.common.MoviePlayData
import com.mibenex.memberapp.databinding.ProgressOutlineBinding
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import com.mibenex.memberapp.store.R

/**
 * 動画を再生するクリックリスナー
 *
 * The explanation video list uses it as a click lambda that plays the video; the start-up program
 * uses it as a click listener that keeps one item selected at a time among the given views and
 * records the chosen material on the fragment.
 */

class VideoItemClickListener private constructor(
    private val model: ExplainerVideoModel?,
    private val fragment: Fragment,
    private val items: Array<View?>?,
    private val binding: ProgressOutlineBinding?,
    private val video: ExerciseTeachingMaterialModel?
): (View) -> Unit, View.OnClickListener {

    constructor(model: ExplainerVideoModel, fragment: ExplanationVideoListFragment) : this(model, fragment, null, null, null)

    constructor(items: Array<View?>, binding: ProgressOutlineBinding, fragment: StartUpProgramFragment, video: ExerciseTeachingMaterialModel) :
            this(null, fragment, items, binding, video)

    /**
     * The training id is passed as a string, so the receiving screen must read both values as
     * strings under the MoviePlayData keys.
     */
    override fun invoke(it: View) {
        fragment.findNavController().navigate(
            R.id.action_explanationVideoListFragment_to_explanationVideoFragment,
            bundleOf(
                MoviePlayData.TrainingId.key to model!!.id.toString(),
                MoviePlayData.StreaksMediaId.key to model.streaksCode,
            )
        )
    }

    override fun onClick(v: View) {
        // Null entries are skipped, so slots that were never filled are allowed.
        for (i in items!!) {
            i?.isSelected = false
        }
        // Set after the loop, so the tapped view ends up selected even when it is also in items.
        v.isSelected = true
        binding!!.commonButton.nextEnabled = true
        (fragment as StartUpProgramFragment).selectedMaterial = video
    }
}
