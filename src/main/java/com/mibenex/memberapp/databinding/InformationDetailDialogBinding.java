/*
 * Concrete binding for the information detail dialog layout. The constructor maps the root and six
 * views with ids into a seven-slot array and hands slots 1 to 6 to the base in order. There are no
 * bound expressions: the setters only store their values, executeBindings only clears the dirty
 * flag, and onFieldChange never asks for a rebind. A view therefore changes only when code touches
 * it directly.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.NullStateViewModel;

/**
 * Binding of the information detail dialog. The dialog fills its views itself; the fragment and
 * the state view model are only held.
 */
public class InformationDetailDialogBinding extends WebPageBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which constructor argument each view becomes. If webview and
        // information_image swapped slots without the casts below changing, the WebView cast would
        // fail at run time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_text_information, 1);
        sViewsWithIds.put(R.id.text_information_web_view, 2);
        sViewsWithIds.put(R.id.binding2_web_view, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.information_image, 5);
        sViewsWithIds.put(R.id.button_close, 6);
    }

    /**
     * Starts at -1 so that every bit reads dirty before the first bind; invalidateAll then sets it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public InformationDetailDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private InformationDetailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollView) bindings[1], (TextView) bindings[2],
                (FrameLayout) bindings[3], (WebView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once, and true again after each
        // invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void setStateViewModel(NullStateViewModel stateViewModel) {
        this.mStateViewModel = stateViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
