/*
 * Binds a level graph screen whose only bound value is the label of an included large button. A
 * full rebind (bit 2 from invalidateAll) sets that label, while a change reported by the included
 * binding (bit 1) only schedules a pass. Every pass ends by flushing the included binding.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class LevelGraphBinding extends BackgroundImageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // Eighteen slots, 0 to 17: slot 1 hosts the included button layout in slot 2, and the
        // remaining ids take slots 3 to 17.
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(18);
        INCLUDED_LAYOUTS = eVar;
        eVar.setIncludes(1, new String[]{"parts_red_large_button"}, new int[]{2}, new int[]{R.layout.parts_red_large_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.mibenex.memberapp.store.R.id.title, 3);
        sparseIntArray.put(R.id.img_girl, 4);
        sparseIntArray.put(R.id.speech_bubble, 5);
        sparseIntArray.put(R.id.level_text, 6);
        sparseIntArray.put(R.id.note_text, 7);
        sparseIntArray.put(R.id.graph_area, 8);
        sparseIntArray.put(R.id.level_title, 9);
        sparseIntArray.put(R.id.low_text, 10);
        sparseIntArray.put(R.id.level1_image, 11);
        sparseIntArray.put(R.id.level2_image, 12);
        sparseIntArray.put(R.id.level3_image, 13);
        sparseIntArray.put(R.id.level4_image, 14);
        sparseIntArray.put(R.id.level5_image, 15);
        sparseIntArray.put(R.id.high_text, 16);
        sparseIntArray.put(R.id.level_desc, 17);
    }

    public LevelGraphBinding(androidx.databinding.DataBindingComponent eVar, View view) {
        // The array from mapBindings is indexed by slot; the private constructor casts each slot
        // to the view type the base class expects.
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 18, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private LevelGraphBinding(androidx.databinding.DataBindingComponent eVar, View view, Object[] bindings) {
        // The 1 is the number of observed fields, the included text layout at id 0.
        super(eVar, view, 1, (ConstraintLayout) bindings[8], (TextView) bindings[16], (ImageView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (TextView) bindings[17], (AppCompatTextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextLayoutBinding) bindings[2], (AppCompatTextView) bindings[7], (ImageView) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows it to bit 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[1]).setTag(null);
        TextLayoutBinding textLayoutBinding = this.includedText;
        if (textLayoutBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            setContainedBinding(textLayoutBinding);
        }
        this.rootLayout.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // Reading and clearing under the lock means a change arriving during the pass sets bits
        // for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(), so the button text is set on a full rebind and not on a text
        // layout change.
        if ((j & 2) != 0) {
            this.includedText.setText(mRoot.getResources().getString(R.string.finish_button_text));
        }
        // Runs on every pass, including one caused only by bit 1, so the included button's own
        // pending bindings are flushed.
        executeBindingsOn(this.includedText);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the only observed field; any other id returns false and requests no rebind.
        if (i != 0) {
            return false;
        }
        return onChangeTextLayout((TextLayoutBinding) obj, i2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces bit 1 and the constructor's -1; the label is re-applied on the
            // next pass.
            this.dirtyFlags = 2L;
        }
        this.includedText.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        // Passing the owner down lets the included button observe LiveData under the same
        // lifecycle.
        this.includedText.setLifecycleOwner(mVar);
    }

    private boolean onChangeTextLayout(TextLayoutBinding textLayoutBinding, int i) {
        // Only property id 0, a change of the whole included binding, sets bit 1; other ids return
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
