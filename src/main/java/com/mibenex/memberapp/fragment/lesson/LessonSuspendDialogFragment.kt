/*
 * Builds the suspend dialog from data-bound content. The left button, right button and icon are
 * wired to LessonSuspendClickListener cases 0, 1 and 2. The dialog cannot be cancelled by back or
 * by an outside touch, so only those three controls close it.
 */
package com.mibenex.memberapp.fragment.lesson

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.databinding.ShareButtonBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

class LessonSuspendDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ShareButtonBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // The view is inflated with no parent and attachToRoot false, because it becomes the
        // dialog's content later through setContentView.
        binding = DataBindingUtil
            .inflate<ShareButtonBinding>(LayoutInflater.from(activity), R.layout.fragment_dialog_lesson_suspend_data, null, false)
            .apply {
                setLifecycleOwner(this@LessonSuspendDialogFragment)
                leftButton.label.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 0))
                rightButton.label.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 1))
                icon.setOnClickListener(LessonSuspendClickListener(this@LessonSuspendDialogFragment, 2))
            }


        // The binding is created first so that binding.root exists when setContentView runs below.
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.run {
            // requestWindowFeature must be called before setContentView, or Android throws when
            // the feature is requested after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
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
