/*
 * Binds the lesson waiting layout, whose only bound content is the included title: once after
 * construction or invalidateAll, it sets the title flag and a greeting text from resources. The
 * constructor maps ten view slots, registers the title binding for change callbacks and calls
 * invalidateAll. setViewModel stores the value in the inherited field without marking anything
 * dirty, and setApplication and setHandler do nothing, so none of these three causes a rebind.
 * Lifecycle, invalidation, pending checks and execution are all passed on to the title binding.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.PlaceholderViewModel;

public class LessonWaitingBinding extends LessonWaitingBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // View index 1 holds the title include at index 2, and the seven views found by id take
        // indexes 3 to 9, so the array needs 10 slots.
        sIncludes.setIncludes(1, new String[] {"parts_common_title"}, new int[] {2}, new int[] {R.layout.parts_common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_waiting_preparation_left, 3);
        sViewsWithIds.put(R.id.lesson_waiting_preparation_text, 4);
        sViewsWithIds.put(R.id.lesson_waiting_preparation_img, 5);
        sViewsWithIds.put(R.id.lesson_waiting_preparation_right, 6);
        sViewsWithIds.put(R.id.lesson_waiting_reflection_text, 7);
        sViewsWithIds.put(R.id.lesson_waiting_reflection_img, 8);
        sViewsWithIds.put(R.id.lesson_waiting_preparation_note, 9);
    }

    public LessonWaitingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LessonWaitingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the title binding, which is reported to onFieldChange as id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (ImageTextBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.leftPanel.setTag(null);
        setContainedBinding(this.titleBinding);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the constant-binding bit; replacing the value drops a pending 0x1 from
            // the title, which does no harm because the title is executed on every pass.
            mDirtyFlags = 0x10L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (this.titleBinding.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    public void setViewModel(FeedbackViewModel viewModel) {
        // There is no dirty bit and no requestRebind here: the layout binds nothing from the view
        // model, so getViewModel simply returns what was stored.
        this.viewModel = viewModel;
    }

    @Override
    public void setApplication(CurvesApplication application) {
    }

    @Override
    public void setHandler(PlaceholderViewModel handler) {
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(ImageTextBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        // Marks only bit 0x1, so the next pass skips the constant block and only
                        // runs the title's own bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass set bits for the
            // following pass.
            mDirtyFlags = 0;
        }

        // For example, after the constructor dirtyFlags is 0x10 and the greeting is set; after a
        // title change it is 0x1, 0x1 & 0x10 is 0, and only executeBindingsOn below runs.
        if ((dirtyFlags & 0x10L) != 0) {



                this.titleBinding.setFlag(true);
            BindingStrings.setTextFromResource(this.getRoot(), R.string.lesson_waiting_greeting_ready, this.titleBinding);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 4 (0x10L): set by invalidateAll, applies the constant bindings
        flag mapping end*/
}
