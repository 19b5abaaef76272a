/*
 * Binds a login form that has no data-bound expressions. Views are located by id and handed to
 * EditFormBinding, and a bind pass only clears the dirty flag. The only state this class sets is
 * the application passed to setApplication.
 */
package com.mibenex.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.MeasurementViewModel;
import com.mibenex.memberapp.viewmodel.TermsAgreementViewModel;

public class LoginBinding extends EditFormBinding
{

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public LoginBinding(DataBindingComponent bindingComponent, View root)
    {
        // Eleven slots with no includes; every view except the root is found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero observed fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0, (ImageView)bindings[9], (ConstraintLayout)bindings[3], (ImageView)bindings[2], (AppCompatTextView)bindings[1], (EditText)bindings[5], (TextView)bindings[4], (TextView)bindings[10], (EditText)bindings[7], (TextView)bindings[6], (TextView)bindings[8]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        // Nothing is bound from data, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this){
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this){
            if(this.dirtyFlags != 0L){
                return true;
            }
            else{
                return false;
            }
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this){
            // Bit 8 is the only flag this class sets, and it just makes the next pass run.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int status)
    {
        return false;
    }

    @Override
    public void setApplication(CurvesApplication application)
    {
        // Kept on the inherited application field.
        this.application = application;
    }

    @Override
    public void setStateViewModel(MeasurementViewModel stateViewModel) {}

    @Override
    public void setViewModel(TermsAgreementViewModel viewModel) {}

    static
    {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 1 to 10 follow the order of this mapping; slot 0 is the root ConstraintLayout.
        viewsWithIds.put(R.id.login_title, 1);
        viewsWithIds.put(R.id.login_sub_title, 2);
        viewsWithIds.put(R.id.login_input_area, 3);
        viewsWithIds.put(R.id.member_id_title, 4);
        viewsWithIds.put(R.id.member_id_edit, 5);
        viewsWithIds.put(R.id.password_title, 6);
        viewsWithIds.put(R.id.password_edit, 7);
        viewsWithIds.put(R.id.version_text, 8);
        viewsWithIds.put(R.id.button_ok, 9);
        viewsWithIds.put(R.id.non_member_text_link, 10);
    }
}
