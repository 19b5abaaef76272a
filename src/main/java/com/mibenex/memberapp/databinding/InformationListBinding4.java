/*
 * Abstract binding for an information list screen that exposes an empty-state text, a RecyclerView
 * and a back button. The list view model is supplied through setViewModel() and read back through
 * getViewModel().
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InformationListBinding4 extends ViewDataBinding {

    public final AppCompatTextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.ImageView commonButtonBack;
    /**
     * Public and returned by getViewModel(); null until it is assigned.
     */
    public com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel mViewModel;

    public static final int NO_ID = 0;

    public InformationListBinding4(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView emptyText
            , androidx.recyclerview.widget.RecyclerView recycler
            , android.widget.ImageView commonButtonBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.commonButtonBack = commonButtonBack;
    }

    public abstract void setViewModel(com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel ViewModel);

    /**
     * Returns the field as it stands, with no rebind or null check.
     */
    public com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel getViewModel() {
        return mViewModel;
    }
}
