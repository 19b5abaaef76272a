/*
 * Holds the menu screen's repository, its lesson schedule LiveData and a load status that starts
 * at None.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.model.schedule.LessonSchedule
import com.mibenex.memberapp.repository.CustomerApiRepository

class MenuViewModel(activity: BaseActivity) : ViewModel() {
    val repository = CustomerApiRepository(activity, 3)
    val lessonSchedule = MutableLiveData<LessonSchedule?>()
    /**
     * Despite its name, this carries a LoadStatus rather than message text.
     */
    val statusMessage = MutableLiveData<LoadStatus>().apply{ value = LoadStatus.None}
}
