/*
 * Keeps a CustomerApiRepository and two LiveData values for the own-achievement screen, and starts
 * the questionnaire load on request.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.DataCustomerResultBoardsMe
import com.mibenex.memberapp.api.response.DataCustomerWorkoutQuestionnaire
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class FragmentAchievementOwnViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * The repository's second argument is 1 here.
     */
    val repository = CustomerApiRepository(activity, 1)
    /**
     * Both values start as null so observers get null first, before any data loads.
     */
    var resultBoards = MutableLiveData<DataCustomerResultBoardsMe?>().apply { value = null }
    var questionnaire = MutableLiveData<DataCustomerWorkoutQuestionnaire?>().apply { value = null }

    /**
     * Each call launches a new coroutine in viewModelScope and hands this ViewModel to
     * WorkoutQuestionnaireFetcher, then returns at once. The coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun getWorkoutQuestionnaireList() {
        viewModelScope.launch { WorkoutQuestionnaireFetcher(this@FragmentAchievementOwnViewModel).fetch() }
    }
}
