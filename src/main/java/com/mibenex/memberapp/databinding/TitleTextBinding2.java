package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

/**
 * Binding for a layout holding one text view. The bound text uses bit 0x1 of pendingFlags, and bit
 * 0x2 asks for a full refresh.
 */
public class TitleTextBinding2 extends TextLayoutBinding {
    
    /**
     * Starts at -1 so every bit is set before the constructor runs. 0 means nothing is pending.
     */
    public long pendingFlags = -1L;
    
    public TitleTextBinding2(final androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }
    
    // Views are mapped once and handed to the superclass.
    private TitleTextBinding2(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0, ((ConstraintLayout) bindings[0] /* layout */), ((AppCompatTextView) bindings[1] /* textView */));
        layout.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 2 covers the full refresh. executeBindings() tests mask 3,
            // so either bit applies the text.
            pendingFlags = 2;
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
        return false;
    }
    
    @Override
    public void executeBindings() {
        long pendingFlags_;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setText racing with this call
            // sets its bit again instead of being lost.
            pendingFlags_ = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String text = this.text;
    
        // Mask 3 is 0x1 (text set) plus 0x2 (full refresh). Right after construction the flags are
        // 2, so the current text is applied once.
        if ((pendingFlags_ & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    @Override
    public void setText(final java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // The text bit is recorded before notifyPropertyChanged(17) and requestRebind() run, so the pending work is already
            // visible to them.
            pendingFlags |= 1L;
        }
        // notifies observers that the bound variable changed
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
