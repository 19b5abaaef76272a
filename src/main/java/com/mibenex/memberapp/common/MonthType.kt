/*
 * Closed set of three relative month choices that carry no data.
 */
package com.mibenex.memberapp.common

sealed class MonthType : BaseSealedClass() {
    object ThisMonth : MonthType()
    object PrevMonth : MonthType()
    object NextMonth : MonthType()
}
