/*
 * Binds a web-page screen that has no bound variables. mapBindings() finds the web view, a footer
 * and two image buttons, which are handed to WebPageBinding. The single flag bit is the only
 * state: invalidateAll() sets it, hasPendingBindings() reports it and executeBindings() clears it.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class InquiryWebBinding2 extends WebPageBinding {
    
    /**
     * Slots 1-4 are looked up by id. Slot 0 is the root ConstraintLayout, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.inquiry_web_view, 1);
        viewIdMap.put(R.id.faq_footer, 2);
        viewIdMap.put(R.id.back_button, 3);
        viewIdMap.put(R.id.my_page_button, 4);
    }
    /**
     * Stays -1 until invalidateAll() runs from the constructor.
     */
    public long pendingFlags = -1L;
    
    public InquiryWebBinding2(final androidx.databinding.DataBindingComponent component, final View root) {
        // The layout uses 5 slots, and null means it has no included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private InquiryWebBinding2(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The local field count is 0 because nothing observable is bound, so onFieldChange() has
        // no ids to handle.
        super(component, root, 0, ((ImageView) bindings[3] /* back_button */), ((ConstraintLayout) bindings[2] /* faq_footer */), ((WebView) bindings[1] /* inquiry_web_view */), ((ImageView) bindings[4] /* my_page_button */));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single refresh bit.
            pendingFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // With zero local fields no change notification can arrive, so this always reports that no
        // rebind is needed.
        return false;
    }
    
    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags is enough for hasPendingBindings() to report no pending
        // work.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
