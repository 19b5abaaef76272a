/*
 * Orders ExerciseTeachingMaterialModel elements by display position, with null positions before
 * all others. Every element must be such a model and must not be null.
 */
package com.mibenex.memberapp.fragment.main;

import androidx.annotation.Nullable;

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExerciseTeachingMaterialDisplayPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(@Nullable final Object a, @Nullable final Object b) {
        final Integer t1 = ((ExerciseTeachingMaterialModel) a).getDisplayPosition();
        final Integer t2 = ((ExerciseTeachingMaterialModel) b).getDisplayPosition();
        // Kotlin's compareValues treats a null Integer as smaller than any number.
        return ComparisonsKt.compareValues(t1, t2);
    }
}
