/*
 * Extension helpers on threetenbp LocalDate for week alignment, pattern formatting and comparisons
 * with today or another date. Every check against today reads the clock through LocalDate.now(),
 * so the result depends on the device's default time zone.
 */
package com.mibenex.memberapp.extension

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

/**
 * 週の始まりを日曜日として、その週の日曜日の日付を返す
 */
fun LocalDate.withSundayStartOfWeek(startDayOfWeek: DayOfWeek): LocalDate {
    return when (startDayOfWeek) {
        // Setting the Sunday-start day-of-week field to 1 moves to that week's Sunday: a Wednesday
        // goes back three days, and a Sunday stays unchanged.
        DayOfWeek.SUNDAY -> with(WeekFields.SUNDAY_START.dayOfWeek(), 1)
        else -> throw IllegalArgumentException("startDayOfWeek is allowed Sunday on this app.")
    }
}

/**
 * 今日の日付かを判定する
 */
fun LocalDate.isSameDayAsToday(): Boolean {
    val today = LocalDate.now()
    // Matching year and day-of-year is the same as full date equality.
    return year == today.year && dayOfYear == today.dayOfYear
}

/**
 * パターンによってフォーマットする
 * @param pattern String Date型をどのような文字列に整形するか
 * @return String 整形した文字列
 *
 */
fun LocalDate.format(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern).format(this)

/**
 * 今日かその前の日か
 */
fun LocalDate.isTodayOrBefore(): Boolean = this.compareTo(LocalDate.now()) == 0 || this.isBefore(LocalDate.now())

/**
 * Same result as !isAfter(targetDate); the next function is the same as !isBefore(targetDate).
 */
fun LocalDate.isSameOrBefore(targetDate: LocalDate): Boolean = compareTo(targetDate) == 0 || isBefore(targetDate)

fun LocalDate.isSameOrAfter(targetDate: LocalDate): Boolean = compareTo(targetDate) == 0 || isAfter(targetDate)


/**
 * 今日かの確認
 */
fun LocalDate.isToday(): Boolean = this.compareTo(LocalDate.now()) == 0

object DateExtension {
    /** The first-login period is the day of the first login, as the terms screen counts it. */
    fun isWithinFirstLoginPeriod(firstLoginDate: LocalDate) = firstLoginDate.isToday()
}
