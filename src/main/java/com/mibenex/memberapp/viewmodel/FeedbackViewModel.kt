/*
 * Holds the state of one feedback screen, mostly as plain mutable fields that nothing here
 * observes. Only canSubmit, isBusy and isReward are LiveData, so only changes to those three reach
 * observers. themeId is delegated to weight, so reading or writing either one reads or writes the
 * same stored value. Clearing weight therefore also clears themeId.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.Condition
import com.mibenex.memberapp.common.FeedbackType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.model.customer.CustomerExerciseDataModel
import com.mibenex.memberapp.model.customer.CustomerPracticeDataModel

import org.threeten.bp.LocalDate

/**
 * フィードバック用 ViewModel
 */
class FeedbackViewModel : ViewModel() {
    var practiceCompleted = false
    var exerciseCompleted = false
    var practiceCount: Int? = null
    var exerciseCount: Int? = null
    var feedbackComment: String? = null
    var painComment: String? = null
    var hasFeedback = false
    var practiceIndex = 0
    var exerciseIndex = 0
    var painIndex = 0
    var streaksMedia: StreaksMediaDetail? = null
    var isLoading = false
    var isSubmitted = false
    var practiceData: CustomerPracticeDataModel? = null
    var exerciseData: CustomerExerciseDataModel? = null
    var selectedLevel: Int? = null
    var level = 0
    var condition: Condition? = null
    var weight: Int? = null
    var reps: Int? = null
    /**
     * Starts as an empty array. Arrays have a fixed size, so a change of selection means assigning
     * a new array.
     */
    var painParts: Array<PainPart> = arrayOf()
    var sets: Int? = null
    var duration: Int? = null
    var rating: Int? = null
    var score: Int? = null
    var targetCount: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var memo: String? = null
    var remarks: String? = null
    /**
     * Starts as Normal until a caller sets another type.
     */
    var feedbackType: FeedbackType = FeedbackType.Normal
    // 運動後アンケートの回答（0始まり）: fun, effective/habit, quality, pain level, theme result
    var feedback1Type: Int? = null
    var feedback2Type: Int? = null
    var feedback3Type: Int? = null
    var afterWorkoutStatus: Int? = null
    var themeResultType: Int? = null
    var karteId: Int? = null
    var isEnabled = false
    var isPaused = false
    var deliveryProgramTargetId: String? = null
    /**
     * canSubmit and isBusy start at false, while isReward has no value until one is set, so
     * reading it gives null.
     */
    var canSubmit = MutableLiveData(false)
    var isBusy = MutableLiveData(false)
    var isReward = MutableLiveData<Boolean>()
    // 選択したテーマのID: the same value as weight, which the karte sends as theme_type
    var themeId: Int? by ::weight
    /**
     * These four indexes start at -1, and nothing in this class changes them.
     */
    var startIndex: Int = -1
    var endIndex: Int = -1
    var stepIndex: Int = -1
    var lastIndex: Int = -1
    /**
     * Taken once from the system clock and default zone when the ViewModel is created. It does not
     * move forward if the ViewModel outlives the day.
     */
    var date: LocalDate = LocalDate.now()
}
