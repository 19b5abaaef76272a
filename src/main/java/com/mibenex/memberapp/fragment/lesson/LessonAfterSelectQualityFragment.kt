/*
 * Builds the post-lesson quality choice screen from a data-binding layout, wiring in a
 * FeedbackViewModel scoped to the activity and a ProgressViewModel scoped to this fragment.
 * onCreateView restores the highlighted option from the progress value, gives each of the three
 * option views its index and a ClickRouter, and hooks up the suspend and back controls.
 * onDestroyView drops the binding, so the fragment holds no views after its view is gone.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.MainLayoutBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LessonAfterSelectQualityFragment : BaseMemberFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    private var binding: MainLayoutBinding? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance;
     * requireActivity throws if this is first read before the fragment is attached.
     */
    internal val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    internal val lessonAfterSelectQualityViewModel: ProgressViewModel by lazy {
        ViewModelFactory({ ProgressViewModel() }, ProgressViewModel::class).get(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = MainLayoutBinding.inflate(inflater, container, false)

        binding?.setApplication(activity?.application as CurvesApplication)
        binding?.setStateViewModel(workoutViewModel)
        binding?.setViewModel(lessonAfterSelectQualityViewModel)
        // The view lifecycle owner is used rather than the fragment, so bound LiveData stops
        // updating when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        // Array order sets each option's index: secondInclude is 0, firstInclude 1 and
        // thirdInclude 2. A null progress value becomes -1, and getOrNull then returns null, so no
        // option is highlighted; an out-of-range value does the same.
        val menuItems = arrayOf(binding?.secondInclude, binding?.firstInclude, binding?.thirdInclude)

        // 選択中の項目を選択状態にする
        menuItems.getOrNull(lessonAfterSelectQualityViewModel.value.value ?: -1)?.root?.isSelected = true

        menuItems.forEachIndexed { index, menuItem ->
            if (menuItem != null) {
                menuItem.setState(index)
                // If the container is null, the item still gets its index but has no click
                // handler.
                menuItem.container?.setOnClickListener(ClickRouter(this, menuItem))
            }
        }

        // 中断ボタンのタップで中断ダイアログを表示
        binding?.footerInclude?.divider?.let { suspendButton ->
            com.google.crypto.tink.c.setOnThrottledClickListener(suspendButton) {
                // Tapping the footer divider opens the suspend dialog, through the throttled click
                // helper.
                showSuspendWorkoutDialog()
            }
        }

        /**
         * 戻るボタンのタップイベント
         */
        binding?.fourthInclude?.titleText?.let { titleText ->
            com.google.crypto.tink.c.setOnThrottledClickListener(titleText) {
                // Pops back to the previous destination in the navigation graph.
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
