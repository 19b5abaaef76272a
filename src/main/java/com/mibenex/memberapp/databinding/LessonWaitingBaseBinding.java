/*
 * Base binding for the lesson waiting screen, keeping the left panel, the preparation note, the
 * included title binding and the root layout as fields. It declares setters for a view model, an
 * application and a handler, which subclasses implement. The view model is held in a public field
 * that getViewModel returns, so its value comes only from setViewModel or direct assignment.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PlaceholderViewModel;

public abstract class LessonWaitingBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    /**
     * The field is public and not final, so it stays null until a subclass setter or other code
     * assigns it.
     */
    public FeedbackViewModel viewModel;
    public LessonWaitingBaseBinding(Object _bindingComponent, View _root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout leftPanel
        , android.widget.ImageView preparationImage
        , androidx.constraintlayout.widget.ConstraintLayout leftLayout
        , androidx.appcompat.widget.AppCompatTextView preparationNote
        , androidx.constraintlayout.widget.ConstraintLayout rightLayout
        , android.widget.TextView preparationText
        , android.widget.ImageView reflectionImage
        , android.widget.TextView reflectionText
        , ImageTextBinding titleBinding
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.leftPanel = leftPanel;
        this.preparationNote = preparationNote;
        this.titleBinding = titleBinding;
        this.rootLayout = rootLayout;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout leftPanel;
    public final androidx.appcompat.widget.AppCompatTextView preparationNote;
    public final ImageTextBinding titleBinding;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Abstract, so each layout-specific subclass decides what the value updates, if anything.
     */
    public abstract void setViewModel(FeedbackViewModel viewModel);
    public abstract void setApplication(CurvesApplication application);
    public abstract void setHandler(PlaceholderViewModel handler);

    public static LessonWaitingBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_waiting, root, attachToRoot, null);
    }

    public static LessonWaitingBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public FeedbackViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return viewModel;
    }
}
