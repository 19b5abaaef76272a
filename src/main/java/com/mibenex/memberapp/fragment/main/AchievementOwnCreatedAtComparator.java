/*
 * Sorts own-list achievement items by createdAt in ascending order through Kotlin compareValues,
 * where a null createdAt counts as smaller than any value; arguments of any other type throw
 * ClassCastException.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.model.achievement.AchievementOwnListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AchievementOwnCreatedAtComparator<T> implements Comparator<T> {

    public AchievementOwnCreatedAtComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((AchievementOwnListItem) o1).getCreatedAt(), ((AchievementOwnListItem) o2).getCreatedAt());
    }
}
