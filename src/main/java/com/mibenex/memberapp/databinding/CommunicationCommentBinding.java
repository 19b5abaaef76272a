/*
 * Concrete binding for the speed-check error screen. The constructor maps the root, the included
 * red button and reason_text into a three-slot array, passes them to the base and adopts the
 * button's binding as a contained one. Its dirty state is handled together with the button's:
 * invalidating, checking for pending work, setting the lifecycle owner and executing all reach
 * nextButton as well. Nothing is bound from variables here, so executeBindings only clears the
 * flag and runs the button's bindings.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

/**
 * Binding of the speed-check error screen. The reason text is set by the screen; the included
 * button is rebound with this binding.
 */
public class CommunicationCommentBinding extends FragmentCommunicationSpeedCheckErrorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Its include of parts_red_large_button fills slot 1, and reason_text
        // gets slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"parts_red_large_button"}, new int[] {1},
                new int[] {R.layout.parts_red_large_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reason_text, 2);
    }

    public long mDirtyFlags = -1L;

    public CommunicationCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommunicationCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextLayoutBinding) bindings[1], (TextView) bindings[2]);
        // Routes the button's rebind requests through this binding.
        setContainedBinding(this.nextButton);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        nextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return nextButton.hasPendingBindings();
    }

    @Override
    public void setFragment(Fragment fragment) {
        // The fragment is only stored. executeBindings never reads it, so setting it changes no
        // view.
        this.mFragment = fragment;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound in the button observes the same owner as the screen.
        nextButton.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(nextButton);
    }
}
