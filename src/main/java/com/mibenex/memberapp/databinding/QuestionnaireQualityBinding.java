/*
 * Binds a questionnaire screen with three choice buttons, a back/next button and a text footer,
 * all of them included layouts with fixed content. MainLayoutBinding receives the mapped views and
 * the five child bindings, and this class registers the children as contained. On the first pass
 * it gives each child a state, text or flag from constants and string resources. Later passes only
 * run the children's own pending bindings, since child changes set bits 1 to 16, which
 * executeBindings never tests.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ProgressViewModel;

public class QuestionnaireQualityBinding extends MainLayoutBinding
{

    /**
     * Slots 1 and 2 host included layouts; set in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Bits 1 to 16 follow fields 0 to 4, and 256 marks a full rebind. Read and written under this
     * object's lock.
     */
    public long dirtyFlags;

    public QuestionnaireQualityBinding(DataBindingComponent bindingComponent, View root)
    {
        // Eight slots and no id map, so all views come through tags or includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private QuestionnaireQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Five observed fields, one per included binding. The three yellow buttons are passed from
        // slots 5, 4 and 6, in that argument order.
        super(bindingComponent, root, 5, (ButtonTextBinding3)bindings[5], (ButtonTextBinding3)bindings[4], (ButtonTextBinding3)bindings[6], (ApngTextButtonBinding)bindings[7], (ConstraintLayout)bindings[2], (ImageTextBinding)bindings[3], (ConstraintLayout)bindings[0]);
        // This value is replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.firstInclude;
        if (binding != null) {
            // Each child becomes contained so that this binding runs its bindings; null slots are
            // skipped.
            setContainedBinding(binding);
        }

        binding = this.secondInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.thirdInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.fourthInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((MainLayoutBinding)this).rootLayout.setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        binding = this.footerInclude;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((MainLayoutBinding)this).contentLayout.setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this binding from root. The layout tags cleared
        // above were only needed by mapBindings.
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
        if((flags & 256L) != 0L){
            // States 1, 0 and 2 go to the first, second and third include, paired with the normal,
            // most and least texts.
            this.firstInclude.setState(1);
            this.firstInclude.setText(this.mRoot.getResources().getString(R.string.questionnaire_quality_normal));
            this.secondInclude.setState(0);
            this.secondInclude.setText(this.mRoot.getResources().getString(R.string.questionnaire_quality_most));
            this.thirdInclude.setState(2);
            this.thirdInclude.setText(this.mRoot.getResources().getString(R.string.questionnaire_quality_least));
            // The back/next include gets its first flag on and its second off. The footer gets its
            // flag off before its text is set from a resource.
            this.fourthInclude.setFirstFlag(true);
            this.fourthInclude.setSecondFlag(false);
            this.footerInclude.setFlag(false);
            ImageTextBinding footer = this.footerInclude;
            BindingStrings.setTextFromResource(this.mRoot, R.string.lesson_after_select_quality_disc, footer);
        }

        // Each child runs after its setters, so the values set above reach its views in this pass.
        executeBindingsOn(this.footerInclude);
        executeBindingsOn(this.secondInclude);
        executeBindingsOn(this.firstInclude);
        executeBindingsOn(this.thirdInclude);
        executeBindingsOn(this.fourthInclude);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True while this binding or any of the five children has unbound work.
        synchronized(this){
            if(this.dirtyFlags != 0L){
                return true;
            }
        }

        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        else {
            if (this.secondInclude.hasPendingBindings()) {
                return true;
            }

            if (this.firstInclude.hasPendingBindings()) {
                return true;
            }

            if (this.thirdInclude.hasPendingBindings()) {
                return true;
            }

            if (this.fourthInclude.hasPendingBindings()) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this){
            // Assigning 256 drops any child bits; each child is invalidated below instead.
            this.dirtyFlags = 256L;
        }

        this.footerInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        this.firstInclude.invalidateAll();
        this.thirdInclude.invalidateAll();
        this.fourthInclude.invalidateAll();
        // Schedules the pass instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, final Object obj, int status)
    {
        // Field index n sets bit 1 << n. Indices 0, 1 and 4 are ButtonTextBinding3 children, 2 is
        // the back/next button and 3 the footer. Only status 0 counts; other statuses and indices
        // return false.
        boolean changed = false;
        if(index != 0){
            if(index != 1){
                if(index != 2){
                    if(index != 3){
                        if(index != 4){
                            return false;
                        }

                        ButtonTextBinding3 binding = (ButtonTextBinding3)obj;
                        if(status == 0){
                            synchronized(this){
                                this.dirtyFlags |= 16L;
                                changed = true;
                            }

                            return changed;
                        } else {
                            return false;
                        }
                    } else{
                        final ImageTextBinding binding = (ImageTextBinding)obj;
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
                    final ApngTextButtonBinding binding = (ApngTextButtonBinding)obj;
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
                final ButtonTextBinding3 binding = (ButtonTextBinding3)obj;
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
            final ButtonTextBinding3 binding = (ButtonTextBinding3)obj;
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
    public void setApplication(CurvesApplication application) {}

    @Override
    public void setLifecycleOwner(LifecycleOwner owner)
    {
        // Passing the owner down lets LiveData inside each child follow the same lifecycle.
        super.setLifecycleOwner(owner);
        this.footerInclude.setLifecycleOwner(owner);
        this.secondInclude.setLifecycleOwner(owner);
        this.firstInclude.setLifecycleOwner(owner);
        this.thirdInclude.setLifecycleOwner(owner);
        this.fourthInclude.setLifecycleOwner(owner);
    }

    @Override
    public void setStateViewModel(FeedbackViewModel stateViewModel) {}

    @Override
    public void setViewModel(ProgressViewModel viewModel) {}

    static
    {
        // Eight slots, matching mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includes;
        // Slot 1 hosts the title at slot 3 and the back/next button at slot 7.
        includes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {3, 7}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        // Slot 2 hosts three copies of the square button layout, in slots 4, 5 and 6.
        includes.setIncludes(2, new String[] {"parts_square_yellow_button", "parts_square_yellow_button", "parts_square_yellow_button"}, new int[] {4, 5, 6}, new int[] {R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button, R.layout.parts_square_yellow_button});
    }
}
