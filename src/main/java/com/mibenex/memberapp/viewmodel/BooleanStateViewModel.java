/*
 * Holds one observable isActive flag that starts false, so observers receive false straight away.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BooleanStateViewModel extends ViewModel {

    public MutableLiveData<Boolean> isActive;

    public BooleanStateViewModel() {
        MutableLiveData<Boolean> active = new MutableLiveData<>();
        active.setValue(false);
        this.isActive = active;
    }
}
