/*
 * Names two keys, "trainingId" and "streaksMediaId", which are exposed through key rather than
 * rawValue.
 */
package com.mibenex.memberapp.common

sealed class MoviePlayData(val key: String) : BaseSealedClass() {

    object TrainingId    : MoviePlayData("trainingId")
    object StreaksMediaId: MoviePlayData("streaksMediaId")

}
