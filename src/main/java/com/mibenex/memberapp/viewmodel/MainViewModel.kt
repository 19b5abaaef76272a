package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
    // レッスン再読み込みフラグ (raised at start, so the first resume loads)
    var lessonReloadFlag = true
    var showTutorialDialog = true
    val followDateLimit = androidx.lifecycle.MutableLiveData<Boolean>()
}
