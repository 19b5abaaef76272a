/*
 * Binds a questionnaire pager screen with an included title bar. It has no bound expressions of
 * its own: executeBindings only clears the dirty bits and flushes the included binding. The view
 * model, application and pager view model setters store their values without marking anything
 * dirty.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.SurveyViewModel;

public class QuestionnaireBinding2 extends TutorialPagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // Sixteen slots, 0 to 15: slot 1 hosts the included title layout in slot 2, and the pager,
        // the back and next buttons, the page dots and the lines take slots 3 to 15.
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS = eVar;
        eVar.setIncludes(1, new String[]{"parts_variable_questionnaire_title"}, new int[]{2}, new int[]{R.layout.parts_variable_questionnaire_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.questionnaire_view_pager, 3);
        sparseIntArray.put(R.id.common_button_back, 4);
        sparseIntArray.put(R.id.questionnaire_page, 5);
        sparseIntArray.put(R.id.questionnaire_page_01, 6);
        sparseIntArray.put(R.id.questionnaire_page_line_01, 7);
        sparseIntArray.put(R.id.questionnaire_page_02, 8);
        sparseIntArray.put(R.id.questionnaire_page_line_02, 9);
        sparseIntArray.put(R.id.questionnaire_page_03, 10);
        sparseIntArray.put(R.id.questionnaire_page_line_03, 11);
        sparseIntArray.put(R.id.questionnaire_page_04, 12);
        sparseIntArray.put(R.id.questionnaire_page_line_04, 13);
        sparseIntArray.put(R.id.questionnaire_page_05, 14);
        sparseIntArray.put(R.id.common_button_next, 15);
    }

    public QuestionnaireBinding2(androidx.databinding.DataBindingComponent eVar, View view) {
        // mapBindings returns the views in slot order; the private constructor casts each slot for
        // the base class.
        this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 16, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private QuestionnaireBinding2(androidx.databinding.DataBindingComponent eVar, View view, Object[] bindings) {
        // The 1 is the number of observed fields, the included bottom bar at id 0.
        super(eVar, view, 1, (ImageView) bindings[4], (ImageView) bindings[15], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[14], (View) bindings[7], (View) bindings[9], (View) bindings[11], (View) bindings[13], (ViewPager2) bindings[3], (TextBaseBinding) bindings[2]);
        // -1 is replaced by bit 16 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.dotsLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        TextBaseBinding textBaseBinding = this.bottomBar;
        if (textBaseBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            setContainedBinding(textBaseBinding);
        }
        // Tagging the root lets DataBindingUtil.getBinding return this binding from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are cleared without being read because no bit selects work of its own here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flushing the bottom bar on every pass applies its own pending bindings.
        executeBindingsOn(this.bottomBar);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the only observed field; other ids return false and request no rebind.
        if (i != 0) {
            return false;
        }
        return onChangeBottomBar((TextBaseBinding) obj, i2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 matches nothing in executeBindings; together with requestRebind it only
            // schedules a pass that flushes the bottom bar, which is invalidated as well.
            this.dirtyFlags = 16L;
        }
        this.bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner mVar) {
        super.setLifecycleOwner(mVar);
        // The owner is passed down so the bottom bar observes LiveData under the same lifecycle.
        this.bottomBar.setLifecycleOwner(mVar);
    }

    @Override
    public void setViewModel(FeedbackViewModel cVar) {
        // Only the field is set: no dirty bit is raised, no rebind is requested, and
        // executeBindings does not read it.
        this.viewModel = cVar;
    }

    @Override
    public void setApplication(CurvesApplication curvesApplication) {
        // Stored in the same way as the view model, with no dirty bit and no rebind.
        mApplication = curvesApplication;
    }

    @Override
    public void setPagerViewModel(SurveyViewModel y0Var) {
        // Also stored without a dirty bit or a rebind request.
        mPagerViewModel = y0Var;
    }

    private boolean onChangeBottomBar(TextBaseBinding textBaseBinding, int i) {
        // Only property id 0, a change of the whole included binding, sets bit 1; other ids return
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
