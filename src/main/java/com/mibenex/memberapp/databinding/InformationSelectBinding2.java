/*
 * Binds a selection screen with two select items, two icons and a back/next footer to a view
 * model's loading and refreshing LiveData. Changes arrive through onFieldChange, which sets bits
 * in dirtyFlags; requestRebind then leads to executeBindings, which snapshots and clears the bits,
 * applies only the parts whose bits are set, and flushes the three included bindings.
 * invalidateAll, setLifecycleOwner and hasPendingBindings reach the same three children without
 * null checks, so all three must be present once the constructor has run.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentInformationSelectViewModel;

public class InformationSelectBinding2 extends InformationSelectBinding {

    /**
     * Slot 1 includes the footer layout into slot 7; slot 2 includes the same select-button layout
     * twice, into slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * The two anchor views have ids but no bound expressions; mapping them to slots 8 and 9 lets
     * the constructor pass them on as Space views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // Ten slots, indexed 0 to 9, cover the highest slot used below, 9.
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS = eVar;
        eVar.setIncludes(1, new String[]{"parts_common_button_back_next"}, new int[]{7}, new int[]{R.layout.parts_common_button_back_next});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"parts_information_select_button", "parts_information_select_button"}, new int[]{5, 6}, new int[]{R.layout.parts_information_select_button, R.layout.parts_information_select_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.button_information_store_anchor, 8);
        sparseIntArray.put(R.id.button_information_admin_anchor, 9);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the views and included bindings in
     * an array indexed by slot, which the private constructor unpacks.
     */
    public InformationSelectBinding2(androidx.databinding.DataBindingComponent eVar, View view) {
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private InformationSelectBinding2(androidx.databinding.DataBindingComponent eVar, View view, Object[] bindings) {
        // The 5 is the number of observed fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(eVar, view, 5, (ConstraintLayout) bindings[2], (TextDrawableBinding) bindings[6], (Space) bindings[9], (TextDrawableBinding) bindings[5], (Space) bindings[8], (ImageView) bindings[4], (ImageView) bindings[3], (ApngTextButtonBinding) bindings[7]);
        // Starting at -1 marks every bit dirty; invalidateAll at the end of the constructor
        // narrows this to bit 64.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ViewDataBinding viewDataBinding = this.firstItem;
        // Registering each included binding as contained routes the child's rebind requests
        // through this binding.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.secondItem;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        // Clearing the tags removes the layout markers mapBindings used to locate these views.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        ViewDataBinding viewDataBinding3 = this.footer;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> liveData;
        LiveData<Boolean> liveData2;
        long j;
        int i;
        int i2;
        int i3;
        Boolean bool;
        // The flags are read and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FragmentInformationSelectViewModel fragmentInformationSelectViewModel = this.mViewModel;
        // 105 is the union of bits 1 (isLoading), 8 (isRefreshing), 32 (view model) and 64 (full
        // rebind); with none of them set, neither icon needs recomputing.
        if ((j & 105) != 0) {
            // 97 is bits 1, 32 and 64: a new isLoading value, a new view model or a full rebind.
            // For example, after setViewModel with isLoading holding true, j is 32, so this branch
            // runs and i3 becomes 0.
            long j2 = j & 97;
            if (j2 != 0) {
                if (fragmentInformationSelectViewModel != null) {
                    liveData2 = fragmentInformationSelectViewModel.isLoading();
                } else {
                    liveData2 = null;
                }
                // Registering as field 0 makes later isLoading changes come back through
                // onFieldChange(0, ...), which sets bit 1 and reruns this branch; passing null
                // drops any earlier observation.
                updateLiveDataRegistration(0, liveData2);
                // A null view model, null LiveData or null value all unbox to false, which hides
                // the icon.
                boolean q = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
                if (j2 != 0) {
                    if (q) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                if (q) {
                    i3 = 0;
                } else {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the icon keeps its layout
                    // space while hidden.
                    i3 = 4;
                }
            } else {
                i3 = 0;
            }
            // 104 is bits 8, 32 and 64, the triggers for reading isRefreshing.
            long j3 = j & 104;
            if (j3 != 0) {
                if (fragmentInformationSelectViewModel != null) {
                    liveData = fragmentInformationSelectViewModel.isRefreshing();
                } else {
                    liveData = null;
                }
                // Field 3 routes later isRefreshing changes to onChangeViewModelIsRefreshing,
                // which sets bit 8.
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    bool = liveData.getValue();
                } else {
                    bool = null;
                }
                boolean q2 = ViewDataBinding.safeUnbox(bool);
                if (j3 != 0) {
                    if (q2) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                if (q2) {
                    i2 = 0;
                } else {
                    i2 = 4;
                }
            } else {
                i2 = 0;
            }
            i = i3;
        } else {
            i = 0;
            i2 = 0;
        }
        // Bit 64 comes only from invalidateAll(), so icons, subtitles and the back/next flag are set once per
        // full rebind.
        if ((j & 64) != 0) {
            this.firstItem.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_information_admin));
            this.firstItem.setSubtitleText(mRoot.getResources().getString(R.string.information_select_button_admin));
            this.secondItem.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.button_information_store));
            this.secondItem.setSubtitleText(mRoot.getResources().getString(R.string.information_select_button_store));
            this.footer.setFirstFlag(Boolean.TRUE);
        }
        if ((97 & j) != 0) {
            // Applied only when an input of the loading branch changed, so a pass caused by
            // refreshing alone leaves this icon untouched.
            this.firstIcon.setVisibility(i);
        }
        if ((j & 104) != 0) {
            this.secondIcon.setVisibility(i2);
        }
        // Children run after this binding's own setters, so values just pushed into them (icons,
        // subtitles, the footer flag) take effect in the same pass.
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0 to 4 map to isLoading, the footer, the first select button, isRefreshing and
        // the second select button, each with its own dirty bit (1, 2, 4, 8, 16); returning true
        // tells the framework a rebind is needed.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        return onChangeSecondSelectButton((TextDrawableBinding) obj, i2);
                    }
                    return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData) obj, i2);
                }
                return onChangeFirstSelectButton((TextDrawableBinding) obj, i2);
            }
            return onChangeBackNextButton((ApngTextButtonBinding) obj, i2);
        }
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) obj, i2);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit or any of the three children
        // has.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 64 rather than OR-ing it replaces any earlier bits; bit 64 alone passes every
        // mask in executeBindings (97, 104, 105), so everything is recomputed.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner mVar) {
        // The owner is passed down so the children observe LiveData under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(mVar);
        this.secondItem.setLifecycleOwner(mVar);
        this.firstItem.setLifecycleOwner(mVar);
        this.footer.setLifecycleOwner(mVar);
    }

    @Override
    public void setViewModel(FragmentInformationSelectViewModel fragmentInformationSelectViewModel) {
        // Bit 32 feeds masks 97 and 104, so both LiveData sources are re-read and re-registered
        // from the new view model.
        this.mViewModel = fragmentInformationSelectViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    private boolean onChangeBackNextButton(ApngTextButtonBinding apngTextButtonBinding, int i) {
        // Only property id 0, a change of the whole included binding, is tracked; other ids return
        // false and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 matches none of the masks in executeBindings, as do bits 4 and 16, so it only
            // schedules a pass that flushes the included bindings.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in masks 97 and 105, so the next pass re-reads isLoading and updates
            // firstIcon.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFirstSelectButton(TextDrawableBinding textDrawableBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is in masks 104 and 105, so the next pass re-reads isRefreshing and updates
            // secondIcon.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSecondSelectButton(TextDrawableBinding textDrawableBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }
}
