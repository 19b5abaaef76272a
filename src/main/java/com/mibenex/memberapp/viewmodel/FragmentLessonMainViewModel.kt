/*
 * Keeps the lesson screen's SuspendedDataEntity in LiveData and updates it through a repository
 * built from the app database at construction. Sibling extension functions load the record by
 * streaks code and delete it, so a load should come before a delete.
 */
package com.mibenex.memberapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.repository.SuspendedDataRepository
import kotlinx.coroutines.launch

class FragmentLessonMainViewModel(application: Application) : ViewModel() {
    val repository: SuspendedDataRepository

    var suspendedData = MutableLiveData<SuspendedDataEntity?>()

    init {
        val database = CurvesAppDatabase.getDatabase(application)
        repository = SuspendedDataRepository(database)
    }

    val streaksMediaDetail = MutableLiveData<Pair<StreaksMediaDetail, Long>?>()

    /**
     * Exceptions are caught and dropped, so a failed update is silent.
     */
    fun suspendedDataUpdate(entity: SuspendedDataEntity) = viewModelScope.launch {
        try {
            repository.update(entity)
        } catch (e: Throwable) {
            // failure is ignored
            e.toString()
        }
    }

}
