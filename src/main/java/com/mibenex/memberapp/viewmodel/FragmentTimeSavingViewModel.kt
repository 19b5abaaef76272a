/*
 * An empty view model that keeps no state and defines no methods.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.ViewModel

class FragmentTimeSavingViewModel : ViewModel()
