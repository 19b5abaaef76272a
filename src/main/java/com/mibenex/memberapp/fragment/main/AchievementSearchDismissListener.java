package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.common.AchievementPopupStatus;
import com.mibenex.memberapp.common.AchievementSearchCondition;

/**
 * When the search dialog closes, marks the everyone tab as searching and publishes the chosen
 * condition.
 */
public final class AchievementSearchDismissListener implements AchievementSearchDialogFragment.SearchDismissListener {
    public final AchievementSearchCondition condition;
    public final AchievementTabEveryoneFragment fragment;

    public AchievementSearchDismissListener(AchievementTabEveryoneFragment achievementTabEveryoneFragment, AchievementSearchCondition achievementSearchCondition) {
        this.fragment = achievementTabEveryoneFragment;
        this.condition = achievementSearchCondition;
    }

    @Override
    public void onDismiss() {
        // The status is set before the condition is published. Anything that reacts to the new
        // condition therefore already sees Searching.
        this.fragment.popupStatus = AchievementPopupStatus.Searching.INSTANCE;
        this.fragment.getViewModel().searchCondition.setValue(this.condition);
    }
}
