/*
 * Holds a CustomerApiRepository built from the given activity, plus three LiveData values the
 * submit screen observes: the submit result, a nickname and an achievement status. None is given
 * an initial value, so each reads null until something posts to it.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentAchievementOwnSubmitViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * The repository's second argument is 1 here, the same as in FragmentAchievementOwnViewModel.
     */
    val repository = CustomerApiRepository(activity, 1)
    /**
     * Nullable so null can be posted to signal no result.
     */
    var submitResultData = MutableLiveData<EmptyData?>()
    var nickNameText = MutableLiveData<String?>()
    var achievementStatus = MutableLiveData<String?>()
}
