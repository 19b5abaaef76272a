/*
 * Has no members; ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment's constructor takes
 * it as a parameter type.
 */
package com.mibenex.memberapp.fragment.main;

public class MonthlyGoalCountFragmentDirections {
}
