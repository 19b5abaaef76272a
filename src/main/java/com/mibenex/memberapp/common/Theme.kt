/*
 * Exercise themes with an id and a label; Muscle1, Posture and AbdominalPressure share one label,
 * so tell themes apart by id.
 */
package com.mibenex.memberapp.common

/** 運動のテーマ */
sealed class Theme(val id: Int, val rawValue: String) : BaseSealedClass() {

  /**
   * Id -1 and absent from all, so valueOf returns it only as the fallback.
   */
  object NoSelect : Theme(-1, "未選択")
  object Understand : Theme(1, "楽しんで運動しよう")
  object Enforce : Theme(2, "使う筋肉に力を入れる")
  object Awareness : Theme(3, "使う筋肉を意識")
  object Muscle1 : Theme(4, "腹圧")
  object Pace : Theme(5, "効かせるためのコツ")
  object Posture : Theme(6, "腹圧")
  object Muscle2 : Theme(7, "使っている筋肉")
  object Step : Theme(8, "ゆっくりじわじわ")
  object Upper : Theme(9, "特に上半身を頑張る")
  object Lower : Theme(10, "特に下半身を頑張る")
  object Stomach : Theme(11, "特にお腹を頑張る")
  object AbdominalPressure : Theme(12, "腹圧")
  object ThreePoints : Theme(13, "3つのコツ")
  object LookForChange : Theme(14, "変化を探そう")

  companion object {
    /**
     * Linear search over all; an unknown id such as 0 or 15 gives NoSelect, never null.
     */
    fun valueOf(id: Int) = all.find { it.id == id } ?: NoSelect

    /**
     * Counts 0 to 4 give one theme each; any other count, negatives too, gives the nine themes
     * from Posture on.
     */
    fun getThemes(countId: Int) = when (countId) {
      0 -> listOf(Understand)
      1 -> listOf(Muscle1)
      2 -> listOf(Pace)
      3 -> listOf(Awareness)
      4 -> listOf(Enforce)
      else -> listOf(
        Posture,
        Muscle2,
        Step,
        Upper,
        Lower,
        Stomach,
        AbdominalPressure,
        ThreePoints,
        LookForChange
      )
    }

    val all by lazy { listOf(
      Understand,
      Enforce,
      Awareness,
      Muscle1,
      Pace,
      Posture,
      Muscle2,
      Step,
      Upper,
      Lower,
      Stomach,
      AbdominalPressure,
      ThreePoints,
      LookForChange
    ) }
  }
}
