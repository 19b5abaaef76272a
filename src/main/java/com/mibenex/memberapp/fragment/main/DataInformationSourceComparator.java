/*
 * Orders DataInformation items by source in ascending order using Kotlin compareValues, which puts
 * a null source before any non-null one.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.api.response.DataInformation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DataInformationSourceComparator<T> implements Comparator<T> {

    public DataInformationSourceComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((DataInformation) o1).getSource(), ((DataInformation) o2).getSource());
    }
}
