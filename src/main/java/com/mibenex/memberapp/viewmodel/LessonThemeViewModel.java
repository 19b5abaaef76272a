/*
 * Has no fields or methods beyond those of ViewModel.
 */
package com.mibenex.memberapp.viewmodel;

import androidx.lifecycle.ViewModel;

public final class LessonThemeViewModel extends ViewModel {
}
