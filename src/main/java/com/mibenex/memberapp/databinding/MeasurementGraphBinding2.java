/*
 * Binds a measurement graph layout: month and year label text views, a scale, a line graph view, a
 * usage area, and a row holding two included button layouts. The public constructor maps the
 * layout into 32 slots, and the private one casts each slot to its view type for the superclass,
 * links both includes, clears layout tags and calls invalidateAll(). dirtyFlags holds 0x1 for
 * footer changes, 0x2 for header changes and 0x4 for a full rebind. executeBindings() clears it
 * and runs each include's bindings, header first, and the other overrides pass invalidation,
 * pending checks and the lifecycle owner on to both includes.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class MeasurementGraphBinding2 extends MeasurementGraphBinding{

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // 32 slots: root 0, row 1, includes 2 and 3, and views 4 to 31; this must match the count
        // passed to mapBindings().
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // Both includes sit inside the row at slot 1: parts_measurement_body_composition fills
        // slot 2 and is cast to the header's type, and parts_measurement_size fills slot 3 and is
        // cast to the footer's type.
        INCLUDES.setIncludes(1, new String[]{"parts_measurement_body_composition", "parts_measurement_size"}, new int[]{2, 3}, new int[]{R.layout.parts_measurement_body_composition, R.layout.parts_measurement_size});
        VIEWS_BY_ID = new SparseIntArray();
        // Each id's number is its index into the mapped array: month_label_1 maps to slot 15, so
        // the superclass receives objects[15] for it.
        VIEWS_BY_ID.put(R.id.graph_area, 4);
        VIEWS_BY_ID.put(R.id.tab_text, 5);
        VIEWS_BY_ID.put(R.id.chart_frame, 6);
        VIEWS_BY_ID.put(R.id.scale_unit, 7);
        VIEWS_BY_ID.put(R.id.scale_item, 8);
        VIEWS_BY_ID.put(R.id.join_month_label_balloon, 9);
        VIEWS_BY_ID.put(R.id.chart_scale_break, 10);
        VIEWS_BY_ID.put(R.id.first_year_label, 11);
        VIEWS_BY_ID.put(R.id.seccond_year_label, 12);
        VIEWS_BY_ID.put(R.id.brind_label_1, 13);
        VIEWS_BY_ID.put(R.id.brind_label_2, 14);
        VIEWS_BY_ID.put(R.id.month_label_1, 15);
        VIEWS_BY_ID.put(R.id.month_label_2, 16);
        VIEWS_BY_ID.put(R.id.month_label_3, 17);
        VIEWS_BY_ID.put(R.id.month_label_4, 18);
        VIEWS_BY_ID.put(R.id.month_label_5, 19);
        VIEWS_BY_ID.put(R.id.month_label_6, 20);
        VIEWS_BY_ID.put(R.id.month_label_7, 21);
        VIEWS_BY_ID.put(R.id.month_label_8, 22);
        VIEWS_BY_ID.put(R.id.month_label_9, 23);
        VIEWS_BY_ID.put(R.id.month_label_10, 24);
        VIEWS_BY_ID.put(R.id.month_label_11, 25);
        VIEWS_BY_ID.put(R.id.month_label_12, 26);
        VIEWS_BY_ID.put(R.id.month_scale, 27);
        VIEWS_BY_ID.put(R.id.lineGraph, 28);
        VIEWS_BY_ID.put(R.id.usage_area, 29);
        VIEWS_BY_ID.put(R.id.usage_line, 30);
        VIEWS_BY_ID.put(R.id.usage_guide, 31);
    }

    public long dirtyFlags = -1L;

    public MeasurementGraphBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, VIEWS_BY_ID));
    }

    // Takes the views already mapped from the layout
    private MeasurementGraphBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the superclass's parameter order, not slot order, and each cast must
        // match the view type in the layout at that slot, or construction fails here with
        // ClassCastException. The local field count of 2 gives one observed slot to each include.
        super(bindingComponent, root, 2
                , (com.mibenex.memberapp.databinding.ThreeImageButtonsBinding) objects[2]
                , (com.mibenex.memberapp.databinding.ImageButtonsBaseBinding) objects[3]
                , (android.widget.TextView) objects[13]
                , (android.widget.TextView) objects[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[6]
                , (android.widget.ImageView) objects[10]
                , (android.widget.TextView) objects[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[1]
                , (android.widget.ImageView) objects[9]
                , (com.mibenex.memberapp.view.MeasurementGraphElementView) objects[28]
                , (android.widget.TextView) objects[15]
                , (android.widget.TextView) objects[24]
                , (android.widget.TextView) objects[25]
                , (android.widget.TextView) objects[26]
                , (android.widget.TextView) objects[16]
                , (android.widget.TextView) objects[17]
                , (android.widget.TextView) objects[18]
                , (android.widget.TextView) objects[19]
                , (android.widget.TextView) objects[20]
                , (android.widget.TextView) objects[21]
                , (android.widget.TextView) objects[22]
                , (android.widget.TextView) objects[23]
                , (android.widget.TextView) objects[27]
                , (android.widget.LinearLayout) objects[8]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[29]
                , (android.widget.TextView) objects[31]
                , (android.view.View) objects[30]);
        // Links the include to this binding so that its rebind requests are handled through this
        // one.
        ViewDataBinding headerInclude = this.headerInclude;
        if (headerInclude != null) {
            setContainedBinding(headerInclude);
        }
        ViewDataBinding footerInclude = this.footerInclude;
        if (footerInclude != null) {
            setContainedBinding(footerInclude);
        }
        // Clears the layout tags on graphRow and the root now that mapping is done, then tags the
        // root so DataBindingUtil.getBinding(root) returns this binding.
        this.graphRow.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() sets 0x4 and asks for a rebind, so the first frame is drawn with bound values.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits without testing any, so every pass reruns both includes whatever set
            // the flags; a change flagged after this point waits for the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, after this binding's own flags, header before
        // footer.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any 0x1 or 0x2 already set, since the full pass covers both includes; a
            // header change after this makes the flags 0x6.
            dirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the footer and slot 1 is the header, the opposite of the order used in executeBindings() and
        // invalidateAll().
        switch (localFieldId) {
            case 0: {
                return onChangeFooterInclude((ImageButtonsBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeHeaderInclude((ThreeImageButtonsBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeHeaderInclude(ThreeImageButtonsBinding HeaderInclude, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which leads to a rebind; other ids return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterInclude(ImageButtonsBaseBinding FooterInclude, int fieldId) {
        // Same rule as the header include, with bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so LiveData bound inside them follows the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
