package com.mibenex.memberapp.fragment.main;

import androidx.annotation.Nullable;

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Identical ordering to the other updatedAt comparators: ascending string order with null first.
 */
public final class ExerciseTeachingMaterialUpdatedAtComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(@Nullable final Object a, @Nullable final Object b) {
        final String t1 = ((ExerciseTeachingMaterialModel) a).getUpdatedAt();
        final String t2 = ((ExerciseTeachingMaterialModel) b).getUpdatedAt();
        return ComparisonsKt.compareValues(t1, t2);
    }
}
