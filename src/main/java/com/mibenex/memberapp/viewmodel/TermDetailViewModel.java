/*
 * Holds a terms detail and its agreement status as observable state.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.api.response.DataTermDetail;
import com.mibenex.memberapp.common.TermsAgreeStatus;

public final class TermDetailViewModel extends ViewModel {

    public MutableLiveData<TermsAgreeStatus> agreeStatus;

    public MutableLiveData<DataTermDetail> termDetail;

    public TermDetailViewModel() {
        MutableLiveData<DataTermDetail> detailData = new MutableLiveData<>();
        // Setting null explicitly, unlike leaving the LiveData unset, makes observers fire at once
        // with null, so the screen can show its empty state before any detail arrives.
        detailData.setValue(null);
        this.termDetail = detailData;
        MutableLiveData<TermsAgreeStatus> statusData = new MutableLiveData<>();
        // The status starts at TermsAgreeStatus.None, so observers get a defined status from the
        // start.
        statusData.setValue(TermsAgreeStatus.None.INSTANCE);
        this.agreeStatus = statusData;
    }
}
