/*
 * Holds the observable button selection status. It starts at ButtonSelectStatusByCondition.None,
 * so observers receive that state at once instead of waiting for a first selection.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.common.ButtonSelectStatusByCondition;

public final class ButtonSelectStatusViewModel extends ViewModel {

    public MutableLiveData<ButtonSelectStatusByCondition> buttonSelectStatus;

    public ButtonSelectStatusViewModel() {
        MutableLiveData<ButtonSelectStatusByCondition> status = new MutableLiveData<>();
        status.setValue(ButtonSelectStatusByCondition.None.INSTANCE);
        this.buttonSelectStatus = status;
    }
}
