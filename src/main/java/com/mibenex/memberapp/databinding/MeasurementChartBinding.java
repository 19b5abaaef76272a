/*
 * Binds a measurement chart screen with a close button, a graph button, a RecyclerView and an
 * included parts_measurement_chart_header layout held as navigation. The constructor maps six
 * slots, links the header as contained and marks a full rebind. Every later invalidate, pending
 * check, binding pass and lifecycle-owner change acts on this binding and is then passed on to
 * navigation; the binding writes no view values itself.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenex.memberapp.store.R;

public class MeasurementChartBinding extends RecyclerListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches mapBindings(); the header goes into slot 2, nested in layout slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"parts_measurement_chart_header"}, new int[] {2}, new int[] {R.layout.parts_measurement_chart_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 3);
        sViewsWithIds.put(R.id.measurement_chart_view, 4);
        sViewsWithIds.put(R.id.button_measurement_graph, 5);
    }

    public MeasurementChartBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root) {
        // Six slots: root at 0, the header's parent layout at 1, the header binding at 2 and the
        // id-mapped views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeasurementChartBinding(androidx.databinding.DataBindingComponent    bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the header, which onFieldChange()
        // dispatches to onChangeNavigation().
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (AbstractTextBinding) bindings[2]
            , (RecyclerView) bindings[4]
            );
        if (this.navigation != null) {
            setContainedBinding(this.navigation);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // Invalidating the header too makes a full rebind also rewrite its bound values.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header change that is still pending keeps this binding pending, because its flush
        // happens inside executeBindings().
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeNavigation((AbstractTextBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(AbstractTextBinding Navigation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 records a change reported by the header; returning true lets
                    // ViewDataBinding request a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With the flags cleared first, a header change that arrives during this flush sets 0x1
        // again and stays pending rather than being erased by the clear above.
        executeBindingsOn(navigation);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.navigation.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flags: 0x1 included header changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
