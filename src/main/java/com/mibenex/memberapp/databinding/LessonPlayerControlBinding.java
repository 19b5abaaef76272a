/*
 * Binds a player-control layout whose inner ConstraintLayout includes four copies of one button
 * layout, and gives each copy a fixed label and icon from resources. The constructor maps the
 * views into an eight-slot array and hands them to PlayerControlBinding2. It then registers the
 * four button bindings as contained children and calls invalidateAll. invalidateAll sets bit 16 of
 * dirtyFlags and schedules a rebind, and executeBindings then sets the labels and icons before
 * letting each child bind itself. A child's own change only sets a low bit (1, 2, 4 or 8) through
 * onFieldChange, so the next pass runs the children again without redoing the labels.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.view.PlayerControlTouchEventView;

public class LessonPlayerControlBinding extends PlayerControlBinding2
{

    /**
     * Describes which slots host included layouts: slot 1 holds the four button includes, which
     * land in slots 2 to 5. Built in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps the view ids that carry no binding tag to their slots: touch_event_view to 6 and
     * button_guide to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits guarded by this object's lock. Bits 1, 2, 4 and 8 follow field indices 0
     * to 3, and 16 means bind everything.
     */
    public long dirtyFlags;

    public LessonPlayerControlBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks root and fills an eight-slot array using INCLUDES and sViewsWithIds.
        // Slot 0 is the root ConstraintLayout and slot 1 the inner one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private LessonPlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 4 is the count of observed fields, one per included button binding, matching the
        // indices that onFieldChange accepts.
        super(bindingComponent, root, 4, (PlayerButtonBinding)bindings[5], (Guideline)bindings[7], (PlayerButtonBinding)bindings[3], (PlayerButtonBinding)bindings[4], (PlayerButtonBinding)bindings[2], (ConstraintLayout)bindings[0], (PlayerControlTouchEventView)bindings[6]);
        // This value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.forwardButton;
        if (binding != null) {
            // Marking each child as contained lets this binding drive the child's rebinds instead
            // of the child scheduling its own. The null checks skip a button whose slot was empty.
            setContainedBinding(binding);
        }

        binding = this.stopButton;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.playButton;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.rewindButton;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        ((PlayerControlBinding2)this).rootLayout.setTag((Object)null);
        // The two tags cleared just above were only needed by mapBindings to find those views.
        // Storing this binding on root lets DataBindingUtil.getBinding return it.
        root.setTag(R.id.dataBinding, this);
        // Queues the first full bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long flags;
        // Copying and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Labels and icons are constant, so they are only bound on the first pass
        if((flags & 16L) != 0L){
            this.forwardButton.setLabel(this.mRoot.getResources().getString(R.string.lesson_button_fast_forward));
            this.forwardButton.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), R.drawable.button_player_fast_forward));
            this.stopButton.setLabel(this.mRoot.getResources().getString(R.string.lesson_button_pause));
            this.stopButton.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), R.drawable.button_player_stop));
            this.playButton.setLabel(this.mRoot.getResources().getString(R.string.lesson_button_play));
            this.playButton.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), R.drawable.button_player_play));
            this.rewindButton.setLabel(this.mRoot.getResources().getString(R.string.lesson_button_rewind));
            this.rewindButton.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), R.drawable.button_player_rewind));
        }

        // Runs each child's pending bindings right away, so the labels and icons set above reach
        // the views in this same pass. This also covers children whose own state changed, since
        // bits 1 to 8 are never tested above.
        executeBindingsOn(this.rewindButton);
        executeBindingsOn(this.stopButton);
        executeBindingsOn(this.playButton);
        executeBindingsOn(this.forwardButton);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Returns true if this binding has flags left or any child does. The checks stop at the
        // first child that still has work.
        synchronized(this){
            if(this.dirtyFlags != 0L){
                return true;
            }
        }

        if (this.rewindButton.hasPendingBindings()) {
            return true;
        }
        else {
            if (this.stopButton.hasPendingBindings()) {
                return true;
            }

            if (this.playButton.hasPendingBindings()) {
                return true;
            }

            if (this.forwardButton.hasPendingBindings()) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this){
            // Assigns rather than ORs, so any per-child bits are dropped; the children are reset
            // on the next lines.
            this.dirtyFlags = 16L;
        }

        this.rewindButton.invalidateAll();
        this.stopButton.invalidateAll();
        this.playButton.invalidateAll();
        this.forwardButton.invalidateAll();
        // Schedules executeBindings instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, final Object obj, int status)
    {
        // Field index n maps to bit 1 << n: index 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8. Only
        // status 0 marks work; any other status, or an index above 3, returns false and changes
        // nothing.
        boolean changed = false;
        if(index != 0){
            if(index != 1){
                if(index != 2){
                    if(index != 3){
                        return false;
                    }
                    else{
                        final PlayerButtonBinding binding = (PlayerButtonBinding)obj;
                        if(status == 0){
                            synchronized(this){
                                this.dirtyFlags |= 8L;
                                changed = true;
                            }

                            return changed;
                        } else {
                            return false;
                        }
                    }
                }
                else{
                    final PlayerButtonBinding binding = (PlayerButtonBinding)obj;
                    if(status == 0){
                        synchronized(this){
                            this.dirtyFlags |= 4L;
                            changed = true;
                        }

                        return changed;
                    } else {
                        return false;
                    }
                }
            } else{
                final PlayerButtonBinding binding = (PlayerButtonBinding)obj;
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
        } else{
            final PlayerButtonBinding binding = (PlayerButtonBinding)obj;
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
        // Passing the owner down lets LiveData inside each button binding follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.rewindButton.setLifecycleOwner(owner);
        this.stopButton.setLifecycleOwner(owner);
        this.playButton.setLifecycleOwner(owner);
        this.forwardButton.setLifecycleOwner(owner);
    }

    static
    {
        // Eight slots, matching the size passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includes;
        // All four includes use parts_lesson_main_video_button and sit inside slot 1, landing in
        // slots 2, 3, 4 and 5.
        includes.setIncludes(1, new String[] {"parts_lesson_main_video_button", "parts_lesson_main_video_button", "parts_lesson_main_video_button", "parts_lesson_main_video_button"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.parts_lesson_main_video_button, R.layout.parts_lesson_main_video_button, R.layout.parts_lesson_main_video_button, R.layout.parts_lesson_main_video_button});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.touch_event_view, 6);
        viewsWithIds.put(R.id.button_guide, 7);
    }
}
