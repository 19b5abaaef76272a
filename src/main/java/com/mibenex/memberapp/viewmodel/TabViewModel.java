/*
 * Holds an observable selected index, which has no value until it is first set.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TabViewModel extends ViewModel {

    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
}
