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
                // Breast is the only part toggled with true; every other branch passes false.
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.breastPain, true)
                // The selection state is refreshed after each toggle so it matches the button just
                // changed.
                fragment.lessonViewModel.updateSelectionState()
            }
            1 -> {
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.backPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
            2 -> {
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.hipPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
            3 -> {
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.abdominalPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
            4 -> {
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.thighPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
            5 -> {
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.legPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
            else -> {
                // Any branch outside 0..5, including negative values, toggles allOverPain.
                fragment.toggleButtonSelect(view, fragment.lessonViewModel.allOverPain, false)
                fragment.lessonViewModel.updateSelectionState()
            }
        }
    }
}
