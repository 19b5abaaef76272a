/*
 * Exposes no fields or methods beyond those every ViewModel has.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EmptyStateViewModel extends ViewModel {

    public EmptyStateViewModel() {
        new MutableLiveData<>();
    }
}
