/*
 * Shows explanation videos for the workout type passed as a navigation argument in four choice
 * slots. The view model's video list is requested once the view is created, and its observer
 * reveals the slot matching each entry's index. For that slot it loads the thumbnail in a
 * coroutine on a main-thread scope the fragment owns, and it binds a click handler that opens the
 * video. onDestroyView cancels those coroutines.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.databinding.ChoiceGroupBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentExplanationVideoListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.mibenex.memberapp.viewmodel.getVideoList

class ExplanationVideoListFragment : BaseMemberFragment() {

    private val args: ExplanationVideoListFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This scope lives as long as the fragment rather than its view, so its jobs must be cancelled
     * by hand when the view goes.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val viewModel: FragmentExplanationVideoListViewModel by lazy {
        ViewModelFactory(
            { FragmentExplanationVideoListViewModel(baseActivity) },
            FragmentExplanationVideoListViewModel::class,
        ).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binder = ChoiceGroupBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        com.google.crypto.tink.c.setOnThrottledClickListener(binder.commonButton.commonButtonBack) { findNavController().navigateUp() }

        val explanationWorkoutType = args.explanationWorkoutType
        // Entry i of the list binds to themes[i], so a three-entry list reveals only the first
        // three slots.
        val themes = arrayOf(binder.choiceOne, binder.choiceTwo, binder.choiceThree, binder.choiceFour)

        lifecycleScope.launch { viewModel.getVideoList(explanationWorkoutType) }

        viewModel.videoList.observe(viewLifecycleOwner) { list ->
            list?.forEachIndexed { index, data ->
                themes[index].rootLayout.isVisible = true

                // Thumbnail loads still under way are cancelled with the view.
                scope.launch {
                    VideoThumbnailLoader(data, viewModel, themes[index]).loadThumbnail()
                }

                com.google.crypto.tink.c.setOnThrottledClickListener(themes[index].rootLayout, VideoItemClickListener(data, this@ExplanationVideoListFragment))
            }
        }

        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cancelChildren stops pending loads but keeps the scope's Job active, so a later
        // onCreateView can still launch on it.
        scope.coroutineContext.cancelChildren()
    }




}
