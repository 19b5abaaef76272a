/*
 * Builds a three-option selection screen from a data-bound layout, wiring an activity-scoped
 * FeedbackViewModel and a fragment-scoped TabViewModel into the binding. After inflation it marks
 * the option matching the TabViewModel's selected index, then gives each option its position and a
 * click listener. It also attaches handlers that open the suspend-workout dialog or navigate up.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.ColorSelectBaseBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.TabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LessonAfterSelectHabitFragment : BaseMemberFragment() {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var binding: ColorSelectBaseBinding? = null
    internal val workoutViewModel by lazy {
        // Provided against the activity, so this instance is shared with other fragments of the
        // same activity rather than living only as long as this screen.
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).provide(requireActivity())
    }
    val lessonAfterSelectHabitViewModel by lazy {
        // Provided against this fragment, so the selection state lives with this screen only.
        ViewModelFactory({ TabViewModel() }, TabViewModel::class).provide(this)
    }

    companion object {
        const val firstIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ColorSelectBaseBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setApplication((activity?.application as CurvesApplication))
            setViewModel(workoutViewModel)
            setThemeViewModel(lessonAfterSelectHabitViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        // Array order defines each option's position: colorButtonTwo is 0, colorButtonOne is 1 and
        // colorButtonThree is 2.
        val binds = arrayOf(
            binding?.colorButtonTwo,
            binding?.colorButtonOne,
            binding?.colorButtonThree
        )
        // A null selection becomes -1, and getOrNull returns null for it, so no option is marked;
        // an index of 1 marks colorButtonOne.
        binds.getOrNull(lessonAfterSelectHabitViewModel.selectedIndex.value ?: -1)?.root?.isSelected =
            true
        for (i in binds.indices) {
            // Skipping a null entry leaves the other options' positions unchanged.
            val bind = binds[i] ?: continue
            bind.setPosition(i)
            bind.container?.setOnClickListener(BindingClickListener(this, bind))
        }

        binding?.titleBar?.divider?.let {
            c.setOnThrottledClickListener(it) {
                showSuspendWorkoutDialog()
            }
        }

        binding?.backNextButtons?.titleText?.let {
            c.setOnThrottledClickListener(it) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment holding the destroyed view hierarchy, so any
        // later read of binding must handle null.
        binding = null
    }
}
