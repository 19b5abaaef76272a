/*
 * Exposes no fields or methods beyond those every ViewModel has.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class NullStateViewModel extends ViewModel {

    public NullStateViewModel() {
        new MutableLiveData<>().setValue(null);
    }
}
