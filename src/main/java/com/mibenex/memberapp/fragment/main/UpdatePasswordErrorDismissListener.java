package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.databinding.ItemTitleBinding;

/**
 * When the update-password error dialog is dismissed, turns the bound title layout's action button
 * back on by setting it enabled.
 */
public final class UpdatePasswordErrorDismissListener implements UpdatePasswordErrorDialogFragment.OnDismissListener {
    public final ItemTitleBinding binding;

    public UpdatePasswordErrorDismissListener(ItemTitleBinding itemTitleBinding) {
        this.binding = itemTitleBinding;
    }

    @Override
    public void onDismiss() {
        binding.actionButton.setEnabled(true);
    }
}
