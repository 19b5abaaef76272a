/*
 * Binds a theme-selection screen made of a title, three theme buttons each in its own
 * LinearLayout, and a back/next button. The enabled theme button follows the current theme from
 * ThemeViewModel. Field 0 is the view model's theme LiveData, and fields 1 to 5 are the included
 * child bindings, each owning one dirty bit. setViewModel sets bit 256, a theme change sets bit 1
 * and invalidateAll sets 512. executeBindings turns those bits into constant text on the first
 * pass and into enabled states whenever the theme may have changed, then runs every child.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.common.ThemeType;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ThemeViewModel;

public class LessonSelectThemeBinding2 extends ListLayoutBinding
{

    /**
     * Slots 1 to 4 host included layouts; filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Bits 1 to 32 track fields 0 to 5, 256 marks a new view model and 512 a full rebind. Guarded
     * by this object's lock.
     */
    public long dirtyFlags;

    public LessonSelectThemeBinding2(DataBindingComponent bindingComponent, View root)
    {
        // Ten slots and no id map, so every view the binding needs is reached through tags or
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, null));
    }

    private LessonSelectThemeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Six observed fields: the theme LiveData plus five included bindings.
        super(bindingComponent, root, 6, (ApngTextButtonBinding)bindings[9], (SpaceTextBinding)bindings[7], (SpaceTextBinding)bindings[6], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (SpaceTextBinding)bindings[8], (ImageTextBinding)bindings[5], (ConstraintLayout)bindings[0]);
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.titleButton;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.firstText;
        if (binding != null) {
            setContainedBinding(binding);
        }

        binding = this.secondText;
        if (binding != null) {
            setContainedBinding(binding);
        }

        // These three LinearLayout tags, together with the inner layout and root tags cleared
        // below, are markers that mapBindings has already read.
        this.firstLayout.setTag((Object)null);
        this.secondLayout.setTag((Object)null);
        this.thirdLayout.setTag((Object)null);
        binding = this.thirdText;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        binding = this.imageText;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ListLayoutBinding)this).rootLayout.setTag((Object)null);
        // Storing this binding on root lets DataBindingUtil.getBinding return it later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long flags;
        // The flags are taken and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        synchronized(this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int stepId = 0;
        boolean isPosture = false;
        boolean isStep = false;
        int postureId = 0;
        int muscleId = 0;
        ThemeViewModel themeViewModel = this.viewModel;
        boolean isMuscle;
        // Theme ids are constant, so they are only read on the first bind
        if((flags & 512L) != 0L){
            // The ids fetched here feed only the 512 block below, which shows each one as a
            // button's count.
            postureId = ThemeType.Posture.INSTANCE.getId();
            muscleId = ThemeType.Muscle.INSTANCE.getId();
            stepId = ThemeType.Step.INSTANCE.getId();
        }

        // 769 is 512 | 256 | 1: the theme is recomputed on a full rebind, on a new view model or
        // on a change of the theme LiveData.
        long themeFlags = flags & 769L;
        if(themeFlags != 0L){
            ThemeType theme = null;
            LiveData themeData;
            if(themeViewModel != null){
                themeData = themeViewModel.theme;
            } else{
                themeData = null;
            }

            // Re-registers field 0 to the current view model's LiveData, so a swapped view model
            // hands observation over to the new LiveData. A null view model leaves field 0 with
            // nothing to observe.
            updateLiveDataRegistration(0, themeData);
            if(themeData != null){
                // theme stays null when the view model or its LiveData is missing or the value is
                // unset, and then no button is enabled.
                theme = (ThemeType)themeData.getValue();
            }

            isMuscle = true;
            // Matching is by identity against the singleton instances. For theme ==
            // ThemeType.Posture.INSTANCE, isPosture is true and isStep and isMuscle are false, so
            // only secondText is enabled.
            if(theme == ThemeType.Step.INSTANCE){
                isStep = true;
            } else{
                isStep = false;
            }

            if(theme == ThemeType.Posture.INSTANCE){
                isPosture = true;
            } else{
                isPosture = false;
            }

            if(theme == ThemeType.Muscle.INSTANCE){
                isMuscle = true;
            } else{
                isMuscle = false;
            }

            if(themeFlags != 0L){
                long postureBit;
                if(isPosture){
                    postureBit = 2048L;
                } else{
                    postureBit = 1024L;
                }
                flags |= postureBit;
            }
        } else{
            isMuscle = false;
            isStep = false;
        }

        if((flags & 512L) != 0L){
            // The title bar flags and the three titles are set once; the counts come from the
            // theme ids read above.
            this.titleButton.setFirstFlag(true);
            this.titleButton.setSecondFlag(false);
            this.firstText.setTitle(this.mRoot.getResources().getString(R.string.lesson_select_theme_muscle));
            this.firstText.setCount(muscleId);
            this.secondText.setTitle(this.mRoot.getResources().getString(R.string.lesson_select_theme_posture));
            this.secondText.setCount(postureId);
            this.thirdText.setTitle(this.mRoot.getResources().getString(R.string.lesson_select_theme_step));
            this.thirdText.setCount(stepId);
            this.imageText.setFlag(true);
            ImageTextBinding title = this.imageText;
            // The title text comes from a string resource through BindingStrings, which is given
            // root and the title binding.
            BindingStrings.setTextFromResource(this.mRoot, R.string.lesson_select_theme_title, title);
        }

        // This block runs on the same bits as the theme block above, so the three flags read here
        // were always computed in that block.
        if((flags & 769L) != 0L){
            // Exactly one of the three buttons is enabled when the theme is Muscle, Posture or
            // Step, and none is enabled for any other value.
            this.firstText.setEnabled(isMuscle);
            this.secondText.setEnabled(isPosture);
            this.thirdText.setEnabled(isStep);
        }

        // The children run after their setters above, so new values reach the views in this pass.
        executeBindingsOn(this.imageText);
        executeBindingsOn(this.secondText);
        executeBindingsOn(this.firstText);
        executeBindingsOn(this.thirdText);
        executeBindingsOn(this.titleButton);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True when this binding or any of its five children still has work.
        synchronized(this){
            if(this.dirtyFlags != 0L){
                return true;
            }
        }

        if (this.imageText.hasPendingBindings()) {
            return true;
        }
        else {
            if (this.secondText.hasPendingBindings()) {
                return true;
            }

            if (this.firstText.hasPendingBindings()) {
                return true;
            }

            if (this.thirdText.hasPendingBindings()) {
                return true;
            }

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
            // Sets only the full-rebind bit and drops any others. 512 also satisfies the 769 test,
            // so the theme is re-read.
            this.dirtyFlags = 512L;
        }

        this.imageText.invalidateAll();
        this.secondText.invalidateAll();
        this.firstText.invalidateAll();
        this.thirdText.invalidateAll();
        this.titleButton.invalidateAll();
        // Schedules the pass instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, final Object obj, int status)
    {
        // Index 0 is the theme LiveData and sets bit 1; indices 1 to 5 are included bindings, and
        // index n sets bit 1 << n. Only status 0 marks work; other statuses and unknown indices
        // return false.
        boolean changed = false;
        if(index != 0){
            if(index != 1){
                if(index != 2){
                    if(index != 3){
                        if(index != 4){
                            if(index != 5){
                                return false;
                            }

                            SpaceTextBinding binding = (SpaceTextBinding)obj;
                            if(status == 0){
                                synchronized(this){
                                    this.dirtyFlags |= 32L;
                                    changed = true;
                                }

                                return changed;
                            } else {
                                return false;
                            }
                        }
                        else{
                            final ImageTextBinding binding = (ImageTextBinding)obj;
                            if(status == 0){
                                synchronized(this){
                                    this.dirtyFlags |= 16L;
                                    changed = true;
                                }

                                return changed;
                            } else {
                                return false;
                            }
                        }
                    } else{
                        final SpaceTextBinding binding = (SpaceTextBinding)obj;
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
                    final SpaceTextBinding binding = (SpaceTextBinding)obj;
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
                final ApngTextButtonBinding binding = (ApngTextButtonBinding)obj;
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
            // Bit 1 satisfies the 769 test, so the next pass re-reads the theme and updates the
            // enabled states.
            final androidx.lifecycle.MutableLiveData themeData = (androidx.lifecycle.MutableLiveData)obj;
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
        this.imageText.setLifecycleOwner(owner);
        this.secondText.setLifecycleOwner(owner);
        this.firstText.setLifecycleOwner(owner);
        this.thirdText.setLifecycleOwner(owner);
        this.titleButton.setLifecycleOwner(owner);
    }

    @Override
    public void setStateViewModel(FeedbackViewModel stateViewModel) {}

    @Override
    public void setViewModel(ThemeViewModel viewModel)
    {
        // Bit 256 makes the next pass fetch this view model's theme LiveData and rebind the
        // enabled states.
        this.viewModel = viewModel;
        synchronized(this){
            this.dirtyFlags |= 256L;
        }

        // Notifies any property-change listeners on this binding with id 34 before scheduling the
        // rebind.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    static
    {
        // Ten slots, matching mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES = includes;
        // Slot 1 hosts the title at slot 5 and the back/next button at slot 9.
        includes.setIncludes(1, new String[] {"parts_common_title", "parts_common_button_back_next"}, new int[] {5, 9}, new int[] {R.layout.parts_common_title, R.layout.parts_common_button_back_next});
        // Slots 2, 3 and 4 each wrap one theme button include, landing in slots 6, 7 and 8.
        includes.setIncludes(2, new String[] {"parts_lesson_select_theme_button"}, new int[] {6}, new int[] {R.layout.parts_lesson_select_theme_button});
        includes.setIncludes(3, new String[] {"parts_lesson_select_theme_button"}, new int[] {7}, new int[] {R.layout.parts_lesson_select_theme_button});
        includes.setIncludes(4, new String[] {"parts_lesson_select_theme_button"}, new int[] {8}, new int[] {R.layout.parts_lesson_select_theme_button});
    }
}
