/*
 * Holds the chosen theme as observable state. It starts at ThemeType.NoSelect, so observers see
 * that no theme has been picked yet.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.common.ThemeType;

public final class ThemeViewModel extends ViewModel {
    public MutableLiveData<ThemeType> theme;

    public ThemeViewModel() {
        MutableLiveData<ThemeType> themeData = new MutableLiveData<>();
        themeData.setValue(ThemeType.NoSelect.INSTANCE);
        this.theme = themeData;
    }
}
