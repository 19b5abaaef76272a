/*
 * Holds the home screen state. Each API result has its own nullable LiveData, so posting null
 * clears it. loadStatus tracks loading and updateStatus tracks updates, and both start at None.
 * dataRepository wraps the app database for local reads and writes. The class has no methods and
 * only stores state, so any code that fetches data must post into these fields.
 */
package com.mibenex.memberapp.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCheckTodayWorkout
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.Lesson
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.repository.SuspendedDataRepository

/**
 * app is used only to open the database for dataRepository.
 */
class HomeViewModel(app: Application) : ViewModel() {
    // API引き換えデータ
    val customerData = MutableLiveData<DataCustomer?>()
    val checkTodayWorkout = MutableLiveData<DataCheckTodayWorkout?>()
    val lesson = MutableLiveData<Lesson?>()
    val lessonCustomer = MutableLiveData<DataLessonCustomer?>()
    val streaksMedia = MutableLiveData<StreaksMediaDetail?>()
    val customerPractice = MutableLiveData<CustomerPractice?>()
    val customerExercise = MutableLiveData<CustomerExercise?>()

    // API読み込み状況
    val loadStatus = MutableLiveData<LoadStatus>().apply{ value = LoadStatus.None}
    // API更新状況
    val updateStatus = MutableLiveData<LoadStatus>().apply{ value = LoadStatus.None}

    // データベースからの引き換えデータアクセス
    val dataRepository: SuspendedDataRepository = SuspendedDataRepository(
        CurvesAppDatabase.getDatabase(app))
}
