/*
 * Provides the navigation step from the explanation lower screen to the explanation video list,
 * carrying a required ExplanationWorkoutType under the key "explanationWorkoutType". Callers go
 * through actionToExplanationVideoList, which builds the nested direction object. That object
 * validates and stores the type, and hands its action id and a Bundle holding the type to the
 * NavController. Its equals, hashCode and toString rest on the same stored value.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.ExplanationWorkoutType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationLowerFragmentDirections {

    /**
     * One instance per navigation request. The action id is constant, and only the workout type
     * varies between instances.
     */
    public static class ActionExplanationLowerFragmentToExplanationVideoListFragment implements NavDirections {
        /**
         * Argument map keyed by name; "explanationWorkoutType" is its only key.
         */
        public final HashMap arguments;

        public ActionExplanationLowerFragmentToExplanationVideoListFragment(ExplanationWorkoutType explanationWorkoutType, ExplanationLowerMarker explanationLowerMarker) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is rejected, so any instance made by this constructor or the factory below
            // holds a workout type.
            if (explanationWorkoutType == null) {
                throw new IllegalArgumentException("Argument \"explanationWorkoutType\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("explanationWorkoutType", explanationWorkoutType);
        }

        @Override
        public int getActionId() {
            return R.id.action_explanationLowerFragment_to_explanationVideoListFragment;
        }

        public ExplanationWorkoutType getExplanationWorkoutType() {
            return (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An exact class match is required, so other direction types never compare equal, even
            // ones with the same argument.
            if (obj == null || ActionExplanationLowerFragmentToExplanationVideoListFragment.class != obj.getClass()) {
                return false;
            }
            ActionExplanationLowerFragmentToExplanationVideoListFragment actionExplanationLowerFragmentToExplanationVideoListFragment = (ActionExplanationLowerFragmentToExplanationVideoListFragment) obj;
            if (this.arguments.containsKey("explanationWorkoutType") != actionExplanationLowerFragmentToExplanationVideoListFragment.arguments.containsKey("explanationWorkoutType")) {
                return false;
            }
            if (getExplanationWorkoutType() != null ? !getExplanationWorkoutType().equals(actionExplanationLowerFragmentToExplanationVideoListFragment.getExplanationWorkoutType()) : actionExplanationLowerFragmentToExplanationVideoListFragment.getExplanationWorkoutType() != null) {
                return false;
            }
            return true;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("explanationWorkoutType")) {
                ExplanationWorkoutType explanationWorkoutType = (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
                // Parcelable takes priority over Serializable. A null value, which cannot occur
                // after the constructor check unless the map is edited, would still be written as
                // a null Parcelable.
                if (Parcelable.class.isAssignableFrom(ExplanationWorkoutType.class) || explanationWorkoutType == null) {
                    bundle.putParcelable("explanationWorkoutType", (Parcelable) Parcelable.class.cast(explanationWorkoutType));
                } else if (Serializable.class.isAssignableFrom(ExplanationWorkoutType.class)) {
                    bundle.putSerializable("explanationWorkoutType", (Serializable) Serializable.class.cast(explanationWorkoutType));
                } else {
                    throw new UnsupportedOperationException(ExplanationWorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int hashCode() {
            // Example: a workout type with hash 10 yields (10 + 31) * 31 = 1271 plus the action
            // id.
            return (((getExplanationWorkoutType() != null ? getExplanationWorkoutType().hashCode() : 0) + 31) * 31) + R.id.action_explanationLowerFragment_to_explanationVideoListFragment;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder("ActionExplanationLowerFragmentToExplanationVideoListFragment(actionId=");
            sb2.append(R.id.action_explanationLowerFragment_to_explanationVideoListFragment);
            sb2.append("){explanationWorkoutType=");
            sb2.append(getExplanationWorkoutType());
            sb2.append("}");
            return sb2.toString();
        }
    }

    /**
     * Shortcut for callers that builds the direction from the workout type alone, passing null as
     * the second constructor argument. A null workout type throws IllegalArgumentException from
     * the constructor.
     */
    public static ActionExplanationLowerFragmentToExplanationVideoListFragment actionToExplanationVideoList(ExplanationWorkoutType explanationWorkoutType) {
        return new ActionExplanationLowerFragmentToExplanationVideoListFragment(explanationWorkoutType, (ExplanationLowerMarker) null);
    }
}
