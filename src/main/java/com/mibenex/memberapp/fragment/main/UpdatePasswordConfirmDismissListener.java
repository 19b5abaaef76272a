/*
 * When the confirm-password dialog is dismissed, finds the update-password fragment's nav
 * controller and navigates up one destination.
 */
package com.mibenex.memberapp.fragment.main;

public final class UpdatePasswordConfirmDismissListener implements ConfirmPasswordDialogFragment.DismissListener {
    public final UpdatePasswordFragment fragment;

    public UpdatePasswordConfirmDismissListener(UpdatePasswordFragment updatePasswordFragment) {
        this.fragment = updatePasswordFragment;
    }

    @Override
    public void onDismiss() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
