/*
 * Supplies the direction from the explanation upper screen to the explanation video list, with one
 * required ExplanationWorkoutType argument named "explanationWorkoutType".
 * actionToExplanationVideoList wraps the nested class's constructor. The resulting object is
 * passed to a NavController, which reads its action id and the Bundle produced by getArguments.
 * The same single argument drives its equals, hashCode and toString.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.ExplanationWorkoutType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationUpperFragmentDirections {

    /**
     * Each instance represents one request to open the video list for a given workout type; the
     * action id never changes.
     */
    public static class ActionExplanationUpperFragmentToExplanationVideoListFragment implements NavDirections {
        /**
         * Stores arguments by name. After construction it holds one entry.
         */
        public final HashMap arguments;

        public ActionExplanationUpperFragmentToExplanationVideoListFragment(ExplanationWorkoutType explanationWorkoutType, ExplanationUpperMarker explanationUpperMarker) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Throws before storing anything, so a null workout type never reaches the map.
            if (explanationWorkoutType == null) {
                throw new IllegalArgumentException("Argument \"explanationWorkoutType\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("explanationWorkoutType", explanationWorkoutType);
        }

        @Override
        public int getActionId() {
            return R.id.action_explanationUpperFragment_to_explanationVideoListFragment;
        }

        public ExplanationWorkoutType getExplanationWorkoutType() {
            return (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ActionExplanationUpperFragmentToExplanationVideoListFragment.class != obj.getClass()) {
                return false;
            }
            ActionExplanationUpperFragmentToExplanationVideoListFragment actionExplanationUpperFragmentToExplanationVideoListFragment = (ActionExplanationUpperFragmentToExplanationVideoListFragment) obj;
            // Both the presence of the key and the equality of the values must hold; the value
            // check treats two nulls as equal.
            if (this.arguments.containsKey("explanationWorkoutType") != actionExplanationUpperFragmentToExplanationVideoListFragment.arguments.containsKey("explanationWorkoutType")) {
                return false;
            }
            if (getExplanationWorkoutType() != null ? !getExplanationWorkoutType().equals(actionExplanationUpperFragmentToExplanationVideoListFragment.getExplanationWorkoutType()) : actionExplanationUpperFragmentToExplanationVideoListFragment.getExplanationWorkoutType() != null) {
                return false;
            }
            return true;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("explanationWorkoutType")) {
                ExplanationWorkoutType explanationWorkoutType = (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
                // Parcelable is tried first, then Serializable. The null branch writes the key
                // with a null value, so the destination still sees it present.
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
            // For a workout type hashing to 0, the result is 31 * 31 = 961 plus the action id.
            return (((getExplanationWorkoutType() != null ? getExplanationWorkoutType().hashCode() : 0) + 31) * 31) + R.id.action_explanationUpperFragment_to_explanationVideoListFragment;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder("ActionExplanationUpperFragmentToExplanationVideoListFragment(actionId=");
            sb2.append(R.id.action_explanationUpperFragment_to_explanationVideoListFragment);
            sb2.append("){explanationWorkoutType=");
            sb2.append(getExplanationWorkoutType());
            sb2.append("}");
            return sb2.toString();
        }
    }

    /**
     * Entry point for callers that returns a new direction each time. Equal workout types give
     * directions that compare equal.
     */
    public static ActionExplanationUpperFragmentToExplanationVideoListFragment actionToExplanationVideoList(ExplanationWorkoutType explanationWorkoutType) {
        return new ActionExplanationUpperFragmentToExplanationVideoListFragment(explanationWorkoutType, (ExplanationUpperMarker) null);
    }
}
