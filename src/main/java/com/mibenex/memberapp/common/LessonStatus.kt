/*
 * Orders lesson stages by integer code, from open at 0 to finished at 3.
 */
package com.mibenex.memberapp.common

sealed class LessonStatus(val rawValue: Int): BaseSealedClass() {
    object OPEN: LessonStatus(0)
    object PREPARED: LessonStatus(1)
    object STARTED: LessonStatus(2)
    object FINISHED: LessonStatus(3)
}
