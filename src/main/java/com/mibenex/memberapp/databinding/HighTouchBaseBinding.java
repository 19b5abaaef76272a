/*
 * Abstract base binding that receives nine views from a subclass. It keeps the two hand images and
 * the root layout as fields and leaves three variable setters to subclasses.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.FragmentLessonAfterPraiseViewModel;

public abstract class HighTouchBaseBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and is read at run time.
     */
    public static final int ZERO;

    public final ImageView highTouchLeftHand;

    public final ImageView highTouchRightHand;

    public final ConstraintLayout root;

    static {
        ZERO = 0;
    }

    public HighTouchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView highTouchGirl, ImageView highTouchLeftHand, ImageView highTouchRightHand, Guideline leftHandPosition, Guideline lessonPraiseTextGuide, AppCompatTextView lessonPraiseTextName, ConstraintLayout root, Guideline rightHandPosition, ImageView speechBubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highTouchLeftHand = highTouchLeftHand;
        this.highTouchRightHand = highTouchRightHand;
        this.root = root;
    }

    /**
     * Subclasses decide whether these setters store or bind anything.
     */
    public abstract void setHighTouchViewModel(FeedbackViewModel highTouchViewModel);
    public abstract void setApplication(CurvesApplication application);
    public abstract void setHighTouchCommentViewModel(FragmentLessonAfterPraiseViewModel highTouchCommentViewModel);

}
