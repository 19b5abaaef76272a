/*
 * Makes a dialog focusable once it is on screen: the dialog is created with FLAG_NOT_FOCUSABLE
 * set, and when it is shown this listener clears that flag and pushes the dialog window's
 * attributes back to the window manager. One class serves eight hosts. Each constructor records a
 * variant number along with the dialog and its host, and onShow switches on that number to cast
 * both back to the types that constructor accepted. Activity hosts supply the WindowManager
 * themselves; fragment hosts supply it through their baseActivity.
 */
package com.mibenex.memberapp.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import com.mibenex.memberapp.fragment.main.ChangePersonalInformationFragment
import com.mibenex.memberapp.fragment.main.ExplanationVideoFragment
import com.mibenex.memberapp.fragment.main.MeasurementGraphContentFragment
import com.mibenex.memberapp.fragment.main.PrivacyPolicyFragment
import com.mibenex.memberapp.fragment.main.RecordedVideoListFragment

/**
 * An instance must be passed to setOnShowListener before show() is called, or onShow never fires
 * and the dialog stays not focusable.
 */
class ClearDialogFlagListener : DialogInterface.OnShowListener {

    /**
     * Set once by the constructor and never changed; it alone decides which casts onShow performs,
     * so it always matches the stored dialog and host types.
     */
    val variant: Int
    /**
     * Typed as Any so that one field can hold either dialog class: variants 0 and 6 store the
     * androidx AlertDialog, and all other variants store the framework AlertDialog.
     */
    val dialog: Any
    /**
     * The activity or fragment showing the dialog, kept only to reach a WindowManager.
     */
    val host: Any

    // [BaseActivity] ind 0
    constructor(dialog: androidx.appcompat.app.AlertDialog, host: BaseActivity) {
        variant = 0
        this.dialog = dialog
        this.host = host
    }

    // [LessonActivity] ind 1
    constructor(dialog: AlertDialog, host: LessonActivity) {
        variant = 1
        this.dialog = dialog
        this.host = host
    }

    // [BaseActivity] ind 2
    constructor(dialog: AlertDialog, host: BaseActivity) {
        // Differs from variant 0 only in taking the framework AlertDialog instead of the androidx
        // one.
        variant = 2
        this.dialog = dialog
        this.host = host
    }

    // [ChangePersonalInformationFragment] ind 3
    constructor(dialog: AlertDialog, host: ChangePersonalInformationFragment) {
        variant = 3
        this.dialog = dialog
        this.host = host
    }

    // [ExplanationVideoFragment] ind 4
    constructor(dialog: AlertDialog, host: ExplanationVideoFragment) {
        variant = 4
        this.dialog = dialog
        this.host = host
    }

    // [MeasurementGraphContentFragment] ind 5
    constructor(dialog: AlertDialog, host: MeasurementGraphContentFragment) {
        variant = 5
        this.dialog = dialog
        this.host = host
    }

    // [PrivacyPolicyFragment] ind 6
    constructor(dialog: androidx.appcompat.app.AlertDialog, host: PrivacyPolicyFragment) {
        variant = 6
        this.dialog = dialog
        this.host = host
    }

    // [RecordedVideoListFragment] ind 7
    constructor(dialog: AlertDialog, host: RecordedVideoListFragment) {
        variant = 7
        this.dialog = dialog
        this.host = host
    }

    /**
     * Runs each time the dialog is shown; the di argument is ignored in favour of the stored
     * dialog.
     */
    override fun onShow(di: DialogInterface) {
        when (variant) {
            0 -> {
                val d  = dialog as androidx.appcompat.app.AlertDialog
                val ca = host as BaseActivity
                // With the flag cleared, the now visible dialog window can take focus and key
                // input.
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = ca.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Re-applies the dialog window's current attributes to its decor view through the
                // host activity's WindowManager.
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            1 -> {
                val d  = dialog as AlertDialog
                val ca = host as LessonActivity
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = ca.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            2 -> {
                val d  = dialog as AlertDialog
                val ca = host as BaseActivity
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = ca.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            3 -> {
                val d  = dialog as AlertDialog
                val fr = host as ChangePersonalInformationFragment
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                // A fragment is not a Context, so the WindowManager is looked up through its
                // baseActivity.
                val wm = fr.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            4 -> {
                val d  = dialog as AlertDialog
                val fr = host as ExplanationVideoFragment
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = fr.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            5 -> {
                val d  = dialog as AlertDialog
                val fr = host as MeasurementGraphContentFragment
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = fr.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            6 -> {
                val d  = dialog as androidx.appcompat.app.AlertDialog
                val fr = host as PrivacyPolicyFragment
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = fr.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
            else -> {
                val d  = dialog as AlertDialog
                val fr = host as RecordedVideoListFragment
                d.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val wm = fr.baseActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.updateViewLayout(d.window?.decorView, d.window?.attributes)
            }
        }
    }
}
