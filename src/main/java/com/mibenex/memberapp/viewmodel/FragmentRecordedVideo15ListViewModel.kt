package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.repository.CustomerApiRepository

// 使い方按内コンテンツ
class FragmentRecordedVideo15ListViewModel(activity: BaseActivity) : ViewModel() {
    // APIリポジトリ
    val apiRepository = CustomerApiRepository(activity, 6)
    //  使い方按内コンテンツ
    var materials : MutableLiveData<ExerciseMaterials> = MutableLiveData()
}
