/*
 * Binds a screen made of a web view, an included title header and an included back/next footer.
 * The constructor maps 5 slots, registers both children and calls invalidateAll(), which sets bit
 * 0x4 and invalidates both children. A change reported by a child sets 0x1 for the footer or 0x2
 * for the header. On a full refresh, executeBindings() sets the footer flags, the header flag and
 * the header's title text from a string resource, then runs both children.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class WebViewTitleBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0 is the root and slot 1 is the container. The container holds the title include at
        // slot 2 and the back/next include at slot 3, and the web view is at slot 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, new String[]{"parts_common_title", "parts_common_button_back_next"}, new int[]{2, 3}, new int[]{R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 4);
    }
    /**
     * Bit 0x1 marks a footer change, 0x2 a header change and 0x4 a full refresh. It holds -1 until
     * the constructor's invalidateAll().
     */
    public long pendingFlags = -1L;
    
    public WebViewTitleBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // mapBindings() walks root once and fills a 5-element array indexed by slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    
    // Views are mapped once and handed to the superclass.
    private WebViewTitleBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // The local field count of 2 matches onFieldChange(): id 0 is the footer and id 1 is the header.
        super(component, root, 2, (ApngTextButtonBinding) bindings[3], (ImageTextBinding) bindings[2], ((WebView) bindings[4] /* web_view */));
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each child is registered as contained only when it is non-null.
        ViewDataBinding child;
        if ((child = includedFooter) != null) {
            setContainedBinding(child);
        }
        if ((child = includedHeader) != null) {
            setContainedBinding(child);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first pass sets the title and the flags.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops any pending child bits, because a full pass runs both children
            // anyway.
            pendingFlags = 4;
        }
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the header, then the footer, returning at the first
        // one with pending work.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // Id 0 is the footer and id 1 is the header. Any other id returns false.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeIncludedFooter((ApngTextButtonBinding) object, fieldId);
            }
            case 1: {
                return onChangeIncludedHeader((ImageTextBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIncludedFooter(ApngTextButtonBinding includedFooter, int fieldId) {
        // Only fieldId 0 counts. Example: a footer report with fieldId 0 sets 0x1 and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader(ImageTextBinding includedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both children so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void executeBindings() {
        long pendingFlags_;
        // Copying and zeroing the flags under one lock keeps a change made during the pass from
        // being lost.
        synchronized (this) {
            pendingFlags_ = pendingFlags;
            pendingFlags = 0;
        }
        // Example: pendingFlags_ = 0x6 includes 0x4, so the setup below runs. pendingFlags_ = 0x2
        // skips it and only runs the children.
        if ((pendingFlags_ & 0x4L) != 0) {
            includedFooter.setFirstFlag(true);
            includedFooter.setSecondFlag(false);
            includedHeader.setFlag(false);
            // This runs after the header flag is set and before the child passes below.
            com.mibenex.memberapp.databinding.BindingStrings.setTextFromResource(mRoot, R.string.license_title, includedHeader);
        }
        // The children run last, so the values set above are applied in this same pass.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFooter);
    }
}
