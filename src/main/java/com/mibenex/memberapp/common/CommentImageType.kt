/*
 * Two comment image modes, coded 1 and 2, with a convert that reads a stored code back into a
 * mode.
 */
package com.mibenex.memberapp.common

sealed class CommentImageType(val rawValue: Int): BaseSealedClass() {
    object Id: CommentImageType(1)

    object Random: CommentImageType(2)

    companion object {
        /**
         * Unknown codes, such as 0 or 3, become Id.
         */
        fun convert(raw: Int): CommentImageType {
            return when (raw) {
                Id.rawValue -> CommentImageType.Id
                Random.rawValue -> CommentImageType.Random
                else -> Id
            }

        }
    }
}
