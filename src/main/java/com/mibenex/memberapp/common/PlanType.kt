/*
 * Three plan kinds with integer codes 0 through 2.
 */
package com.mibenex.memberapp.common

/** Plan Type */
sealed class PlanType(val rawValue: Int) : BaseSealedClass() {
  object StorePlan : PlanType(0)
  object HousePlan : PlanType(1)
  object DoublePlan : PlanType(2)
}
