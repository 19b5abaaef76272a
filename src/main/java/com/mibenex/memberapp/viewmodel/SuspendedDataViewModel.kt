/*
 * Holds state for resuming interrupted data: a SuspendedDataRepository built over the app's local
 * CurvesAppDatabase, plus LiveData for the suspended entity, a sync-completed flag and the
 * customer's practice data, all empty until callers set them.
 */
package com.mibenex.memberapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.repository.SuspendedDataRepository

class SuspendedDataViewModel (application: Application) : ViewModel() {

    // リポジトリ
    val suspendedDataRepository: SuspendedDataRepository

    // 中断データ
    var suspendedData: MutableLiveData<SuspendedDataEntity> = MutableLiveData()
    // 同期完了フラグ
    var syncCompleted: MutableLiveData<Boolean> = MutableLiveData()
    // 顧客の練習データ
    var practice: MutableLiveData<CustomerPractice> = MutableLiveData()

    init {
        // データ初期化
        val localDatabase = CurvesAppDatabase.getDatabase(application)
        // suspendedDataRepository is a val with no initializer, so this init block is where it
        // must be assigned, exactly once.
        suspendedDataRepository = SuspendedDataRepository(localDatabase)

    }

}
