/*
 * Pain body parts, each carrying the string used as its JSON name.
 */
package com.mibenex.memberapp.common

/** 痛み部位 */
sealed class PainPart(val jsonName: String) : BaseSealedClass() {
  object Nothing : PainPart("nothing")
  object Shoulder : PainPart("shoulder")
  object Crotch : PainPart("hip_joint")
  object Waist : PainPart("waist")
  object Wrist : PainPart("wrist")
  object Knee : PainPart("knee")
  object Other : PainPart("misc")

  /**
   * Appends a suffix to the JSON name, so Crotch gives "hip_joint_status".
   */
  fun partName() = "${jsonName}_status"

  companion object {
    /**
     * A getter, so a new list is built on each read; Nothing is left out.
     */
    val all get() = listOf(
      Shoulder,
      Crotch,
      Waist,
      Wrist,
      Knee,
      Other
    )
  }
}
