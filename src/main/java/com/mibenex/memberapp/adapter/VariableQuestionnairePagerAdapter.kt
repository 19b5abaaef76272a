/*
 * Pages through the questions of one SurveyModel, one question per item, each with a sentence and
 * up to five options. Creating a holder writes the survey id and answer bounds into the shared
 * surveyAnswer and gives the holder a SetSurveyOptionNum built on this adapter. Binding fills in
 * the texts and gives each shown option an OptionClickListener. A tap therefore runs
 * OptionClickListener, which updates the selection in the holder's view and calls the holder's
 * setOptionNum with that option's number.
 */
package com.mibenex.memberapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mibenex.memberapp.api.request.SurveyAnswer
import com.mibenex.memberapp.model.survey.SurveyModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.SurveyViewModel

/** The name the questionnaire screen and SetSurveyOptionNum know this adapter by. */
typealias SurveyQuestionAdapter = VariableQuestionnairePagerAdapter

class VariableQuestionnairePagerAdapter(
    private val survey: SurveyModel,
    val viewModel: SurveyViewModel,
    private val answerMin: Int?,
    private val answerMax: Int?,
) : RecyclerView.Adapter<VariableQuestionnairePagerAdapter.SurveyQuestionHolder>() {
    /**
     * Starts at 0, and nothing in this adapter changes it.
     */
    var selectedIndex: Int = 0
    /**
     * All eight fields start null. The survey id and answer bounds are filled in only once the
     * first holder is created, and the other fields stay null until other code sets them.
     */
    var surveyAnswer: SurveyAnswer = SurveyAnswer(null, null, null, null, null, null, null, null)

    override fun getItemCount(): Int = survey.surveyQuestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyQuestionHolder {
        // These three writes repeat for every holder that is created, each time with the same
        // values.
        surveyAnswer.surveyId = survey.id
        surveyAnswer.answerMin = answerMin
        surveyAnswer.answerMax = answerMax
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.parts_answer_list,
            parent,
            false
        )
        // A chosen option number is stored in the answer slot of selectedIndex and in the view model.
        return SurveyQuestionHolder(rootView, SetSurveyOptionNum(this))
    }

    override fun onBindViewHolder(holder: SurveyQuestionHolder, position: Int) {
        val selectedQuestion = survey.surveyQuestions[position]
        holder.view.findViewById<TextView>(R.id.sentence_text).apply {
            text = selectedQuestion.sentence
        }
        // Option numbers 1 to 5 match the views option1 to option5, which are the same views that
        // OptionClickListener deselects.
        holder.bindOption(
            holder.view.findViewById(R.id.option1),
            selectedQuestion.option1,
            1
        )
        holder.bindOption(
            holder.view.findViewById(R.id.option2),
            selectedQuestion.option2,
            2
        )
        holder.bindOption(
            holder.view.findViewById(R.id.option3),
            selectedQuestion.option3,
            3
        )
        holder.bindOption(
            holder.view.findViewById(R.id.option4),
            selectedQuestion.option4,
            4
        )
        holder.bindOption(
            holder.view.findViewById(R.id.option5),
            selectedQuestion.option5,
            5
        )
    }

    class SurveyQuestionHolder(
        val view: View,
        val setOptionNum: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {
        fun bindOption(layout: ConstraintLayout, optionText: String, optionNumber: Int) {
            // An empty text hides the option with GONE, so it takes no space. A shown option gets
            // a new listener on each bind, which replaces any earlier one.
            if (optionText.isEmpty()) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
                layout.findViewById<TextView>(R.id.option_text).apply {
                    text = optionText
                }
                layout.setOnClickListener(
                    OptionClickListener(
                        layout,
                        this,
                        optionNumber
                    )
                )
            }
        }
    }
}
