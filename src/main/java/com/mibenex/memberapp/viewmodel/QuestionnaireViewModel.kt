/*
 * Backs a questionnaire screen with eight selectable buttons. Each button's On/Off state lives in
 * its own LiveData, and updateSubmitEnabled folds them into submitEnabled. The questionnaire type
 * and achievement comment are held for the view. The check and post methods launch coroutines in
 * viewModelScope that hand this ViewModel to external functions.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.request.AchievementQuestionnaire
import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment
import com.mibenex.memberapp.common.ButtonSelectStatus
import com.mibenex.memberapp.common.WorkoutQuestionnaireType
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class QuestionnaireViewModel(activity: BaseActivity): ViewModel() {



    // 送信ボタン有効化変数
    var submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    // ボタンセレクト状態変数
    var firstButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var secondButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var thirdButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var fourthButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var fifthButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var sixthButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var seventhButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    var eighthButtonStatus :MutableLiveData<ButtonSelectStatus> = MutableLiveData(ButtonSelectStatus.Off)
    // アンケート種別
    var questionnaireType: MutableLiveData<WorkoutQuestionnaireType> = MutableLiveData()
    // 達成アンケートコメント
    var achievementComment: MutableLiveData<DataAchievementQuestionnaireComment> = MutableLiveData()
    // api
    val apiRepository = CustomerApiRepository(activity, 0)

    // 更新
    fun updateSubmitEnabled() {

        // Submitting is allowed when at least one of the eight buttons is On: with only the sixth
        // On the result is true, and with all Off it is false. A null value is not On, so it
        // counts as unselected. Callers must call this after each button change, because nothing
        // observes the statuses.
        if (firstButtonStatus.value == ButtonSelectStatus.On || secondButtonStatus.value == ButtonSelectStatus.On ||
        thirdButtonStatus.value == ButtonSelectStatus.On || fourthButtonStatus.value == ButtonSelectStatus.On ||
        fifthButtonStatus.value == ButtonSelectStatus.On || sixthButtonStatus.value == ButtonSelectStatus.On ||
        seventhButtonStatus.value == ButtonSelectStatus.On || eighthButtonStatus.value == ButtonSelectStatus.On) {
            submitEnabled.value = true

        } else {
            submitEnabled.value = false
        }


    }

    fun checkAchievementQuestionnaire() {
        // The call passes this ViewModel as an argument, so it resolves to a same-named function
        // that takes it, not to this member, which takes none. The coroutine is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { checkAchievementQuestionnaire(this@QuestionnaireViewModel) }
    }

    fun postAchievementQuestionnaire(questionnaire: AchievementQuestionnaire) {
        viewModelScope.launch { postAchievementQuestionnaire(this@QuestionnaireViewModel, questionnaire) }
    }
}
