/*
 * An empty view model with no state or methods of its own.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.ViewModel

class SelectHabitViewModel : ViewModel()
