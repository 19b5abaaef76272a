/*
 * Workout types with raw codes 1 to 5 and 7. Code 6 has no object, and there is no convert from
 * code back to type.
 */
package com.mibenex.memberapp.common

sealed class CommentWorkoutType(val rawValue: Int): BaseSealedClass() {
    object Record30: CommentWorkoutType(1)
    object Record6: CommentWorkoutType(2)
    object StartUp: CommentWorkoutType(3)
    object Stretch: CommentWorkoutType(4)
    object Live: CommentWorkoutType(5)
    object Record15: CommentWorkoutType(7)
}
