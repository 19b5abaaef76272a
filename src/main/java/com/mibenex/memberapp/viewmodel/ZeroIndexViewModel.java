/*
 * Exposes no fields or methods beyond those every ViewModel has.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ZeroIndexViewModel extends ViewModel {

    public ZeroIndexViewModel() {
        new MutableLiveData<>().setValue(0);
    }
}
