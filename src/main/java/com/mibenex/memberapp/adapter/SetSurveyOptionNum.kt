package com.mibenex.memberapp.adapter

// 選んだ番号をセットする関数
class SetSurveyOptionNum (private val target: SurveyQuestionAdapter) : (Int) -> Unit {
    /**
     * Stores the chosen number in the answer slot of the selected tab, then records it as the
     * current selection.
     */
    override fun invoke(selectedNumber: Int) {
        // 選択されているtabにより、各属性の値に選んだ番号を設定
        when (target.selectedIndex) {
            0 -> {
                target.answer.setAnswer1(selectedNumber)
            }
            1 -> {
                target.answer.setAnswer2(selectedNumber)
            }
            2 -> {
                target.answer.setAnswer3(selectedNumber)
            }
            3 -> {
                target.answer.setAnswer4(selectedNumber)
            }
            4 -> {
                target.answer.setAnswer5(selectedNumber)
            }
        }
        target.viewModel.optionSelection.setNum(selectedNumber)
    }
}
