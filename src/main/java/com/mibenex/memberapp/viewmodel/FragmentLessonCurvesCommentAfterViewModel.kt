/*
 * Backs a screen that updates lesson, practice and exercise records, posts their planning days and
 * finish events, loads the comment requirement for the After screen type and a customer record,
 * and reads and writes achievement promotions in the local database. Every public method launches
 * one coroutine in viewModelScope, runs a single repository call inside runCatching, and on
 * success writes the result into a matching LiveData field. When a call fails, the exception is
 * caught and no LiveData is changed. The returned Job lets a caller wait for or cancel a call, and
 * all jobs are cancelled when the ViewModel is cleared.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCurvesCommentWorkouts
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.ScreenType
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.repository.AchievementPromotionRepository
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity is only handed to each CustomerApiRepository; the ViewModel keeps no reference of
 * its own to it.
 */
class FragmentLessonCurvesCommentAfterViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * The five repositories differ only by their integer argument. Lesson, practice and exercise
     * calls each go through their own repository, for the karte patch, the planning-day post and
     * the finish post alike.
     */
    val commentRepository: CustomerApiRepository = CustomerApiRepository(
        activity,
        3
    )
    val lessonRepository: CustomerApiRepository =
        CustomerApiRepository(
            activity,
            10
        )
    val exerciseRepository: CustomerApiRepository =
        CustomerApiRepository(
            activity,
            6
        )
    val practiceRepository: CustomerApiRepository =
        CustomerApiRepository(activity, 13)
    val customerRepository: CustomerApiRepository =
        CustomerApiRepository(activity, 4)


    /**
     * Each of these four fields holds the latest result of one method and stays unset until that
     * method succeeds: fetchAfterComments, patchLessonKarte, patchPracticesKarte and
     * patchExercisesKarte, in that order.
     */
    var commentWorkoutRequirement: MutableLiveData<CurvesCommentWorkoutRequirement> =
        MutableLiveData<CurvesCommentWorkoutRequirement>()
    var lessonCustomer: MutableLiveData<DataLessonCustomer> =
        MutableLiveData<DataLessonCustomer>()
    var customerPractice : MutableLiveData<CustomerPractice> =
        MutableLiveData<CustomerPractice>()
    var customerExercise : MutableLiveData<CustomerExercise> =
        MutableLiveData<CustomerExercise>()

    /**
     * Shared by the three planning-day posts, so observers see only the most recent success and
     * cannot tell from the value which kind of record produced it.
     */
    var planningDayResult: MutableLiveData<EmptyData> =
        MutableLiveData<EmptyData>()

    /**
     * Shared in the same way by the three finish posts.
     */
    var finishResult: MutableLiveData<EmptyData> =
        MutableLiveData<EmptyData>()

    var customer: MutableLiveData<DataCustomer> =
        MutableLiveData<DataCustomer>()

    fun patchLessonKarte(
        id: String,
        data: Map<String, Int>
    ): Job {
        // viewModelScope uses the main dispatcher, so setting LiveData.value inside onSuccess
        // happens on the main thread. launch returns at once, and the value arrives later.
        return viewModelScope.launch {
            // The result is cast to the nullable type, so a null result is published as null
            // rather than skipped, unlike in fetchAfterComments and getOwnCustomer.
            runCatching {
                lessonRepository.patchKarte(
                    id,
                    data,
                    false
                )
            }.onSuccess { result ->
                lessonCustomer.value = result as DataLessonCustomer?
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * Same flow as patchLessonKarte, through practiceRepository and into customerPractice.
     */
    fun patchPracticesKarte(
        id: String,
        data: Map<String, Int>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                practiceRepository.patchKarte(
                    id,
                    data,
                    false
                )
            }.onSuccess { result ->
                customerPractice.value = result as CustomerPractice?
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * Same flow as patchLessonKarte, through exerciseRepository and into customerExercise.
     */
    fun patchExercisesKarte(
        id: String,
        data: Map<String, Int>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                exerciseRepository.patchKarte(
                    id,
                    data,
                    false
                )
            }.onSuccess { result ->
                customerExercise.value = result as CustomerExercise?
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * Overwrites planningDayResult even if a practice or exercise planning post set it a moment
     * earlier.
     */
    fun postLessonsPlanningDay(
        id: String,
        data: Map<String, String>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                lessonRepository.postLessonPlaningDay(id, data)
            }.onSuccess { result ->
                planningDayResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    fun postPracticesPlanningDay(
        id: String,
        data: Map<String, String>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                practiceRepository.postPracticePlaningDay(id, data)
            }.onSuccess { result ->
                planningDayResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    fun postExercisePlanningDay(
        id: String,
        data: Map<String, String>
    ): Job {
        return viewModelScope.launch {
            runCatching {
                exerciseRepository.postExercisePlaningDay(id, data)
            }.onSuccess { result ->
                planningDayResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * The result replaces finishResult no matter which of the three finish posts wrote it last.
     */
    fun postLessonsFinish(
        id: String
    ): Job {
        return viewModelScope.launch {
            runCatching {
                lessonRepository.postLessonFinish(id)
            }.onSuccess { result ->
                finishResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    fun postPracticesFinish(
        id: String
    ): Job {
        return viewModelScope.launch {
            runCatching {
                practiceRepository.postPracticeFinish(id)
            }.onSuccess { result ->
                finishResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    fun postExerciseFinish(
        id: String
    ): Job {
        return viewModelScope.launch {
            runCatching {
                exerciseRepository.postExerciseFinish(id)
            }.onSuccess { result ->
                finishResult.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * Sends ScreenType.After together with the caller's exerciseCount. Only the nested
     * curvesCommentWorkoutRequirement is published, not the whole response.
     */
    fun fetchAfterComments(
        exerciseCount: Int
    ): Job {
        return viewModelScope.launch {
            runCatching<DataCurvesCommentWorkouts?> {
                commentRepository.getCurvesCommentWorkouts(
                    ScreenType.After,
                    exerciseCount
                )
            }.onSuccess { result ->
                if (result != null) {
                    // A null response leaves commentWorkoutRequirement unchanged, so observers get
                    // no update rather than a null.
                    commentWorkoutRequirement.value = result.curvesCommentWorkoutRequirement
                }
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * Calls getCustomer(true). A null result is dropped the same way as in fetchAfterComments.
     */
    fun getOwnCustomer(
    ): Job {
        return viewModelScope.launch {
            runCatching<DataCustomer?> {
                customerRepository.getCustomer(true)
            }.onSuccess { result ->
                if (result != null) {
                    customer.value = result
                }
            }.onFailure { e ->
                e.toString()
            }
        }
    }
    /**
     * Only getAchievementPromotion fills this field. insertAchievementPromotion does not touch it,
     * so an inserted row shows up here only after a new read.
     */
    var achievementPromotion: MutableLiveData<AchievementPromotionEntity> =
        MutableLiveData<AchievementPromotionEntity>()
    /**
     * A val with no initializer; Kotlin requires the init block below to assign it before
     * construction finishes.
     */
    val achievementPromotionRepository: AchievementPromotionRepository



    init {
        // The database is opened from the application instance, not the activity, so this
        // repository does not depend on the activity passed to the constructor.
        val achievementPromotionDatabase: CurvesAppDatabase = CurvesAppDatabase.getDatabase(CurvesApplication.instance)

        achievementPromotionRepository = AchievementPromotionRepository(achievementPromotionDatabase)
    }

    /**
     * Only failure is handled here. A successful insert publishes nothing, so a caller that must
     * know when the row is written can join the returned Job.
     */
    fun insertAchievementPromotion(entity: AchievementPromotionEntity): Job {
        return viewModelScope.launch {
            runCatching {
                achievementPromotionRepository.insert(entity)
            }.onFailure { e ->
                e.toString()
            }
        }
    }

    /**
     * The value from getByCustomerId is published directly, without the null check that
     * getOwnCustomer uses.
     */
    fun getAchievementPromotion(
        customerId: Int,
    ): Job {
        return viewModelScope.launch {
            runCatching {
                achievementPromotionRepository.getByCustomerId(customerId)
            }.onSuccess { result ->
                achievementPromotion.value = result
            }.onFailure { e ->
                e.toString()
            }
        }
    }

}
