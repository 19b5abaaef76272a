/*
 * Describes the move from the explanation stomatch screen to the explanation video list,
 * parametrised by one non-null ExplanationWorkoutType stored as "explanationWorkoutType". The
 * static actionToExplanationVideoList is the entry point and constructs the nested NavDirections
 * class. That class's getActionId and getArguments give the NavController the action to follow and
 * a Bundle holding the workout type. Its equals, hashCode and toString derive from the same map
 * entry.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.ExplanationWorkoutType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationStomatchFragmentDirections {

    /**
     * Value-style direction: two instances are interchangeable when their workout types are equal,
     * which equals and hashCode below uphold together.
     */
    public static class ActionExplanationStomatchFragmentToExplanationVideoListFragment implements NavDirections {
        /**
         * Name-to-value map for the direction's arguments, filled once by the constructor.
         */
        public final HashMap arguments;

        public ActionExplanationStomatchFragmentToExplanationVideoListFragment(ExplanationWorkoutType explanationWorkoutType, ExplanationStomatchMarker explanationStomatchMarker) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Guards against null so the Bundle built later carries a real workout type.
            if (explanationWorkoutType == null) {
                throw new IllegalArgumentException("Argument \"explanationWorkoutType\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("explanationWorkoutType", explanationWorkoutType);
        }

        @Override
        public int getActionId() {
            return R.id.action_explanationStomatchFragment_to_explanationVideoListFragment;
        }

        public ExplanationWorkoutType getExplanationWorkoutType() {
            return (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ActionExplanationStomatchFragmentToExplanationVideoListFragment.class != obj.getClass()) {
                return false;
            }
            ActionExplanationStomatchFragmentToExplanationVideoListFragment actionExplanationStomatchFragmentToExplanationVideoListFragment = (ActionExplanationStomatchFragmentToExplanationVideoListFragment) obj;
            // A key present on one side only means the directions differ, before any values are
            // looked at.
            if (this.arguments.containsKey("explanationWorkoutType") != actionExplanationStomatchFragmentToExplanationVideoListFragment.arguments.containsKey("explanationWorkoutType")) {
                return false;
            }
            if (getExplanationWorkoutType() != null ? !getExplanationWorkoutType().equals(actionExplanationStomatchFragmentToExplanationVideoListFragment.getExplanationWorkoutType()) : actionExplanationStomatchFragmentToExplanationVideoListFragment.getExplanationWorkoutType() != null) {
                return false;
            }
            return true;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("explanationWorkoutType")) {
                ExplanationWorkoutType explanationWorkoutType = (ExplanationWorkoutType) this.arguments.get("explanationWorkoutType");
                // The runtime checks pick the put method from the interfaces of
                // ExplanationWorkoutType. If it implemented neither, this method would throw
                // UnsupportedOperationException rather than return a Bundle missing the argument.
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
            // The hash mixes the workout type's hash h as (h + 31) * 31 and adds the action id; h
            // = 1 gives 992 plus the action id.
            return (((getExplanationWorkoutType() != null ? getExplanationWorkoutType().hashCode() : 0) + 31) * 31) + R.id.action_explanationStomatchFragment_to_explanationVideoListFragment;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder("ActionExplanationStomatchFragmentToExplanationVideoListFragment(actionId=");
            sb2.append(R.id.action_explanationStomatchFragment_to_explanationVideoListFragment);
            sb2.append("){explanationWorkoutType=");
            sb2.append(getExplanationWorkoutType());
            sb2.append("}");
            return sb2.toString();
        }
    }

    /**
     * Factory used to start the navigation. It needs only the workout type and rejects null
     * through the constructor's check.
     */
    public static ActionExplanationStomatchFragmentToExplanationVideoListFragment actionToExplanationVideoList(ExplanationWorkoutType explanationWorkoutType) {
        return new ActionExplanationStomatchFragmentToExplanationVideoListFragment(explanationWorkoutType, (ExplanationStomatchMarker) null);
    }
}
