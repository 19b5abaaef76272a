/*
 * Click handler for the information select screen, chosen by the type given at construction. Type
 * 0 opens the information list for the ADMIN source, and any other type goes back with navigateUp.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.View;

import androidx.navigation.NavController;

import com.mibenex.memberapp.common.InformationSource;

public final class InformationSelectClickListener implements View.OnClickListener {
    public final int type;
    public final InformationSelectFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    InformationSource.ADMIN admin = InformationSource.ADMIN.INSTANCE;
                    // The second action argument is null, so only the source is given to the list.
                    controller.navigate(new ActionInformationSelectFragmentToInformationListFragment(admin, null));
                    return;
                }
            default:
                {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
        }
    }

    public InformationSelectClickListener(InformationSelectFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
