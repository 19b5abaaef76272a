/*
 * Wraps another comparator over DataInformation items. Only when that comparator returns 0 does it
 * order by delivery start, with the operands swapped in compareValues, so a null start sorts after
 * non-null ones.
 */
package com.mibenex.memberapp.fragment.main;

import com.mibenex.memberapp.api.response.DataInformation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DataInformationDeliveryComparator<T> implements Comparator<T> {
    public final Comparator comparator;

    public DataInformationDeliveryComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int compare = this.comparator.compare(o1, o2);
        // Ties fall back to the newest delivery start first
        return compare != 0 ? compare : ComparisonsKt.compareValues(((DataInformation) o2).getDeliveryStartAt(), ((DataInformation) o1).getDeliveryStartAt());
    }
}
