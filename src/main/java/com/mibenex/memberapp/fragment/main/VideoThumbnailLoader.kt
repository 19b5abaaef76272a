/*
 * Fills one choice slot for an explainer video by fetching the thumbnail bitmap through the view
 * model, then shows the image if one comes back and the video's name if not.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.databinding.ThemeTextBinding
import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import com.mibenex.memberapp.viewmodel.FragmentExplanationVideoListViewModel
import com.mibenex.memberapp.viewmodel.getThumbnail

class VideoThumbnailLoader(
    private val model: ExplainerVideoModel,
    private val viewModel: FragmentExplanationVideoListViewModel,
    private val binding: ThemeTextBinding,
) {

    // サムネイルの設定とvisibilityの変更
    suspend fun loadThumbnail() {
        // With no thumbnail URL the slot is left untouched, with neither an image nor the name
        // set.
        val thumbnail = model.thumbnailUrl ?: return
        val bitmap = viewModel.getThumbnail(thumbnail)

        if (bitmap != null) {
            binding.leftIcon.setImageBitmap(bitmap)
            binding.rightIcon.visibility = View.INVISIBLE
        } else {
            binding.setText(model.name)
        }

    }
}
