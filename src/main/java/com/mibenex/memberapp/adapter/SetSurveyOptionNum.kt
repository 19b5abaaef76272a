/*
 * Serves as an (Int) -> Unit callback that stores a chosen option number into one of answer1 to
 * answer5 of target.surveyAnswer, picked by target.selectedIndex (0 to 4), then publishes the
 * number to target.viewModel.optionSelection.
 */
package com.mibenex.memberapp.adapter

// 選んだ番号をセットする関数
class SetSurveyOptionNum (private val target: SurveyQuestionAdapter) : (Int) -> Unit {
    override fun invoke(selectedNumber: Int) {
        // 選択されているtabにより、各属性の値に選んだ番号を設定
        when (target.selectedIndex) {
            0 -> {
                target.surveyAnswer.answer1 = selectedNumber
            }
            1 -> {
                target.surveyAnswer.answer2 = selectedNumber
            }
            2 -> {
                target.surveyAnswer.answer3 = selectedNumber
            }
            3 -> {
                target.surveyAnswer.answer4 = selectedNumber
            }
            4 -> {
                target.surveyAnswer.answer5 = selectedNumber
            }
        }
        // Runs for every index, including ones outside 0 to 4 for which no answer field was
        // written above.
        target.viewModel.optionSelection.value = selectedNumber
    }
}
