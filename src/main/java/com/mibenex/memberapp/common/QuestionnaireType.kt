/*
 * Two questionnaire kinds, Variable coded 0 and Verify coded 1.
 */
package com.mibenex.memberapp.common

/** アンケートのタイプ */
sealed class QuestionnaireType(val rawValue: Int) : BaseSealedClass() {
  object Variable : QuestionnaireType(0) // 毎月更新があるアンケート

  object Verify : QuestionnaireType(1) // レス回答後に同じ内容が再表示されるアンケート
}
