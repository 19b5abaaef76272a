/*
 * Dismiss callback for the information detail dialog that forwards each dismissal to
 * onInformationDismissed on the home view model supplied at construction.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel;

public final class HomeDialogDismissListener implements InformationDetailDialogFragment.InformationDismissListener {
    public final FragmentHomeViewModel model;

    public HomeDialogDismissListener(FragmentHomeViewModel fragmentHomeViewModel) {
        this.model = fragmentHomeViewModel;
    }

    @Override
    public void onDismiss() {
        this.model.onInformationDismissed();
    }
}
