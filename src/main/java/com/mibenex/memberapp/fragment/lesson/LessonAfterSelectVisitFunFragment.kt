/*
 * Builds a screen of three selectable options plus suspend and back controls, bound to a
 * ScoreViewModel requested with this fragment as owner and a FeedbackViewModel requested with the
 * hosting activity as owner. Each time the view is created it re-marks the option held in
 * selectedIndex, gives each option its array position and a ClickRouter listener, then wires the
 * center divider to the suspend-workout dialog and the back control to navigateUp.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.SelectLessonBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ScoreViewModel

class LessonAfterSelectVisitFunFragment : BaseMemberFragment() {
    val lessonAfterSelectVisitFunViewModel by lazy{
        ViewModelFactory({ ScoreViewModel() }, ScoreViewModel::class).get(this)
    }

    companion object {
        const val defaultIndex = 0
    }

    private val navArgs: LessonAfterSelectVisitFunFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDataBinding: SelectLessonBinding =
            SelectLessonBinding.inflate(inflater,
                container,
                false)
        // The cast throws if the fragment has no activity or the application is not a
        // CurvesApplication.
        viewDataBinding.setApplication(activity?.application as CurvesApplication)
        viewDataBinding.setVideoChatViewModel(workoutViewModel)
        viewDataBinding.setLessonSelectViewModel(lessonAfterSelectVisitFunViewModel)
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner

        // Array order fixes each option's index: left is 0, title bar 1, right 2. A null
        // selectedIndex becomes -1, and getOrNull turns -1 or anything above 2 into null, so
        // nothing is marked.
        val views = arrayOf(
            viewDataBinding.pinkButtonLeft, viewDataBinding.titleBar, viewDataBinding.pinkButtonRight
        )

        // Mark the previously chosen option, if any
        views.getOrNull(lessonAfterSelectVisitFunViewModel.selectedIndex.value ?: -1)?.root?.isSelected = true

        views.forEachIndexed { index, it ->
            it.setPosition(index)
            it.container.setOnClickListener(
                    ClickRouter(this,it)
            )
        }

        c.setOnThrottledClickListener(viewDataBinding.pinkButtonCenter.divider) {
            showSuspendWorkoutDialog()
        }

        c.setOnThrottledClickListener(viewDataBinding.backNextButtons.titleText) {
            NavHostFragment.findNavController(this).navigateUp()
        }
        // Back control visibility comes from the backButtonVisible navigation argument.
        viewDataBinding.backNextButtons.setFirstFlag(navArgs.backButtonVisible)

        return viewDataBinding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy, so requireActivity first runs at the binding step in onCreateView, while an activity
     * is attached.
     */
    val workoutViewModel by lazy{
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
}
