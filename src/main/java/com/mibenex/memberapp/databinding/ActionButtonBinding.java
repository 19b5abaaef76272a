/*
 * Declares the binding type for the fragment_explanation_video layout: one included
 * PlayerControlBinding and an abstract setter for a FragmentExplanationVideoViewModel, which a
 * subclass implements. The inflate overloads load the layout through inflateInternal with a null
 * binding component.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.FragmentExplanationVideoViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final PlayerControlBinding actionButton;
    public final PlayerControlBinding explanationVideo;

    public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
            , PlayerControlBinding actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        // actionButton and explanationVideo hold the same included binding, so either name reaches
        // the same views.
        this.explanationVideo = actionButton;
    }

    public abstract void setSingleViewModel(FragmentExplanationVideoViewModel SingleViewModel);

    public static final int bindingId = 0;

    public static ActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_video, root, attachToRoot, null);
    }

    public static ActionButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Read by getSingleViewModel; nothing here writes it, since the setter is abstract.
     */
    protected FragmentExplanationVideoViewModel mSingleViewModel;
    public FragmentExplanationVideoViewModel getSingleViewModel() { return mSingleViewModel; }
}
