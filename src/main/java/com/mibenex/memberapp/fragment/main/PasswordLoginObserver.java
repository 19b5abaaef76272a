/*
 * Observes three login-flow values for the password login screen, choosing which by the type given
 * at construction. Type 0 watches a string and calls onLoggedIn once it is non-null. Type 1
 * watches a TermsAgreeStatus and either opens the agreement page or calls onTosAgreed. Other types
 * watch a second status and navigate to the privacy policy or to home.
 */
package com.mibenex.memberapp.fragment.main;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.mibenex.memberapp.common.TermsAgreeStatus;
import com.mibenex.memberapp.common.TosViewType;
import com.mibenex.memberapp.store.R;

public final class PasswordLoginObserver implements Observer<Object> {
    public final int type;
    public final PasswordLoginFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                {
                    String value = (String) o;
                    if (value != null) {
                        fragment.onLoggedIn();
                    }
                    return;
                }
            case 1:
                {
                    TermsAgreeStatus status = (TermsAgreeStatus) o;
                    // Statuses other than Disagree and Agree, including null, leave the screen as
                    // it is.
                    if (TermsAgreeStatus.Disagree.INSTANCE.equals(status)) {
                        NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                        TosViewType.Agreement agreement = TosViewType.Agreement.INSTANCE;
                        controller.navigate(new ActionPasswordLoginFragmentToTosFragment(agreement, null));
                    } else if (TermsAgreeStatus.Agree.INSTANCE.equals(status)) {
                        fragment.onTosAgreed();
                    }
                    return;
                }
            default:
                {
                    TermsAgreeStatus status = (TermsAgreeStatus) o;
                    NavController controller;
                    int actionId;
                    // Disagree leads to the privacy policy screen and Agree to home. Any other
                    // status returns before navigating, so the shared navigate call below runs
                    // only with one of these two actions.
                    if (TermsAgreeStatus.Disagree.INSTANCE.equals(status)) {
                        controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                        actionId = R.id.action_passwordLoginFragment_to_privacyPolicyFragment;
                    } else {
                        if (!TermsAgreeStatus.Agree.INSTANCE.equals(status)) {
                            return;
                        }
                        controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                        actionId = R.id.action_passwordLoginFragment_to_homeFragment;
                    }
                    controller.navigate(actionId, null);
                    return;
                }
        }
    }

    public PasswordLoginObserver(PasswordLoginFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
