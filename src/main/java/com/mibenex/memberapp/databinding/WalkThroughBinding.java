/*
 * Holds the views of the fragment_walk_through layout. These are the previous, next and ok image
 * buttons, a guideline, a frame layout, a step row of five step images with four line views, a
 * text link and one ViewPager2. The pager is reachable under two names, pager and viewPager, both
 * set from the single ViewPager2 argument of the constructor. No binding variables are declared,
 * so the screen drives the buttons, steps and pager directly. The static inflate overloads build
 * the layout and bind wraps a view already inflated from it, all through ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.mibenex.memberapp.store.R;

/**
 * Base of the walk-through screen: the page pager, the step marks and the back/next/ok buttons.
 */
public abstract class WalkThroughBinding extends ViewDataBinding {
    public final ImageView buttonPrevious;
    public final ImageView buttonNext;
    public final ImageView buttonOk;
    /**
     * A Guideline only positions other views in the layout; it draws nothing itself.
     */
    public final Guideline guidelineEnd;
    public final ConstraintLayout imgFrameLayout;
    public final ConstraintLayout walkThroughStep;
    public final ImageView walkThroughStep01;
    public final ImageView walkThroughStep02;
    public final ImageView walkThroughStep03;
    public final ImageView walkThroughStep04;
    public final ImageView walkThroughStep05;
    public final View walkThroughStepLine01;
    public final View walkThroughStepLine02;
    public final View walkThroughStepLine03;
    public final View walkThroughStepLine04;
    public final TextView walkThroughTextLink;
    /**
     * Alias of viewPager: the same ViewPager2 instance, so an adapter or page callback set through
     * one name is seen through the other.
     */
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;

    /**
     * Seventeen views come in and eighteen fields are set; the last argument fills both pager and
     * viewPager.
     */
    protected WalkThroughBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonPrevious, ImageView buttonNext, ImageView buttonOk, Guideline guidelineEnd, ConstraintLayout imgFrameLayout, ConstraintLayout walkThroughStep, ImageView walkThroughStep01, ImageView walkThroughStep02, ImageView walkThroughStep03, ImageView walkThroughStep04, ImageView walkThroughStep05, View walkThroughStepLine01, View walkThroughStepLine02, View walkThroughStepLine03, View walkThroughStepLine04, TextView walkThroughTextLink, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
        this.buttonOk = buttonOk;
        this.guidelineEnd = guidelineEnd;
        this.imgFrameLayout = imgFrameLayout;
        this.walkThroughStep = walkThroughStep;
        this.walkThroughStep01 = walkThroughStep01;
        this.walkThroughStep02 = walkThroughStep02;
        this.walkThroughStep03 = walkThroughStep03;
        this.walkThroughStep04 = walkThroughStep04;
        this.walkThroughStep05 = walkThroughStep05;
        this.walkThroughStepLine01 = walkThroughStepLine01;
        this.walkThroughStepLine02 = walkThroughStepLine02;
        this.walkThroughStepLine03 = walkThroughStepLine03;
        this.walkThroughStepLine04 = walkThroughStepLine04;
        this.walkThroughTextLink = walkThroughTextLink;
        this.pager = viewPager;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot true adds the screen to root; false only borrows the layout parameters of root.
     */
    public static WalkThroughBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walk_through, root, attachToRoot, null);
    }

    public static WalkThroughBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walk_through, null, false, null);
    }

    public static WalkThroughBinding bind(View view) {
        return (WalkThroughBinding) ViewDataBinding.bind(null, view, R.layout.fragment_walk_through);
    }
}
