/*
 * A dialog that shows a tutorial message built from a condition name, closes when its icon is
 * tapped, and reports its dismissal to an optional listener. Callers set the name and the listener
 * before the dialog is created.
 */
package com.mibenex.memberapp.fragment.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.mibenex.memberapp.databinding.IconLabelBinding4;
import com.mibenex.memberapp.fragment.BaseDialogFragment;
import com.mibenex.memberapp.store.R;

public final class AchievementTutorialSearchConditionDialogFragment extends BaseDialogFragment {
    public IconLabelBinding4 binding;
    public AchievementTutorialSearchConditionDialogFragment.Listener listener;
    public String conditionName = "";

    /**
     * Read only in onCreateDialog, so a name set after the dialog is built does not change the
     * shown text; if it is never set, the empty default is used.
     */
    public void setCondition(String name) { conditionName = name; }

    public void setOnDismissListener(Listener l) { listener = l; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        IconLabelBinding4 inflated =
                IconLabelBinding4.inflate(LayoutInflater.from(getActivity()));
        inflated.setLifecycleOwner(this);
        inflated.label.setText(getString(R.string.achievement_tutorial_search_condition_text, conditionName));
        inflated.icon.setOnClickListener(v -> dismiss());
        this.binding = inflated;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar
        dialog.requestWindowFeature(1);
        // Taps outside the dialog do not close it, so the icon tap is the dialog's own way to
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AchievementTutorialSearchConditionDialogFragment.Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface Listener {
        void onDismiss();
    }
}
