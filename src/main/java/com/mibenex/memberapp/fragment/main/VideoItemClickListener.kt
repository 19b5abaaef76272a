package com.mibenex.memberapp.fragment.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.common.MoviePlayData
import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import com.mibenex.memberapp.store.R

/**
 * 動画を再生するクリックリスナー
 */

class VideoItemClickListener (
    private val model: ExplainerVideoModel,
    private val fragment: ExplanationVideoListFragment
): (View) -> Unit {

    /**
     * The training id is passed as a string, so the receiving screen must read both values as
     * strings under the MoviePlayData keys.
     */
    override fun invoke(it: View) {
        fragment.findNavController().navigate(
            R.id.action_explanationVideoListFragment_to_explanationVideoFragment,
            bundleOf(
                MoviePlayData.TrainingId.key to model.id.toString(),
                MoviePlayData.StreaksMediaId.key to model.streaksCode,
            )
        )
    }
}
