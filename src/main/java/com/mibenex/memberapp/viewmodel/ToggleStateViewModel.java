/*
 * Holds an observable isEnabled flag that starts false, so observers receive false straight away.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ToggleStateViewModel extends ViewModel {

    public MutableLiveData<Boolean> isEnabled;

    public ToggleStateViewModel() {
        MutableLiveData<Boolean> enabled = new MutableLiveData<>();
        enabled.setValue(false);
        this.isEnabled = enabled;
        new MutableLiveData();
    }
}
