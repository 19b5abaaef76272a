/*
 * Shows an editor for an achievement comment passed in through navigation arguments, with a live
 * count of the characters left out of 110. onCreateView inflates the layout, prefills the text,
 * attaches CommentTextWatcher to keep the count current, wires both header icons and then stores
 * the binding. A coroutine on the main dispatcher later focuses the field and raises the keyboard.
 * onDestroyView clears the binding, so queued work and later readers see null.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavArgsLazy
import com.mibenex.memberapp.databinding.EditTextBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AchievementCommentEditFragment : BaseMemberFragment() {

    /**
     * Arguments are parsed on first access, and reading navArgs without an arguments bundle throws
     * IllegalStateException.
     */
    private val navArgs by NavArgsLazy(AchievementCommentEditFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    var binding: EditTextBinding? = null

    /**
     * Dispatchers.Main queues launched blocks on the main thread instead of running them inline,
     * so they run after onCreateView has returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val editBinding: EditTextBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_achievement_comment_edit,
            container,
            false
        )
        editBinding.lifecycleOwner = viewLifecycleOwner

        editBinding.inputField.setText(navArgs.comment, TextView.BufferType.EDITABLE)
        // The counter shows 110 minus the current length, so a 30-character comment shows 80.
        // Nothing here caps the text, so past 110 characters the number turns negative.
        editBinding.errorText.text =
            getString(
                R.string.achievement_own_submit_comment_word_count,
                110 - navArgs.comment.length
            )

        editBinding.inputField.addTextChangedListener(CommentTextWatcher(editBinding, this))
        // This sets the soft input mode of the host activity's whole window, not only this
        // fragment's view.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        editBinding.leftIcon.setOnClickListener(AchievementCommentEditClickListener(this, 0))
        editBinding.rightIcon.setOnClickListener(AchievementCommentEditClickListener(this, 1))
        binding = editBinding

        // Focus the input, move the cursor to the end and show the keyboard
        scope.launch {
            binding?.apply {
                inputField.requestFocus()
                // Places the cursor after the last character of the prefilled comment.
                inputField.setSelection(inputField.text.length)
                val inputMethodManager =
                    baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputMethodManager.showSoftInput(
                    inputField,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class CommentTextWatcher(
        private val binding: EditTextBinding,
        private val fragment: AchievementCommentEditFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Recomputes the same 110-minus-length count as onCreateView on every edit. A null
         * sequence leaves the counter unchanged.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                binding.errorText.text =
                    fragment.getString(
                        R.string.achievement_own_submit_comment_word_count,
                        110 - s.length
                    )
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }
}
