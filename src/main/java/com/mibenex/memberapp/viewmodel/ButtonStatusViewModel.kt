/*
 * Keeps the on/off selection of seven buttons as observable LiveData, each starting Off, plus a
 * combined anyButtonOn flag. The flag is not recomputed automatically, so callers must call
 * updateAnyButtonOn after changing any button value.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.common.ButtonSelectStatus

class ButtonStatusViewModel : ViewModel() {
    var anyButtonOn = MutableLiveData<Boolean>().apply { value = false}
    var button1 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button2 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button3 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button4 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button5 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button6 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off }
    var button7 = MutableLiveData<ButtonSelectStatus>().apply { value = ButtonSelectStatus.Off}

    // 統合したボタンの状態を監視して、anyButtonOnを更新する
    fun updateAnyButtonOn() {
        // True as soon as one button is On; a null value counts as not On. For example, only
        // button5 On gives true, and all Off gives false. Setting value directly means this must
        // run on the main thread.
        anyButtonOn.value = button1.value == ButtonSelectStatus.On ||
                button2.value == ButtonSelectStatus.On ||
                button3.value == ButtonSelectStatus.On ||
                button4.value == ButtonSelectStatus.On ||
                button5.value == ButtonSelectStatus.On ||
                button6.value == ButtonSelectStatus.On ||
                button7.value == ButtonSelectStatus.On
    }
}
