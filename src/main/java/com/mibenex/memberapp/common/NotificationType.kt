/*
 * Notification kinds with integer codes; convert maps a code back to its object and throws
 * IllegalArgumentException for anything but 0, 1, 2, 3 or 99, for example 4.
 */
package com.mibenex.memberapp.common

/** 通知タイプ */
sealed class NotificationType(val rawValue: Int) : BaseSealedClass() {
  object All : NotificationType(0)
  object ExerciseReminder : NotificationType(1)
  object ExerciseRetention : NotificationType(2)
  object ExerciseLeaveAlone : NotificationType(3)
  object AllDelete : NotificationType(99)

  companion object {
    /**
     * Built once on first use, and holds only ExerciseReminder and ExerciseRetention.
     */
    val all by lazy {
      listOf(
        ExerciseReminder,
        ExerciseRetention
      )
    }

    fun convert(rawValue: Int): NotificationType {
      return when (rawValue) {
        All.rawValue -> All
        ExerciseReminder.rawValue -> ExerciseReminder
        ExerciseRetention.rawValue -> ExerciseRetention
        ExerciseLeaveAlone.rawValue -> ExerciseLeaveAlone
        AllDelete.rawValue -> AllDelete
        else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
      }
    }
  }
}
