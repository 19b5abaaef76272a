/*
 * Builds a modal dialog that lists the choices for one search category (result, age or history)
 * and reports the tapped choice back to the fragment that opened it. The category and the current
 * selection arrive as serialized arguments. The category picks a title and a string array, and
 * each array entry becomes its own row bound to an AchievementSearchCondition. Tapping a row sends
 * that row's condition in an Intent extra to the target fragment's onActivityResult with
 * RESULT_OK, then closes the dialog.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.common.AchievementSearchType
import com.mibenex.memberapp.databinding.LinearTextBinding
import com.mibenex.memberapp.databinding.SearchConditionBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R

class AchievementSearchDialogFragment: BaseDialogFragment() {

    private lateinit var binding: LinearTextBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_achievement_search, null, false)

        // Both arguments are cast to non-null types, so a missing "searchType" or "selectedIndex"
        // throws here.
        val searchType = arguments?.getSerializable("searchType") as AchievementSearchType
        val selectedIndex = arguments?.getSerializable("selectedIndex") as AchievementSearchCondition

        val searchCondition = mutableListOf<SearchConditionBinding>()

        when (searchType) {
            AchievementSearchType.Result -> binding.titleText.text = getString(R.string.achievement_posts_result)
            AchievementSearchType.Age -> binding.titleText.text = getString(R.string.achievement_posts_age)
            AchievementSearchType.History -> binding.titleText.text = getString(R.string.achievement_posts_history)
        }

        // The array chosen here fixes both how many rows appear and their labels, in array order.
        val conditionResources = when (searchType) {
            AchievementSearchType.Result -> resources.getStringArray(R.array.achievement_search_dialog_result)
            AchievementSearchType.Age -> resources.getStringArray(R.array.achievement_search_dialog_age)
            AchievementSearchType.History -> resources.getStringArray(R.array.achievement_search_dialog_history)
        }

        // The last entry always maps to the "99" condition value
        for(index in conditionResources.indices) {
            // Inflating with attachToRoot true adds each row to binding.container as soon as it is
            // created, so the row order follows the array.
            val conditionBinding = DataBindingUtil.inflate<SearchConditionBinding>(LayoutInflater.from(activity), R.layout.parts_achievement_search_dialog, binding.container, true)
            // The other rows get their one-based position as the code, so a four-label array maps
            // to "1", "2", "3" and "99".
            val condition = AchievementSearchCondition.convert(searchType, if (index == conditionResources.lastIndex) "99" else "${index+1}")
            conditionBinding.searchCondition = condition
            conditionBinding.lifecycleOwner = this
            conditionBinding.resultText.text = conditionResources[index]
            // Rows are highlighted by equality with the condition passed in; if none matches,
            // every row keeps the default background.
            conditionBinding.resultText.setBackgroundResource(if (selectedIndex == condition) {
                R.drawable.background_parts_achievement_search_dialog_selected
            } else {
                R.drawable.background_parts_achievement_search_dialog_default
            })
            searchCondition.add(conditionBinding)
        }

        // Listeners are attached only after every row exists, and each one reads the condition
        // stored on its own binding, so a tap returns that row's condition.
        searchCondition.forEach { partsBinding ->
            partsBinding.root.setOnThrottledClickListener {
                // If no target fragment was set, nothing is delivered, but the dialog still
                // closes.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
                    putExtra("searchCondition", partsBinding.searchCondition)
                })
                dismiss()
            }
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before setContentView on the next lines, or the
        // window rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside does not cancel the dialog, so a row tap is the normal way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        return dialog
    }
}
