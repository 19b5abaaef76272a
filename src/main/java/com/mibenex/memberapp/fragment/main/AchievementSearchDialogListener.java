/*
 * Reacts to the achievement search-type dialog for the everyone tab. Each pick or dismissal first
 * calls resetToSecondStart on the held fragment, and a pick then reopens the fragment's search
 * dialog for that type. The selected type chooses both the current condition from the fragment's
 * view model and the header button the dialog is shown against. Types other than Result, Age and
 * History end right after the reset and open nothing.
 */
package com.mibenex.memberapp.fragment.main;

import android.widget.ImageView;

import com.mibenex.memberapp.common.AchievementSearchCondition;
import com.mibenex.memberapp.common.AchievementSearchType;
import com.mibenex.memberapp.databinding.ListHeaderBinding;

import java.util.Objects;

public final class AchievementSearchDialogListener implements AchievementIntroductionSearchDialogFragment.SearchTypeListener {
    public final AchievementTabEveryoneFragment fragment;

    @Override
    public void onSearchTypeSelected(AchievementSearchType searchType) {
        AchievementTabEveryoneFragment.Companion.resetToSecondStart(fragment);
        // type is reassigned as each branch is tried, so by the showSearchDialog call it holds the
        // matched type.
        AchievementSearchType type = AchievementSearchType.Result.INSTANCE;
        ImageView view = null;
        AchievementTabEveryoneFragment target;
        AchievementSearchCondition condition;
        if (searchType.equals(type)) {
            target = fragment;
            // requireNonNull throws if the view model's condition holds no value yet, so a
            // condition must be set before the dialog can reopen.
            condition = (AchievementSearchCondition) Objects.requireNonNull(target.getAchievementTabEveryoneViewModel().resultCondition.getValue());
            ListHeaderBinding binding = fragment.viewBinding;
            if (binding != null) {
                view = binding.resultSearchButton;
            }
        } else {
            type = AchievementSearchType.Age.INSTANCE;
            if (searchType.equals(type)) {
                target = fragment;
                condition = (AchievementSearchCondition) Objects.requireNonNull(target.getAchievementTabEveryoneViewModel().ageCondition.getValue());
                ListHeaderBinding binding = fragment.viewBinding;
                if (binding != null) {
                    view = binding.ageSearchButton;
                }
            } else {
                type = AchievementSearchType.History.INSTANCE;
                if (!searchType.equals(type)) {
                    return;
                }
                target = fragment;
                condition = (AchievementSearchCondition) Objects.requireNonNull(target.getAchievementTabEveryoneViewModel().historyCondition.getValue());
                ListHeaderBinding binding = fragment.viewBinding;
                if (binding != null) {
                    view = binding.historySearchButton;
                }
            }
        }
        // view stays null when viewBinding is null, so this throws instead of showing the dialog
        // without a button to anchor to.
        Objects.requireNonNull(view);
        target.showSearchDialog(type, condition, view);
    }

    public AchievementSearchDialogListener(AchievementTabEveryoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        AchievementTabEveryoneFragment.Companion.resetToSecondStart(fragment);
    }
}
