/*
 * Gives typed access to two image views, an included navigation binding and a RecyclerView from
 * one inflated layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final android.widget.ImageView buttonClose;
    public final android.widget.ImageView buttonMeasurementGraph;
    public final AbstractTextBinding navigation;
    public final androidx.recyclerview.widget.RecyclerView list;


    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView header
        , android.widget.ImageView footer
        , AbstractTextBinding navigation
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The header view is stored as buttonClose and the footer view as buttonMeasurementGraph,
        // so these fields follow the constructor's argument order, not its parameter names.
        this.buttonClose = header;
        this.buttonMeasurementGraph = footer;
        this.navigation = navigation;
        this.list = list;
    }

    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_measurement_chart, root, attachToRoot, null);
    }

    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot() to a view group
        // itself.
        return inflate(inflater, null, false);
    }
}
