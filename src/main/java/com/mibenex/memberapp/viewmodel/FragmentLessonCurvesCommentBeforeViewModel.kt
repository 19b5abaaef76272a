/*
 * Fetches the Before screen's comment workout requirement and sends three kinds of karte updates,
 * each through a different repository on the passed CommentWorkoutRequirementViewModel. Every
 * method wraps its call in runCatching, turns a failure into null, and safe-casts the result to
 * its expected response type. A null or mismatched result is ignored. Only getBeforeComments
 * writes state back, into workoutRequirement; the other three methods do nothing with the decoded
 * response.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataCurvesCommentWorkouts
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.common.ScreenType
import kotlinx.coroutines.coroutineScope

class FragmentLessonCurvesCommentBeforeViewModel {

    /**
     * ワークアウト取得
     */
    suspend fun getBeforeComments(
        viewModel: CommentWorkoutRequirementViewModel,
        lessonId: Int) {
        coroutineScope {
            val response = runCatching {
                // ScreenType.Before selects the Before screen's comment workouts for the given
                // lessonId.
                viewModel.apiRepositoryA.getCurvesCommentWorkouts(ScreenType.Before,lessonId)
            }

            (response.getOrElse {
                // On any failure the block yields null, so the as? cast gives null and
                // workoutRequirement keeps its previous value.
                it.toString()
                null
            } as? DataCurvesCommentWorkouts)
                ?.let {
                    viewModel.workoutRequirement.value = it.curvesCommentWorkoutRequirement

                }
        }

    }

    /**
     * レッスンカルテ登録
     */
    suspend fun postLessonKarte(viewModel: CommentWorkoutRequirementViewModel,
                                field: String,
                                param: Map<String, Int>) {
        coroutineScope {
            val response = runCatching {
                // field and param are passed to patchKarte unchanged, and the third argument is
                // true in all three karte methods.
                viewModel.apiRepositoryB.patchKarte(field, param, true)
            }

            (response.getOrElse {
                it.toString()
                null
            } as? DataLessonCustomer)
                ?.let {

                }
        }

    }

    /**
     * エクササイズカルテ登録
     */
    suspend fun postExercisesKarte(viewModel: CommentWorkoutRequirementViewModel,
                                   field: String,
                                   param: Map<String, Int>) {
        coroutineScope {
            val response = runCatching {
                // Same flow as postLessonKarte, but it goes through apiRepositoryC and expects a
                // CustomerExercise.
                viewModel.apiRepositoryC.patchKarte(field, param, true)
            }

            (response.getOrElse {
                it.toString()
                null
            } as? CustomerExercise)
                ?.let {

                }
        }

    }

    /**
     * プラクティスカルテ登録
     */
    suspend fun postPracticesKarte(viewModel: CommentWorkoutRequirementViewModel,
                                   field: String,
                                   param: Map<String, Int>) {
        coroutineScope {
            val response = runCatching {
                viewModel.apiRepositoryD.patchKarte(field, param, true)
            }

            (response.getOrElse {
                it.toString()
                null
            } as? CustomerPractice)
                ?.let {

                }
        }

    }

}
