/*
 * Lets the user pick one of three achievement search types: Result, Age or History. Each choice
 * calls onSearchTypeSelected and then dismisses the dialog. Every dismissal, including the close
 * button's, ends in onDismiss on the same listener, so a selection produces two callbacks in that
 * order.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.google.crypto.tink.c
import com.mibenex.memberapp.common.AchievementSearchType
import com.mibenex.memberapp.databinding.AbstractTextIconBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment

class AchievementIntroductionSearchDialogFragment: BaseDialogFragment() {

    private lateinit var binding: AbstractTextIconBinding
    var searchTypeListener: SearchTypeListener? = null
    /**
     * Sets searchTypeListener, which receives both the selection and the dismissal callbacks.
     */
    fun setOnDismissListener(l: SearchTypeListener) { searchTypeListener = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(activity)
        binding = AbstractTextIconBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // Close only dismisses, so the listener gets onDismiss without any onSearchTypeSelected.
        c.setOnThrottledClickListener(binding.buttonClose) {
            dismiss()
        }
        // The callback runs before dismiss(), so onSearchTypeSelected reaches the listener ahead
        // of onDismiss.
        c.setOnThrottledClickListener(binding.achievementSearchResult) {
            searchTypeListener?.onSearchTypeSelected(AchievementSearchType.Result)
            dismiss()
        }
        c.setOnThrottledClickListener(binding.achievementSearchAge) {
            searchTypeListener?.onSearchTypeSelected(AchievementSearchType.Age)
            dismiss()
        }
        c.setOnThrottledClickListener(binding.achievementSearchHistory) {
            searchTypeListener?.onSearchTypeSelected(AchievementSearchType.History)
            dismiss()
        }


        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCanceledOnTouchOutside(false)
            this.setContentView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        searchTypeListener?.onDismiss()
    }

    /**
     * A caller that needs to know whether a type was chosen must note an onSearchTypeSelected call
     * before onDismiss arrives.
     */
    interface SearchTypeListener {
        fun onSearchTypeSelected(searchType: AchievementSearchType)
        fun onDismiss()
    }
}
