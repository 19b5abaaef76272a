/*
 * Orders ExerciseTeachingMaterialModel elements by their updatedAt string, with null values first.
 * Every element must be such a model and must not be null.
 */
package com.mibenex.memberapp.fragment.main;

import androidx.annotation.Nullable;

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExerciseTeachingMaterialUpdatedAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(@Nullable final Object a, @Nullable final Object b) {
        final String t1 = ((ExerciseTeachingMaterialModel) a).getUpdatedAt();
        final String t2 = ((ExerciseTeachingMaterialModel) b).getUpdatedAt();
        // Strings are compared lexicographically, so this follows time order only when all values
        // share one fixed-width format.
        return ComparisonsKt.compareValues(t1, t2);
    }
}
