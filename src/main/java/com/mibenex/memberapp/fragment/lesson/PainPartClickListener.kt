package com.mibenex.memberapp.fragment.lesson

import android.view.View

/**
 * Pain-part selection toggles in [LessonSelectPainPartFragment].
 *
 * [branch] selects which pain part is toggled; only branch 0 passes `true` to the toggle.
 * After each toggle the view model's selection state is updated.
 */
class PainPartClickListener(
    val fragment: LessonSelectPainPartFragment,
    val branch: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                // "Nothing" is the only part toggled with true; every other branch passes false.
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button1, true)
                // The selection state is refreshed after each toggle so it matches the button just
                // changed.
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            1 -> {
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button2, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            2 -> {
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button3, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            3 -> {
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button4, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            4 -> {
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button5, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            5 -> {
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button6, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
            else -> {
                // Any branch outside 0..5, including negative values, toggles button7.
                fragment.toggleButtonSelect(view, fragment.lessonSelectPainPartViewModel.button7, false)
                fragment.lessonSelectPainPartViewModel.updateAnyButtonOn()
            }
        }
    }
}
