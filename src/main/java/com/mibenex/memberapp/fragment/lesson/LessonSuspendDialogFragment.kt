package com.mibenex.memberapp.fragment.lesson

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.mibenex.memberapp.databinding.ShareButtonBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

/**
 * Non-cancelable suspend dialog; the only ways out are its three buttons.
 */
class LessonSuspendDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ShareButtonBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks back-press dismissal so a choice must be made through a button.
        isCancelable = false
        // Binding is inflated before super.onCreateDialog so the content view is ready to set on
        // the new dialog.
        binding = ShareButtonBinding
            .inflate(LayoutInflater.from(activity), null, false)
            .apply {
                setLifecycleOwner(this@LessonSuspendDialogFragment)
                layoutLeft.tvButton.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 0))
                layoutRight.tvButton.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 1))
                tvNeutral.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 2))
            }


        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.run {
            // Must be requested before setContentView, or the window rejects the feature.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside taps are blocked too, matching isCancelable = false.
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_REQUEST = 0
    }
}
