/*
 * Concrete binding for fragment_information_list. It maps the root, the recycler and the back
 * button into three slots and passes null as the base's first view argument. The view model setter
 * only stores its value, and executeBindings clears the flag without touching any view.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel;

/**
 * Binding of the information list screen: the article list and the back button. The view model is
 * only held; the list is filled by the screen's adapter.
 */
public class InformationListBinding extends InformationListBinding4 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.common_button_back, 2);
    }

    /**
     * Any non-zero value marks bindings as pending: invalidateAll writes 2 and executeBindings
     * writes 0.
     */
    public long mDirtyFlags = -1L;

    public InformationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InformationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no empty-list text.
        super(bindingComponent, root, 0, null, (RecyclerView) bindings[1], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns the binding registered for this layout, assigned as this class. This relies on
     * fragment_information_list mapping to InformationListBinding.
     */
    public static InformationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_information_list, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(FragmentInformationListViewModel viewModel) {
        // Stored without requesting a rebind; getViewModel below returns the same object.
        this.mViewModel = viewModel;
    }

    public FragmentInformationListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
