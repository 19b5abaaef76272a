/*
 * Handles button clicks for several fragments and one dialog in a single class. Each public
 * constructor pairs its argument with a fixed kind, and onClick casts the stored target back
 * according to that kind. The actions are saving the chosen achievement icon and going up, closing
 * the dialog, reloading a video list, deleting the last typed character, returning home, or
 * opening the web page named by a string resource.
 */
package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.getVideoList

class FragmentClickListener private constructor ( val kind: Int, val target: Any) :
    View.OnClickListener{

    constructor(fragment: AchievementIconSelectFragment): this(0, fragment)

    constructor(dialog: AchievementTutorialSearchConditionDialogFragment): this(1, dialog)
    constructor(fragment: ExplanationPartsListFragment): this(2, fragment)
    constructor(fragment: MonthlyGoalCountFragment): this( 3,fragment)
    constructor(fragment: MyPageFragment): this(4, fragment)
    constructor(fragment: PasswordLoginFragment): this(5, fragment)

    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val fragment = target as AchievementIconSelectFragment
                // A zero selection is not written, so the stored icon type stays as before; either
                // way the screen closes by navigating up.
                if (fragment.selectedIconType != 0) {
                    fragment.prefs.achievementUserIconType = fragment.selectedIconType
                }
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateUp()
            }
            1 -> {
                val dialog = target as AchievementTutorialSearchConditionDialogFragment
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as ExplanationPartsListFragment
                val l = ExplanationPartsListFragment.DEFAULT_VALUE
                val viewModel = fragment.explanationPartsListViewModel
                // The load runs in the view model's scope, so it is cancelled when that view model
                // is cleared, not when this view goes away.
                viewModel.viewModelScope.launch { viewModel.getVideoList() }
            }
            3 -> {
                val fragment = target as MonthlyGoalCountFragment
                val text = fragment.monthlyGoalCountViewModel.data.value ?: ""
                // Removes the last character of the input like a backspace; empty text stays
                // empty.
                val s = text.dropLast(1)
                fragment.monthlyGoalCountViewModel.data.value = s
            }
            4 -> {
                val fragment = target as MyPageFragment
                val k = MyPageFragment.initialState
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_myPageFragment_to_homeFragment, null)
            }
            else -> {
                val fragment = target as PasswordLoginFragment
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(fragment.getString(R.string.request_url_mibenex_ex_not_member))
                )
                // The browser is started only when some activity can handle the VIEW intent, so a
                // device without one does nothing instead of throwing ActivityNotFoundException.
                intent.resolveActivity(fragment.requireActivity().packageManager)?.let {
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
