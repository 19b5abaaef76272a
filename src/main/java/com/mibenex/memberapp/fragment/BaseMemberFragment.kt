/*
 * Base for member screens. On attach it records the host as a BaseActivity and exposes it through
 * baseActivity. It also listens for the suspend-workout dialog: showSuspendWorkoutDialog makes
 * this fragment the dialog's target, so its button clicks come back to the two callbacks here.
 * popBackStack unwinds the back stack by stackTag, which is the runtime class name of the concrete
 * subclass.
 */
package com.mibenex.memberapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.fragment.lesson.LessonSuspendWorkoutDialogFragment
import kotlin.reflect.jvm.jvmName

abstract class BaseMemberFragment : Fragment(), LessonSuspendWorkoutDialogFragment.Listener {

    /**
     * This is lateinit and is set only in onAttach for the five listed hosts, so reading
     * baseActivity before attach or under any other host throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentActivity: BaseActivity
    /**
     * Each subclass gets its own tag because this is the concrete class's JVM name, not the name
     * of this base class.
     */
    val stackTag = this::class.jvmName

    val baseActivity: BaseActivity
        get() = parentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context type leaves parentActivity unset.
        when (context) {
            is MainActivity,
            is LessonActivity,
            is AppErrorActivity,
            is ErrorActivity,
            is AchievementActivity -> {
                parentActivity = context as BaseActivity
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Setting the target fragment lets the dialog deliver clicks to this Listener. The !! throws
     * if the fragment has no fragment manager.
     */
    fun showSuspendWorkoutDialog() {
        LessonSuspendWorkoutDialogFragment().also { dialog ->
            dialog.setTargetFragment(this, 0)
        }.show(fragmentManager!!, "LessonSuspendWorkoutDialogFragment")
    }

    /**
     * leaveLesson(false) runs only when the host is a LessonActivity, and the dialog is dismissed
     * in every case.
     */
    override fun onSuspendWorkoutDialogPositiveClick(dialogFragment: DialogFragment) {
        (activity as? LessonActivity)?.leaveLesson(false)
        dialogFragment.dismiss()
    }

    override fun onSuspendWorkoutDialogNegativeClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

    fun popBackStack() {
        // INCLUSIVE pops the entry named stackTag as well as everything above it, and only entries
        // with that name are matched.
        requireFragmentManager().popBackStack(stackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
