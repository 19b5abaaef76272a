/*
 * Declares the binding type for the fragment_lesson_select_color layout: an included back/next
 * button binding, two images, an included title binding and the root layout. It also declares
 * abstract setters, which a subclass implements, for the application object and a
 * FeedbackViewModel. The inflate overloads load the layout through inflateInternal.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

public abstract class ImageButtonsBinding extends ViewDataBinding {

    public final ApngTextButtonBinding buttonBackNext;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageTextBinding includeBase;
    public final ConstraintLayout rootLayout;

    public ImageButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , ApngTextButtonBinding buttonBackNext, ConstraintLayout backNextButton, ImageView imageFirst, ImageView imageSecond
            , ImageTextBinding codeTitle, ConstraintLayout lessonBackground) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBackNext = buttonBackNext;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        // codeTitle is kept as includeBase and lessonBackground as rootLayout, so callers must
        // pass them in those positions.
        this.includeBase = codeTitle;
        this.rootLayout = lessonBackground;
    }

    public abstract void setApplication(CurvesApplication Application);

    public abstract void setLessonViewModel(FeedbackViewModel LessonViewModel);

    public static final int bindingId = 0;

    public static ImageButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated view to root; the one-argument overload passes
        // null and false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_select_color, root, attachToRoot, null);
    }

    public static ImageButtonsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
