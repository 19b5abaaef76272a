/*
 * Binds a password-update form. The title and the back/next button come from included layouts,
 * while the new-password views and the update button are found by id. ItemTitleBinding receives
 * the mapped views, and this class registers the two includes as contained children. It sets their
 * fixed flags and title text on the first pass and afterwards just runs their pending bindings.
 * Bits 1 and 2 record changes of the two children and bit 4 a full rebind.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;

public class UpdatePasswordBinding extends ItemTitleBinding
{

    /**
     * Slot 1 hosts both includes; set in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Ids of the plain views, mapped to slots 4 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this object's lock; invalidateAll and onFieldChange set the bits.
     */
    public long dirtyFlags;

    public UpdatePasswordBinding(DataBindingComponent bindingComponent, View root)
    {
        // Eight slots: 0 and 1 are layouts, 2 and 3 the includes, and 4 to 7 the form views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private UpdatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Two observed fields: the back/next button at index 0 and the title at index 1.
        super(bindingComponent, root, 2, (ImageView)bindings[7], (ApngTextButtonBinding)bindings[3], (EditText)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (ImageTextBinding)bindings[2]);
        // This value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.titleButton;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        binding = this.imageText;
        if (binding != null) {
            setContainedBinding(binding);
        }

        // Lets DataBindingUtil.getBinding return this binding from root.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long flags;
        // Taking and clearing the flags under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Constant values are only bound on the first pass
        long initialFlag = flags & 4L;
        if(initialFlag != 0L){
            // The back/next button gets its first flag on, and the title image flag is turned off
            // before its text is set from a resource.
            this.titleButton.setFirstFlag(true);
            this.imageText.setFlag(false);
            ImageTextBinding title = this.imageText;
            BindingStrings.setTextFromResource(this.mRoot, R.string.update_password_title, title);
        }

        // The children run after their setters, so the values above reach the views in this pass.
        executeBindingsOn(this.imageText);
        executeBindingsOn(this.titleButton);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True while this binding or either child has unbound work.
        synchronized(this){
            if(this.dirtyFlags != 0L){
                return true;
            }
        }

        if (this.imageText.hasPendingBindings()) {
            return true;
        }
        else {
            if (this.titleButton.hasPendingBindings()) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this){
            // Sets only the full-rebind bit and drops any child bits; the children are invalidated
            // below.
            this.dirtyFlags = 4L;
        }

        this.imageText.invalidateAll();
        this.titleButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, final Object obj, int status)
    {
        // Index 0 sets bit 1 and index 1 sets bit 2, only for status 0; anything else returns
        // false. Neither bit is tested in executeBindings, so a child change just leads to running
        // the children.
        boolean changed = false;
        if(index != 0){
            if(index != 1){
                return false;
            }
            else{
                final ImageTextBinding binding = (ImageTextBinding)obj;
                if(status == 0){
                    synchronized(this){
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }

                    return changed;
                } else {
                    return false;
                }
            }
        }
        else{
            final ApngTextButtonBinding binding = (ApngTextButtonBinding)obj;
            if(status == 0){
                synchronized(this){
                    this.dirtyFlags |= 1L;
                    changed = true;
                }

                return changed;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner)
    {
        // Passing the owner down lets LiveData inside both children follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.imageText.setLifecycleOwner(owner);
        this.titleButton.setLifecycleOwner(owner);
    }

    static
    {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includes;
        // The title lands in slot 2 and the back/next button in slot 3, both inside slot 1.
        includes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {2, 3}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The new-password title, edit field, attention text and update button take slots 4 to 7.
        viewsWithIds.put(R.id.new_password_title, 4);
        viewsWithIds.put(R.id.new_password_edit, 5);
        viewsWithIds.put(R.id.password_attention, 6);
        viewsWithIds.put(R.id.button_update, 7);
    }
}
