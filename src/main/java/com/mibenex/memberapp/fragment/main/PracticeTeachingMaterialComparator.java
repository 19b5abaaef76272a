/*
 * Orders practice teaching materials by updatedAt ascending, placing a null updatedAt before any
 * non-null value, via Kotlin's compareValues.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.model.practice.PracticeTeachingMaterialModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PracticeTeachingMaterialComparator implements Comparator<PracticeTeachingMaterialModel> {

    @Override
    public final int compare(PracticeTeachingMaterialModel first, PracticeTeachingMaterialModel second) {

        return ComparisonsKt.compareValues(first.getUpdatedAt(), second.getUpdatedAt());
    }
}
