/*
 * Turns a tap on one blue-reason button into a ButtonSelectStatusByCondition value, chosen by this
 * listener's fixed branch index, and passes it to the fragment's onConditionSelected.
 */
package com.mibenex.memberapp.fragment.lesson

import android.view.View
import com.mibenex.memberapp.common.ButtonSelectStatusByCondition

/**
 * Blue-reason condition click listener for [LessonSelectBlueReasonFragment].
 *
 * [branch] mapping: 0=Pain, 1=Tired, 2=Depressed, else=Other.
 */
class BlueReasonClickListener(
    val fragment: LessonSelectBlueReasonFragment,
    val branch: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val condition = when (branch) {
            0 -> ButtonSelectStatusByCondition.Pain
            1 -> ButtonSelectStatusByCondition.Tired
            2 -> ButtonSelectStatusByCondition.Depressed
            else -> ButtonSelectStatusByCondition.Other
        }
        // The condition depends only on branch and never on the tapped view, so each button needs
        // its own listener instance.
        fragment.onConditionSelected(condition)
    }
}
