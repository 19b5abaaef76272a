/*
 * Forwards the introduction dialog's dismiss callback to the everyone-tab fragment it was built
 * with, calling the companion's resetToSecondStart on that fragment each time the dialog reports a
 * dismissal.
 */
package com.mibenex.memberapp.fragment.main;

public final class AchievementIntroductionDismissListener implements AchievementIntroductionDoLikeDialogFragment.DismissListener {
    public final AchievementTabEveryoneFragment fragment;

    @Override
    public void onDismiss() {
        AchievementTabEveryoneFragment.Companion.resetToSecondStart(this.fragment);
    }

    public AchievementIntroductionDismissListener(AchievementTabEveryoneFragment achievementTabEveryoneFragment) {
        this.fragment = achievementTabEveryoneFragment;
    }
}
