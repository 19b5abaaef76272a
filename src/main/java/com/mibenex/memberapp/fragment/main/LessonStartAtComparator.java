/*
 * Orders lesson data models by startAt in ascending order through Kotlin compareValues, placing a
 * null startAt before any non-null one.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.model.lesson.LessonDataModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LessonStartAtComparator<T> implements Comparator<T> {

    public LessonStartAtComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((LessonDataModel) o1).getStartAt(), ((LessonDataModel) o2).getStartAt());
    }
}
