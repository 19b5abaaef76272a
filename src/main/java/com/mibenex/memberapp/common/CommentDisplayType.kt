/*
 * Names three comment display states as singletons that carry no raw code.
 */
package com.mibenex.memberapp.common

sealed class CommentDisplayType: BaseSealedClass() {
    object BeforeComment: CommentDisplayType()
    object AfterComment: CommentDisplayType()
    object HighTouch: CommentDisplayType()
}
