/*
 * Holds the views of the parts_achievement_own_questionaire layout as public final fields,
 * assigned once by the protected constructor that a concrete subclass calls. The three static
 * methods all go through ViewDataBinding. The two inflate overloads build the layout fresh, and
 * bind wraps a view already inflated from it; each returns that subclass typed as this base. No
 * binding variables are declared, so the owning screen writes the question, the answers and the
 * time into the text views itself.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;

/**
 * Base of the own-achievement questionnaire row: the question, up to eight chosen answers and the update time.
 */
public abstract class PartsAchievementOwnQuestionnaireBinding extends ViewDataBinding {
    public final TextView questionnaireText;
    public final TextView selectedAchievement1;
    public final TextView selectedAchievement2;
    public final TextView selectedAchievement3;
    public final TextView selectedAchievement4;
    public final TextView selectedAchievement5;
    public final TextView selectedAchievement6;
    public final TextView selectedAchievement7;
    public final TextView selectedAchievement8;
    public final ConstraintLayout selectedAchievementArea;
    public final TextView updateTime;

    /**
     * The views must arrive in this parameter order; localFieldCount goes to ViewDataBinding
     * unchanged and every view is stored as given.
     */
    protected PartsAchievementOwnQuestionnaireBinding(Object bindingComponent, View root, int localFieldCount, TextView questionnaireText, TextView selectedAchievement1, TextView selectedAchievement2, TextView selectedAchievement3, TextView selectedAchievement4, TextView selectedAchievement5, TextView selectedAchievement6, TextView selectedAchievement7, TextView selectedAchievement8, ConstraintLayout selectedAchievementArea, TextView updateTime) {
        super(bindingComponent, root, localFieldCount);
        this.questionnaireText = questionnaireText;
        this.selectedAchievement1 = selectedAchievement1;
        this.selectedAchievement2 = selectedAchievement2;
        this.selectedAchievement3 = selectedAchievement3;
        this.selectedAchievement4 = selectedAchievement4;
        this.selectedAchievement5 = selectedAchievement5;
        this.selectedAchievement6 = selectedAchievement6;
        this.selectedAchievement7 = selectedAchievement7;
        this.selectedAchievement8 = selectedAchievement8;
        this.selectedAchievementArea = selectedAchievementArea;
        this.updateTime = updateTime;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters and the caller adds the view later.
     */
    public static PartsAchievementOwnQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_achievement_own_questionaire, root, attachToRoot, null);
    }

    /**
     * With no parent the root layout_ attributes of the layout are ignored, so layout parameters
     * have to be set when the view is added somewhere.
     */
    public static PartsAchievementOwnQuestionnaireBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_achievement_own_questionaire, null, false, null);
    }

    public static PartsAchievementOwnQuestionnaireBinding bind(View view) {
        return (PartsAchievementOwnQuestionnaireBinding) ViewDataBinding.bind(null, view, R.layout.parts_achievement_own_questionaire);
    }
}
