/*
 * Maps integer background codes to a closed set of singleton ids and resolves each id to a pair of
 * drawable resources. The codes come in groups: 101–105, 201–204, 301–305, 401–405 and 501–507,
 * plus the single codes 2010 and 3010. Stored codes come back in through the companion. convert
 * always returns an id, while getCommentBackgroundId returns null for codes that name none.
 * pattern reads CurvesApplication.instance and builds a new CurvesCommentUtil on every access, so
 * repeated reads repeat that lookup.
 */
package com.mibenex.memberapp.common

sealed class CommentBackgroundId(val rawValue: Int): BaseSealedClass() {
    // 通常
    object NormalOne : CommentBackgroundId(101)
    object NormalTwo: CommentBackgroundId(102)
    object NormalThree: CommentBackgroundId(103)
    object NormalFour: CommentBackgroundId(104)
    object NormalFive: CommentBackgroundId(105)

    // 動画終了後
    object AfterOne: CommentBackgroundId(201)
    object AfterTwo: CommentBackgroundId(202)
    object AfterThree: CommentBackgroundId(203)
    object AfterFour: CommentBackgroundId(204)

    // スペシャル　花
    object SpecialFlareOne: CommentBackgroundId(301)
    object SpecialFlareTwo: CommentBackgroundId(302)
    object SpecialFlareThree: CommentBackgroundId(303)
    object SpecialFlareFour: CommentBackgroundId(304)
    object SpecialFlareFive: CommentBackgroundId(305)

    // スペシャル　旗
    object SpecialFlagOne: CommentBackgroundId(401)
    object SpecialFlagTwo: CommentBackgroundId(402)
    object SpecialFlagThree: CommentBackgroundId(403)
    object SpecialFlagFour: CommentBackgroundId(404)
    object SpecialFlagFive: CommentBackgroundId(405)

    // 月間目標
    object MonthlyGoalOne: CommentBackgroundId(2010)

    //キャンペーン特別
    object PromotionOne: CommentBackgroundId(3010)

    // 明るい
    object LightOne: CommentBackgroundId(501)
    object LightTwo: CommentBackgroundId(502)
    object LightThree: CommentBackgroundId(503)
    object LightFour: CommentBackgroundId(504)
    object LightFive: CommentBackgroundId(505)
    object LightSix: CommentBackgroundId(506)
    object LightSeven: CommentBackgroundId(507)

    /** Background and bubble drawables of this id, as CurvesCommentUtil.getBackgroundResources gives them. */
    val pattern get() = com.mibenex.memberapp.util.CurvesCommentUtil(com.mibenex.memberapp.CurvesApplication.instance).getBackgroundResources(this).let { Pattern(it.first, it.second) }

    /**
     * Takes the pair in order: its first value becomes bgResource and its second becomes
     * characterResource.
     */
    data class Pattern(val bgResource: Int, val characterResource: Int)

    companion object {
        /** The id stored under raw, or null when raw names none. */
        fun getCommentBackgroundId(raw: Int) = convert(raw).takeIf { it.rawValue == raw }

        fun convert(raw: Int): CommentBackgroundId {
            // Each new object needs its own branch here. Without one, its code falls to else and
            // silently becomes NormalOne, and getCommentBackgroundId then returns null for it.
            return when (raw) {
                NormalOne.rawValue -> NormalOne
                NormalTwo.rawValue -> NormalTwo
                NormalThree.rawValue -> NormalThree
                NormalFour.rawValue -> NormalFour
                NormalFive.rawValue -> NormalFive

                AfterOne.rawValue -> AfterOne
                AfterTwo.rawValue -> AfterTwo
                AfterThree.rawValue -> AfterThree
                AfterFour.rawValue -> AfterFour

                SpecialFlareOne.rawValue -> SpecialFlareOne
                SpecialFlareTwo.rawValue -> SpecialFlareTwo
                SpecialFlareThree.rawValue -> SpecialFlareThree
                SpecialFlareFour.rawValue -> SpecialFlareFour
                SpecialFlareFive.rawValue -> SpecialFlareFive

                SpecialFlagOne.rawValue -> SpecialFlagOne
                SpecialFlagTwo.rawValue -> SpecialFlagTwo
                SpecialFlagThree.rawValue -> SpecialFlagThree
                SpecialFlagFour.rawValue -> SpecialFlagFour
                SpecialFlagFive.rawValue -> SpecialFlagFive

                MonthlyGoalOne.rawValue -> MonthlyGoalOne
                PromotionOne.rawValue -> PromotionOne

                LightOne.rawValue -> LightOne
                LightTwo.rawValue -> LightTwo
                LightThree.rawValue -> LightThree
                LightFour.rawValue -> LightFour
                LightFive.rawValue -> LightFive
                LightSix.rawValue -> LightSix
                LightSeven.rawValue -> LightSeven

                else -> NormalOne
            }
        }
    }

}
