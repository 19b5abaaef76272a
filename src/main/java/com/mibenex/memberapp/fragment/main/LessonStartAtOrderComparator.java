/*
 * Ascending startAt ordering for lesson data models via Kotlin compareValues; equal or both-null
 * start times compare as 0, and a null sorts first.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.model.lesson.LessonDataModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LessonStartAtOrderComparator<T> implements Comparator<T> {

    public LessonStartAtOrderComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((LessonDataModel) o1).getStartAt(), ((LessonDataModel) o2).getStartAt());
    }
}
