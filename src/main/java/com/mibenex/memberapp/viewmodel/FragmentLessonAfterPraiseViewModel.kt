/*
 * Holds three CustomerApiRepository instances built from one activity and a StampedDataRepository
 * over the application-wide Room database. It also keeps LiveData for loading, error, refresh,
 * stamp rally, customer and karte state, plus a start and an end date. No method here loads
 * anything, so callers use the repositories and set the LiveData. The LiveData fields are vars, so
 * replacing one leaves earlier observers attached to the old object.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.StampRally
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.customer.CustomerKarteDataModel
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.repository.CustomerApiRepository
import com.mibenex.memberapp.repository.StampedDataRepository
import org.threeten.bp.LocalDate

/**
 * ホーム画面の情報管理.
 */
class FragmentLessonAfterPraiseViewModel(activity: BaseActivity): ViewModel() {

    // APIリポジトリ
    val memberRepository = CustomerApiRepository(activity, 10)
    /**
     * Each repository gets a different integer argument (10, 2, 4). A repository is not reused
     * across these roles, so each keeps that value fixed for its whole life.
     */
    val bookingRepository = CustomerApiRepository(activity, 2)
    val progressRepository = CustomerApiRepository(activity, 4)
    // ローカルリポジトリ（Room）
    val localRepository: StampedDataRepository
    // 読み込み中フラグ
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    // エラー発生フラグ
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    // スタンプラリーデータ
    var stampRally: MutableLiveData<StampRally> = MutableLiveData()
    // 更新フラグ
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    // 開始日
    var startDate: LocalDate = LocalDate.now()
    // 終了日
    var endDate: LocalDate = LocalDate.now()
    // 顧客情報.
    var customerData: MutableLiveData<CustomerDataModel> = MutableLiveData()
    // カルテ情報
    var karteData: MutableLiveData<CustomerKarteDataModel> = MutableLiveData()

    /**
     * The local repository is built from the application-wide database instance rather than the
     * activity, so it does not rely on the activity's lifetime. It is assigned here because the
     * property is a val with no initializer.
     */
    init {
        // リポジトリ初期化
        val localDatabase = CurvesAppDatabase.getDatabase(CurvesApplication.instance)
        // This must run in init, since the val has to be set before the constructor finishes.
        localRepository = StampedDataRepository(localDatabase)
    }

}
