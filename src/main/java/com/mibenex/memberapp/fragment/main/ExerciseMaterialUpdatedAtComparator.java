/*
 * Orders exercise teaching material models by updatedAt in ascending order with Kotlin
 * compareValues; a null updatedAt sorts first, and other element types fail with
 * ClassCastException.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExerciseMaterialUpdatedAtComparator<T> implements Comparator<T> {

    public ExerciseMaterialUpdatedAtComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ExerciseTeachingMaterialModel) o1).getUpdatedAt(), ((ExerciseTeachingMaterialModel) o2).getUpdatedAt());
    }
}
