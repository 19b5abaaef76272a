/*
 * Hosts five included answer bindings inside a `LinearLayout`, plus a scroll view and sentence
 * text that receive no values here. The constructor maps nine slots, makes each answer binding a
 * contained child and invalidates everything. The parent binds nothing of its own:
 * `executeBindings` clears its flags and runs each child in order, and `onFieldChange` turns a
 * change from observed field n into dirty bit 1<<n. `hasPendingBindings` and `invalidateAll` walk
 * the children in the same fixed order.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.store.R;

public class QuestionnaireBinding extends QuestionnaireBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, `buttonContainer` 1, the five answers 2 to 6, scroll view 7 and
        // sentence text 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All five entries use the same `parts_answer` layout inside the view at slot 1; the order
        // of the slot array sets which include fills slots 2 to 6.
        sIncludes.setIncludes(1, new String[] {"parts_answer", "parts_answer", "parts_answer", "parts_answer", "parts_answer"}, new int[] {2, 3, 4, 5, 6},
                new int[] {R.layout.parts_answer, R.layout.parts_answer, R.layout.parts_answer, R.layout.parts_answer, R.layout.parts_answer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionnaire_text_scroll, 7);
        sViewsWithIds.put(R.id.sentence_text, 8);
    }

    public QuestionnaireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QuestionnaireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives one observed field per answer binding, ids 0 to 4,
        // matching the switch in `onFieldChange`.
        super(bindingComponent, root, 5
                , (com.mibenex.memberapp.databinding.ImageTextBaseBinding) bindings[2], (com.mibenex.memberapp.databinding.ImageTextBaseBinding) bindings[3], (com.mibenex.memberapp.databinding.ImageTextBaseBinding) bindings[4], (com.mibenex.memberapp.databinding.ImageTextBaseBinding) bindings[5], (com.mibenex.memberapp.databinding.ImageTextBaseBinding) bindings[6]
                , (ScrollView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each contained child routes its rebind requests through this binding, so a change in any
        // answer schedules a pass here.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        setContainedBinding(this.fourthButton);
        setContainedBinding(this.fifthButton);
        // Clears the tag used to locate the container, since it is now held in a field.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing on this level reads the flags, so clearing them is all that happens before
            // the children run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
        executeBindingsOn(fourthButton);
        executeBindingsOn(fifthButton);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: `localFieldId` 3 gives flag 0x8 and id 0 gives 0x1; id 5 or higher returns
        // false without touching the flags.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            default:
                return false;
        }
        com.mibenex.memberapp.databinding.ImageTextBaseBinding answerButton =
                (com.mibenex.memberapp.databinding.ImageTextBaseBinding) object;
        // Only `fieldId` 0 (all properties) marks the bit; other field ids leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked first to last, and the method stops at the first one with pending
        // work.
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 sits above the child bits 0x1 to 0x10, so a full invalidation never
            // overlaps a single child's change.
            mDirtyFlags = 0x80L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        fifthButton.invalidateAll();
        requestRebind();
    }

    // flags 0-4: the five answer bindings, flag 7: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
