/*
 * Forwards a click to one of four static toggle methods on the questionnaire fragment. The method
 * is chosen by the integer type fixed at construction. The stored fragment and view model are
 * passed along with the clicked view.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.view.View;

import com.mibenex.memberapp.viewmodel.QuestionnaireViewModel;

public final class LessonAchievementQuestionnaireClickListener implements android.view.View.OnClickListener{
    public final int type;
    public final LessonAchievementQuestionnaireFragment fragment;
    public final QuestionnaireViewModel viewModel;

    public LessonAchievementQuestionnaireClickListener(LessonAchievementQuestionnaireFragment lessonAchievementQuestionnaireFragment, QuestionnaireViewModel questionnaireViewModel, int i) {
        this.type = i;
        this.fragment = lessonAchievementQuestionnaireFragment;
        this.viewModel = questionnaireViewModel;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 select toggleOption2, toggleOption4 and toggleOption6. Every other
        // value, such as 3 or 7, falls through to toggleOption8, so an unexpected type still
        // toggles an option.
        switch (this.type) {
            case 0:
                LessonAchievementQuestionnaireFragment.toggleOption2(this.fragment, this.viewModel, view);
                return;
            case 1:
                LessonAchievementQuestionnaireFragment.toggleOption4(this.fragment, this.viewModel, view);
                return;
            case 2:
                LessonAchievementQuestionnaireFragment.toggleOption6(this.fragment, this.viewModel, view);
                return;
            default:
                LessonAchievementQuestionnaireFragment.toggleOption8(this.fragment, this.viewModel, view);
                return;
        }
    }
}
