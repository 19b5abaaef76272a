/*
 * Observes two values for the recorded video list, choosing which by the type given at
 * construction. Type 0 receives suspended lesson data: if the lesson was suspended today at a
 * point past zero, a suspend dialog targeting the fragment is shown; otherwise playback starts
 * with false. Other types receive a Boolean: true starts playback with true, and false shows an
 * error dialog whose only button leads back home.
 */
package com.mibenex.memberapp.fragment.main;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mibenex.memberapp.activity.ClearDialogFlagListener;
import com.mibenex.memberapp.common.ActivityRequestCode;
import com.mibenex.memberapp.fragment.lesson.LessonSuspendDialogFragment;
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity;
import com.mibenex.memberapp.store.R;

import org.threeten.bp.LocalDate;

public final class RecordedVideoObserver implements Observer<Object> {
    public final int type;
    public final RecordedVideoListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                {
                    SuspendedDataEntity entity = (SuspendedDataEntity) o;
                    if (entity != null) {
                        // suspendDate is read as a count of days since the epoch, and the log line
                        // records the values used for the resume decision.
                        LocalDate date = LocalDate.ofEpochDay(entity.getSuspendDate());
                        fragment.logger.info("RecordedVideoListFragment",
                                "currentTime: " + entity.getRestartPoint() + ", workoutId: " + entity.getWorkoutId()
                                + ", suspendedDate:" + date);
                        // Offer to resume only data suspended today
                        if (date.equals(LocalDate.now()) && entity.getRestartPoint() > 0L) {
                            LessonSuspendDialogFragment dialog = new LessonSuspendDialogFragment();
                            dialog.setTargetFragment(fragment, ActivityRequestCode.CheckSuspendData.INSTANCE.getRawValue());
                            dialog.show(fragment.getParentFragmentManager(), "LessonSuspendDataDialogFragment");
                            return;
                        }
                    }
                    // Reached when the entity is null or fails the today-and-past-zero check, for
                    // example data suspended yesterday, or suspended today with a restart point of
                    // 0.
                    fragment.startPlayback(false);
                    return;
                }
            default:
                {
                    Boolean value = (Boolean) o;
                    if (value) {
                        fragment.startPlayback(true);
                    } else {
                        // setCancelable(false) stops back presses and outside taps from closing
                        // it, so the positive button is the only way out.
                        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.ReloadDialogStyle)
                                .setCancelable(false).setMessage(R.string.suspend_data_dialog_error)
                                .setPositiveButton(R.string.error_back_home, new BackHomeClickListener(fragment)).create();
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // The flag is set on the dialog window before show, and the show
                            // listener registered below receives the dialog and the fragment once
                            // the dialog appears.
                            window.setFlags(8, 8);
                        }
                        // Keep the activity's system UI visibility while the dialog is shown
                        Window activityWindow = fragment.getBaseActivity().getWindow();
                        TextView messageView = null;
                        // If the activity window or either decor view is missing, the copy is
                        // skipped and the dialog keeps its own visibility flags.
                        if (activityWindow != null) {
                            View decorView = activityWindow.getDecorView();
                            if (decorView != null) {
                                int systemUiVisibility = decorView.getSystemUiVisibility();
                                Window dialogWindow = dialog.getWindow();
                                View dialogDecorView;
                                if (dialogWindow != null) {
                                    dialogDecorView = dialogWindow.getDecorView();
                                } else {
                                    dialogDecorView = null;
                                }
                                if (dialogDecorView != null) {
                                    dialogDecorView.setSystemUiVisibility(systemUiVisibility);
                                }
                            }
                        }
                        dialog.setOnShowListener(new ClearDialogFlagListener(dialog, fragment));
                        dialog.show();
                        // The message view and the positive button are looked up only after
                        // show(), once the dialog's layout exists; the message size comes from a
                        // dimension resource.
                        View view = dialog.findViewById(android.R.id.message);
                        if (view instanceof TextView) {
                            messageView = (TextView) view;
                        }
                        if (messageView != null) {
                            messageView.setTextSize(0, fragment.getResources().getDimension(R.dimen.alert_dialog_message_text_size));
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.gravity = 17;
                        // The positive button's layout params are replaced with new ones that
                        // carry the gravity set above.
                        dialog.getButton(-1).setLayoutParams(params);
                    }
                    return;
                }
        }
    }

    public RecordedVideoObserver(RecordedVideoListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
