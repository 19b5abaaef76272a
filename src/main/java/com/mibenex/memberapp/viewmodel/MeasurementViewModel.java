/*
 * Plain holder of one Measurement and three flags, none of them observable. The flags start false
 * and the measurement null.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.ViewModel;

import com.mibenex.memberapp.api.response.Measurement;

public final class MeasurementViewModel extends ViewModel {
    public boolean isDirty;
    public Measurement measurement;
    public boolean isEditing;
    public boolean isReady;
}
