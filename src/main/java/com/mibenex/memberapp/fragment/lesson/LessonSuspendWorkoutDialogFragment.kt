/*
 * Shows a dialog with two text buttons that cannot be dismissed by back press or outside taps.
 * Each tap is reported to a Listener, passing this dialog so the listener decides what happens
 * next. onAttach resolves the listener from the target fragment first, then from the host context.
 */
package com.mibenex.memberapp.fragment.lesson

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.TwoTextBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

class LessonSuspendWorkoutDialogFragment: BaseDialogFragment() {
    /**
     * Assigned in onCreateDialog; reading it before then throws.
     */
    lateinit var binding: TwoTextBinding

    interface Listener {
        fun onSuspendWorkoutDialogPositiveClick(dialog: DialogFragment)
        fun onSuspendWorkoutDialogNegativeClick(dialog: DialogFragment)
    }
    /**
     * Must be set before either button is tapped; onAttach sets it only when the target fragment
     * or the context implements Listener.
     */
    lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        val binding = TwoTextBinding.inflate(inflater)
        this.binding = binding
        binding.lifecycleOwner = this
        binding.primaryText.setOnThrottledClickListener {
            listener.onSuspendWorkoutDialogPositiveClick(this)
        }
        binding.secondaryText.setOnThrottledClickListener {
            listener.onSuspendWorkoutDialogNegativeClick(this)
        }
        // Together with setCanceledOnTouchOutside(false), this leaves the listener callbacks as
        // the only way the dialog responds.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(this@LessonSuspendWorkoutDialogFragment.binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = targetFragment
        // The target fragment takes priority over the host context when both implement Listener.
        if (targetFragment is Listener) {
            listener = targetFragment
        } else if (context is Listener) {
            listener = context
        }
    }
}
