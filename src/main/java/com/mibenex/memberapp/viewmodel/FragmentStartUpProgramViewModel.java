/*
 * Creates the live page type and sets it to the PageType.First singleton before assigning the
 * field, so the first observer receives First at once. setValue requires the main thread, so this
 * view model must be created there.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.common.PageType;

/**
 * Holds the current page type, which starts at First; the field is final, so observers can stay
 * attached.
 */
public final class FragmentStartUpProgramViewModel extends ViewModel {

    public final MutableLiveData<PageType> pageType;

    public FragmentStartUpProgramViewModel() {
        MutableLiveData<PageType> pageData = new MutableLiveData<>();
        pageData.setValue(PageType.First.INSTANCE);
        this.pageType = pageData;
    }
}
