/*
 * Holds the views of the fragment_variable_questionnaire layout: two arrows, a row of five page
 * marks with four line views, a ViewPager2 and an included bottom bar. Two pairs of fields are
 * aliases filled from the same constructor argument, so nextButton and rightArrow are one
 * ImageView, and viewPager and questionnaireViewPager are one pager. Three variables, a
 * FeedbackViewModel, a SurveyViewModel and the CurvesApplication, have abstract setters for a
 * subclass. Their getters read protected fields that stay null until assigned. inflate builds the
 * layout and bind wraps an existing view of it.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.SurveyViewModel;

/**
 * Base of the questionnaire pager: the pages, the page dots, the back/next arrows and the bottom bar.
 */
public abstract class TutorialPagerBinding extends ViewDataBinding {
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    /**
     * Not a separate view: the constructor gives it the rightArrow argument, so a listener or
     * visibility change set through either name reaches the same ImageView.
     */
    public final ImageView nextButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout dotsLayout;
    public final ImageView questionnairePage01;
    public final ImageView questionnairePage02;
    public final ImageView questionnairePage03;
    public final ImageView questionnairePage04;
    public final ImageView questionnairePage05;
    public final View questionnairePageLine01;
    public final View questionnairePageLine02;
    public final View questionnairePageLine03;
    public final View questionnairePageLine04;
    public final ViewPager2 questionnaireViewPager;
    /**
     * Same object as questionnaireViewPager; the constructor has no argument of its own for it.
     */
    public final ViewPager2 viewPager;
    /**
     * Binding of the included bottom bar layout, not a plain view.
     */
    public final TextBaseBinding bottomBar;

    /**
     * Read by getViewModel; null until a subclass assigns it.
     */
    protected FeedbackViewModel viewModel;

    public abstract void setViewModel(FeedbackViewModel viewModel);

    public abstract void setApplication(CurvesApplication application);

    public abstract void setPagerViewModel(SurveyViewModel pagerViewModel);

    public FeedbackViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Fifteen views come in but seventeen fields are filled, because nextButton and viewPager
     * reuse two of the arguments.
     */
    protected TutorialPagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftArrow, ImageView rightArrow, ConstraintLayout rootLayout, ConstraintLayout dotsLayout, ImageView questionnairePage01, ImageView questionnairePage02, ImageView questionnairePage03, ImageView questionnairePage04, ImageView questionnairePage05, View questionnairePageLine01, View questionnairePageLine02, View questionnairePageLine03, View questionnairePageLine04, ViewPager2 questionnaireViewPager, TextBaseBinding bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.nextButton = rightArrow;
        this.rootLayout = rootLayout;
        this.dotsLayout = dotsLayout;
        this.questionnairePage01 = questionnairePage01;
        this.questionnairePage02 = questionnairePage02;
        this.questionnairePage03 = questionnairePage03;
        this.questionnairePage04 = questionnairePage04;
        this.questionnairePage05 = questionnairePage05;
        this.questionnairePageLine01 = questionnairePageLine01;
        this.questionnairePageLine02 = questionnairePageLine02;
        this.questionnairePageLine03 = questionnairePageLine03;
        this.questionnairePageLine04 = questionnairePageLine04;
        this.questionnaireViewPager = questionnaireViewPager;
        this.viewPager = questionnaireViewPager;
        this.bottomBar = bottomBar;
    }

    public static TutorialPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_variable_questionnaire, root, attachToRoot, null);
    }

    public static TutorialPagerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_variable_questionnaire, null, false, null);
    }

    public static TutorialPagerBinding bind(View view) {
        return (TutorialPagerBinding) ViewDataBinding.bind(null, view, R.layout.fragment_variable_questionnaire);
    }
    /**
     * Storage for the pager model and the application; getPagerViewModel and getApplication return
     * these, each null until assigned.
     */
    protected SurveyViewModel mPagerViewModel;
    public SurveyViewModel getPagerViewModel() { return mPagerViewModel; }
    protected CurvesApplication mApplication;
    public CurvesApplication getApplication() { return mApplication; }
}
