/*
 * Sends a click to one of the odd-numbered static toggle methods on the questionnaire fragment.
 * The type given at construction picks the method, and the call receives the stored fragment, the
 * view model and the clicked view.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.view.View;

import com.mibenex.memberapp.viewmodel.QuestionnaireViewModel;

public final class LessonAchievementQuestionnaireOtherClickListener implements android.view.View.OnClickListener{
    public final int type;
    public final LessonAchievementQuestionnaireFragment fragment;
    public final QuestionnaireViewModel viewModel;

    public LessonAchievementQuestionnaireOtherClickListener(LessonAchievementQuestionnaireFragment lessonAchievementQuestionnaireFragment, QuestionnaireViewModel questionnaireViewModel, int i) {
        this.type = i;
        this.fragment = lessonAchievementQuestionnaireFragment;
        this.viewModel = questionnaireViewModel;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 map to toggleOption1, toggleOption3 and toggleOption5. Any other value,
        // for example 3 or -1, reaches toggleOption7 through the default case.
        switch (this.type) {
            case 0:
                LessonAchievementQuestionnaireFragment.toggleOption1(this.fragment, this.viewModel, view);
                return;
            case 1:
                LessonAchievementQuestionnaireFragment.toggleOption3(this.fragment, this.viewModel, view);
                return;
            case 2:
                LessonAchievementQuestionnaireFragment.toggleOption5(this.fragment, this.viewModel, view);
                return;
            default:
                LessonAchievementQuestionnaireFragment.toggleOption7(this.fragment, this.viewModel, view);
                return;
        }
    }
}
