/*
 * Holds the state of a terms screen: the term detail, the terms and privacy agreement statuses,
 * and the view type, each in its own LiveData.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.api.response.DataTermDetail;
import com.mibenex.memberapp.common.TermsAgreeStatus;
import com.mibenex.memberapp.common.TosViewType;

public final class TosViewModel extends ViewModel {
    public MutableLiveData<TermsAgreeStatus> privacyStatus;
    public MutableLiveData<TermsAgreeStatus> termsStatus;
    public MutableLiveData<DataTermDetail> termDetail;
    public MutableLiveData<TosViewType> tosViewType;

    public TosViewModel() {
        MutableLiveData<DataTermDetail> detailData = new MutableLiveData<>();
        detailData.setValue(null);
        // The detail starts as null, so its observers fire at once with null until a detail is
        // set.
        this.termDetail = detailData;
        MutableLiveData<TermsAgreeStatus> termsData = new MutableLiveData<>();
        termsData.setValue(TermsAgreeStatus.None.INSTANCE);
        this.termsStatus = termsData;
        MutableLiveData<TermsAgreeStatus> privacyData = new MutableLiveData<>();
        privacyData.setValue(TermsAgreeStatus.None.INSTANCE);
        // Both statuses start at TermsAgreeStatus.None and change independently of each other.
        this.privacyStatus = privacyData;
        MutableLiveData<TosViewType> viewTypeData = new MutableLiveData<>();
        // The view type starts at TosViewType.Read.
        viewTypeData.setValue(TosViewType.Read.INSTANCE);
        this.tosViewType = viewTypeData;
    }
}
