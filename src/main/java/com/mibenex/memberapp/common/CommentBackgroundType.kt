/*
 * Describes how a comment background is chosen, with codes 1 to 5: by a fixed id or by a random
 * draw from one group. convert reads a stored code back into a type. getCommentBackgroundType
 * finds the random group that a given CommentBackgroundId belongs to.
 */
package com.mibenex.memberapp.common

sealed class CommentBackgroundType(val rawValue: Int): BaseSealedClass() {
    object Id: CommentBackgroundType(1)
    // 通常
    object NormalRandom: CommentBackgroundType(2)
    // 通常後
    object NormalAfterRandom: CommentBackgroundType(3)
    // 花
    object SpecialFlareRandom: CommentBackgroundType(4)
    // 旗
    object SpecialFlagRandom: CommentBackgroundType(5)

    companion object {
        /**
         * Codes outside 1 to 5 fall back to Id.
         */
        fun convert(raw: Int): CommentBackgroundType {
            return when(raw) {
                Id.rawValue -> Id
                NormalRandom.rawValue -> NormalRandom
                NormalAfterRandom.rawValue -> NormalAfterRandom
                SpecialFlareRandom.rawValue -> SpecialFlareRandom
                SpecialFlagRandom.rawValue -> SpecialFlagRandom
                else -> Id

            }
        }

        /**
         * Only the Normal, After, SpecialFlare and SpecialFlag ids map to their own random type.
         * MonthlyGoalOne, PromotionOne, every Light id and any newly added id reach else and get
         * NormalRandom, and no id ever yields Id. For example, AfterThree gives NormalAfterRandom,
         * while LightTwo gives NormalRandom.
         */
        fun getCommentBackgroundType(backgroundId: CommentBackgroundId): CommentBackgroundType {
            return when (backgroundId) {
                CommentBackgroundId.NormalOne,
                CommentBackgroundId.NormalTwo,
                CommentBackgroundId.NormalThree,
                CommentBackgroundId.NormalFour,
                CommentBackgroundId.NormalFive
                    -> NormalRandom
                CommentBackgroundId.AfterOne,
                CommentBackgroundId.AfterTwo,
                CommentBackgroundId.AfterThree,
                CommentBackgroundId.AfterFour
                    -> NormalAfterRandom
                CommentBackgroundId.SpecialFlareOne,
                CommentBackgroundId.SpecialFlareTwo,
                CommentBackgroundId.SpecialFlareThree,
                CommentBackgroundId.SpecialFlareFour,
                CommentBackgroundId.SpecialFlareFive
                    -> SpecialFlareRandom
                CommentBackgroundId.SpecialFlagOne,
                CommentBackgroundId.SpecialFlagTwo,
                CommentBackgroundId.SpecialFlagThree,
                CommentBackgroundId.SpecialFlagFour,
                CommentBackgroundId.SpecialFlagFive
                    -> SpecialFlagRandom
                else -> NormalRandom

            }

        }
    }


}
