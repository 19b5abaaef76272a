package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the checked state, which starts false; selectedButtonIndex starts with no value.
 */
public final class ToggleViewModel extends ViewModel {

    public MutableLiveData<Integer> selectedButtonIndex = new MutableLiveData<>();
    public MutableLiveData<Boolean> isChecked;

    public ToggleViewModel() {
        MutableLiveData<Boolean> checked = new MutableLiveData<>();
        checked.setValue(false);
        this.isChecked = checked;
    }
}
