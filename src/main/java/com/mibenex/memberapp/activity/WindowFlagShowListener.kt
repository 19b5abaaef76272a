/*
 * Restores focus to a dialog after it appears, for whichever activity or fragment showed it. Each
 * constructor overload stores the dialog and its owner and tags the owner's class with a type code
 * from 0 to 8. onShow switches on that code, casts the owner back, clears the not-focusable flag
 * and fetches the WindowManager from the owner's activity. The final updateViewLayout applies the
 * cleared flag to the dialog window already on screen.
 */
package com.mibenex.memberapp.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.main.AchievementIntroductionSubmitDialogFragment
import com.mibenex.memberapp.fragment.main.AchievementPostsFragment
import com.mibenex.memberapp.fragment.main.ExplanationVideoFragment
import com.mibenex.memberapp.fragment.main.MyPageFragment
import com.mibenex.memberapp.fragment.main.ProgramGuideFragment
import com.mibenex.memberapp.fragment.main.SettingFragment
import com.mibenex.memberapp.fragment.main.TimeSavingFragment

class WindowFlagShowListener : DialogInterface.OnShowListener {

    /**
     * Set only by the constructors, so each code always matches the runtime class of target and
     * the casts in onShow hold.
     */
    val type: Int
    val dialog: AlertDialog
    /**
     * Held as Any so one field covers both activities and fragments; type tells onShow how to cast
     * it back.
     */
    val target: Any

    /**
     * Code 0 for the lesson activity, which supplies the WindowManager directly.
     */
    constructor(dialog: AlertDialog, target: LessonActivity) {
        this.type = 0
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: MainActivity) {
        this.type = 1
        this.dialog = dialog
        this.target = target
    }

    /**
     * Code 2, the only fragment case that reaches its activity through Fragment.activity rather
     * than baseActivity.
     */
    constructor(dialog: AlertDialog, target: AchievementIntroductionSubmitDialogFragment) {
        this.type = 2
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: AchievementPostsFragment) {
        this.type = 3
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: ExplanationVideoFragment) {
        this.type = 4
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: MyPageFragment) {
        this.type = 5
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: ProgramGuideFragment) {
        this.type = 6
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: SettingFragment) {
        this.type = 7
        this.dialog = dialog
        this.target = target
    }

    constructor(dialog: AlertDialog, target: TimeSavingFragment) {
        this.type = 8
        this.dialog = dialog
        this.target = target
    }

    // Makes the shown dialog focusable again and re-applies its window layout.
    override fun onShow(p0: DialogInterface?) {
        // Every branch clears the flag before returning the manager, so the layout update below
        // sees the new flags.
        val windowManager = when (type) {
            0 -> {
                val activity: LessonActivity = target as LessonActivity
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            1 -> {
                val activity: MainActivity = target as MainActivity
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            2 -> {
                val activity: Fragment = target as AchievementIntroductionSubmitDialogFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                // Fragment.activity is null when detached, and the cast to WindowManager then
                // throws, so the fragment must be attached when the dialog shows.
                activity.activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            // Codes 3 to 8 assign the fragment to a BaseMemberFragment, which the typed
            // declaration proves each one is, and use its baseActivity.
            3 -> {
                val activity: BaseMemberFragment = target as AchievementPostsFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            4 -> {
                val activity: BaseMemberFragment = target as ExplanationVideoFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            5 -> {
                val activity: BaseMemberFragment = target as MyPageFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            6 -> {
                val activity: BaseMemberFragment = target as ProgramGuideFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            7 -> {
                val activity: BaseMemberFragment = target as SettingFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
            else -> {
                val activity: BaseMemberFragment = target as TimeSavingFragment
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                activity.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }
        }
        // Passes the dialog's own decor view and attributes, so the change made by clearFlags
        // reaches the window that is already attached.
        windowManager.updateViewLayout(dialog.window?.decorView, dialog.window?.attributes)
    }
}
