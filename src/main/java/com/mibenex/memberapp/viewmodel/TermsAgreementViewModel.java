/*
 * Holds a text plus separate agreement statuses for the terms and for privacy, each observable.
 * The text starts as null and both statuses as TermsAgreeStatus.None.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.common.TermsAgreeStatus;

public final class TermsAgreementViewModel extends ViewModel {

    public MutableLiveData<TermsAgreeStatus> privacyStatus;
    public MutableLiveData<String> text;
    public MutableLiveData<TermsAgreeStatus> termsStatus;

    public TermsAgreementViewModel() {
        MutableLiveData<String> textData = new MutableLiveData<>();
        textData.setValue(null);
        this.text = textData;
        MutableLiveData<TermsAgreeStatus> termsData = new MutableLiveData<>();
        // The two statuses are kept in separate LiveData objects, so a change to one notifies only
        // that one's observers.
        termsData.setValue(TermsAgreeStatus.None.INSTANCE);
        this.termsStatus = termsData;
        MutableLiveData<TermsAgreeStatus> privacyData = new MutableLiveData<>();
        privacyData.setValue(TermsAgreeStatus.None.INSTANCE);
        this.privacyStatus = privacyData;
    }
}
