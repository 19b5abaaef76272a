/*
 * One listener type serves the home fragment in two roles. As a task completion listener it syncs
 * the push token, and as a LiveData observer it acts on the value according to the type given at
 * construction. Type 1 expects an exercise teaching material model and opens a lesson for it;
 * every other type expects a Boolean that enables or disables the fragment's buttons.
 */
package com.mibenex.memberapp.fragment.main;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mibenex.memberapp.activity.LessonActivity;
import com.mibenex.memberapp.common.ExerciseType;
import com.mibenex.memberapp.common.MaterialableType;
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel;
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel;

public final class HomeFragmentListener implements OnCompleteListener<String>, Observer<Object> {
    public final int type;
    public final HomeFragment fragment;

    @Override
    public void onComplete(Task<String> task) {
        // A failed task is ignored, and the stored token stays as it was.
        if (task.isSuccessful()) {
            String token = task.getResult();
            // Only a changed push token is sent and stored
            if (!fragment.getPref().getPushToken().equals(token)) {
                FragmentHomeViewModel model = fragment.getViewModel();
                model.postPushToken(token);
                fragment.getPref().setPushToken(token);
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 1:
                {
                    ExerciseTeachingMaterialModel model = (ExerciseTeachingMaterialModel) o;
                    // A null model opens nothing; otherwise the lesson gets StartUp as its
                    // exercise type, Introduction as its materialable type, and the customer code
                    // from preferences.
                    if (model != null) {
                        Intent intent = new Intent(fragment.getContext(), LessonActivity.class);
                        intent.putExtra("exerciseId", model.getId());
                        intent.putExtra("exerciseType", ExerciseType.StartUp.INSTANCE.getRawValue());
                        intent.putExtra("videoId", model.getWorkoutStreaksCode());
                        intent.putExtra("customerId", fragment.getPref().getCustomerCode());
                        intent.putExtra("tutorial", model.getTeachingMaterialType());
                        intent.putExtra("surveyId", model.getSurveyId());
                        intent.putExtra("materialableType", MaterialableType.Introduction.INSTANCE.getRawValue());
                        intent.putExtra("workoutMinutes", model.getWorkoutMinutes());
                        fragment.startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    Boolean value = (Boolean) o;
                    boolean enabled;
                    // When preferences say the user cannot work out, the buttons stay disabled
                    // whatever the observed value is; otherwise the value passes through, so true
                    // with canWorkout true enables them.
                    if (!fragment.getPref().getCanWorkout()) {
                        enabled = false;
                    } else {
                        enabled = value;
                    }
                    fragment.setButtonsEnabled(enabled);
                    return;
                }
        }
    }

    public HomeFragmentListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
