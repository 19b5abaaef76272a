/*
 * Handles a tap on one of a survey question's five options. A tap on the option that is already
 * selected is ignored. Otherwise all five options in the holder's view are deselected, the tapped
 * layout is selected, and its number is passed to the holder's setOptionNum callback.
 */
package com.mibenex.memberapp.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mibenex.memberapp.store.R

class OptionClickListener(
    private val layout: ConstraintLayout,
    private val holder: VariableQuestionnairePagerAdapter.SurveyQuestionHolder,
    private val optionNum: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (layout.isSelected) return
        holder.view.findViewById<View>(R.id.option1).isSelected = false
        holder.view.findViewById<View>(R.id.option2).isSelected = false
        holder.view.findViewById<View>(R.id.option3).isSelected = false
        holder.view.findViewById<View>(R.id.option4).isSelected = false
        holder.view.findViewById<View>(R.id.option5).isSelected = false
        layout.isSelected = true
        holder.setOptionNum(optionNum)
    }
}
