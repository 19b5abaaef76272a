/*
 * Loads and updates lesson, exercise, practice and customer data, and stores achievement-promotion
 * records. Each public method launches a coroutine in viewModelScope, calls one repository, and
 * publishes the result through a MutableLiveData that the UI observes. Each method returns the
 * launched Job. Any failure is caught and discarded, so the matching LiveData keeps its previous
 * value and observers receive no update.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.repository.AchievementPromotionRepository
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

/**
 * The activity is used only to build the four API repositories. It is not kept as a property.
 */
class FragmentLessonAchievementComment2ViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * Each CustomerApiRepository gets a different integer. Every method below goes through the
     * instance named for its kind: lesson, exercise, practice or customer.
     */
    val lessonRepository = CustomerApiRepository(activity, 10)
    val exerciseRepository = CustomerApiRepository(activity, 6)
    val practiceRepository = CustomerApiRepository(activity, 13)
    val customerRepository = CustomerApiRepository(activity, 4)

    /**
     * The database comes from the application instance, not the activity.
     */
    val achievementPromotionRepository: AchievementPromotionRepository = AchievementPromotionRepository(
        CurvesAppDatabase.getDatabase(CurvesApplication.instance)
    )

    var lessonCustomer = MutableLiveData<DataLessonCustomer>()
    var customerPractice = MutableLiveData<CustomerPractice>()
    var customerExercise = MutableLiveData<CustomerExercise>()
    /**
     * All three planning-day methods write here, so the last call to complete decides what
     * observers see.
     */
    var planningResult = MutableLiveData<EmptyData>()
    /**
     * All three finish methods share this LiveData in the same way as planningResult.
     */
    var finishResult = MutableLiveData<EmptyData>()
    var customer = MutableLiveData<DataCustomer>()

    var achievementPromotion = MutableLiveData<AchievementPromotionEntity>()

    /**
     * The result is posted as is, with no null check, unlike getOwnCustomer.
     */
    fun getAchievementPromotion(customerId: Int) = viewModelScope.launch {
        try {
            val response = achievementPromotionRepository.getByCustomerId(customerId)
            // viewModelScope resumes on the main dispatcher, so setting value directly after the
            // suspending call is allowed.
            achievementPromotion.value = response
        } catch (e: Throwable) {
            // The string is discarded, so a failed lookup leaves achievementPromotion unchanged.
            e.toString()
        }
    }

    fun insertAchievementPromotion(achievementPromotionEntity: AchievementPromotionEntity) = viewModelScope.launch {
        try {
            // Nothing is published after the insert. Callers that need the stored record must call
            // getAchievementPromotion afterwards.
            achievementPromotionRepository.insert(achievementPromotionEntity)
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun getOwnCustomer() = viewModelScope.launch {
        try {
            val getCustomer = customerRepository.getCustomer(true)
            // A null customer is skipped, so observers keep the last customer they received.
            if (getCustomer != null) customer.value = getCustomer
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun patchPracticesKarte(id: String, params: Map<String?, Int?>) = viewModelScope.launch {
        try {
            val response = practiceRepository.patchKarte(id, params, false)
            // The cast is nullable, so a null response posts null. A response of another type
            // throws ClassCastException, which the catch absorbs without updating
            // customerPractice.
            customerPractice.value = response as CustomerPractice?
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun patchExercisesKarte(id: String, params: Map<String?, Int?>) = viewModelScope.launch {
        try {
            val response = exerciseRepository.patchKarte(id, params, false)
            // Same nullable cast as patchPracticesKarte. A mismatched type leaves customerExercise
            // unchanged.
            customerExercise.value = response as CustomerExercise?
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun patchLessonKarte(id: String, params: Map<String?, Int?>) = viewModelScope.launch {
        try {
            val response = lessonRepository.patchKarte(id, params, false)
            // Same nullable cast. A mismatched type leaves lessonCustomer unchanged.
            lessonCustomer.value = response as DataLessonCustomer?
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postExercisePlanningDay(id: String, params: Map<String?, String?>) = viewModelScope.launch {
        try {
            val response = exerciseRepository.postExercisePlaningDay(id, params)
            planningResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postLessonsPlanningDay(id: String, params: Map<String?, String?>) = viewModelScope.launch {
        try {
            // The lesson planning call goes through lessonRepository but shares planningResult
            // with the exercise and practice variants.
            val response = lessonRepository.postLessonPlaningDay(id, params)
            planningResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postPracticesPlanningDay(id: String, params: Map<String?, String?>) = viewModelScope.launch {
        try {
            val response = practiceRepository.postPracticePlaningDay(id, params)
            planningResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postLessonsFinish(id: String) = viewModelScope.launch {
        try {
            // Observers cannot tell from finishResult alone whether a lesson, practice or exercise
            // finished.
            val response = lessonRepository.postLessonFinish(id)
            finishResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postPracticesFinish(id: String) = viewModelScope.launch {
        try {
            val response = practiceRepository.postPracticeFinish(id)
            finishResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }

    fun postExerciseFinish(id: String) = viewModelScope.launch {
        try {
            val response = exerciseRepository.postExerciseFinish(id)
            finishResult.value = response
        } catch (e: Throwable) {
            e.toString()
        }
    }
}
