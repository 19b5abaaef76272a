/*
 * Loads the Stretch exercise teaching materials through CustomerApiRepository and publishes them
 * through the materials LiveData. loadVideos must be called from a coroutine, and observers of
 * materials receive the result.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.repository.CustomerApiRepository

/**
 * stretch fragment viewModel
 */
class FragmentStretchViewModel(activity: BaseActivity) : ViewModel() {
    val repository = CustomerApiRepository(activity, 6)
    var materials = MutableLiveData<ExerciseMaterials>()
        /**
         * Only this class can replace the LiveData object, but anyone holding it can still post
         * values to it.
         */
        private set

    suspend fun loadVideos() {
        try {
            repository.getExerciseTeachingMaterials(ExerciseType.Stretch)?.let {
                it.toString()
                // postValue lets this run off the main thread. A null result skips this, leaving
                // the previous materials in place.
                materials.postValue(it)
            }
        } catch (t: Throwable) {
            // Every Throwable is logged and swallowed, including coroutine cancellation, so
            // callers never see a failure.
            ErrorLogger.logError(t, "FragmentStretchViewModel")
        }
    }
}
