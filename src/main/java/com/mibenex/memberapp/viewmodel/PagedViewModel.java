/*
 * Holds an observable label and position. Both are unset at first, so observers get nothing until
 * a value is written.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PagedViewModel extends ViewModel {
    public MutableLiveData<String> label = new MutableLiveData<>();

    public MutableLiveData<Integer> position = new MutableLiveData<>();
}
