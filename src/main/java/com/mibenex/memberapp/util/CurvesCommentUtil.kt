/*
 * Maps comment background and image ids to drawable resources, and picks random background and
 * image ids for lesson comments. A background id resolves to a pair of background and
 * speech-bubble drawables, plus a count-border drawable whose color matches the bubble; an image
 * id resolves to a message picture and a foot-view picture. pickBackgroundId reads an id stored
 * for the given display type and random group from a lazily built CurvesSharedPref, then redraws
 * until the new id differs from it. Nothing in this class writes that stored id, so the caller
 * must save its choice for the no-repeat rule to move forward. Every mapping method is an
 * exhaustive when with no else branch, so a new enum constant does not compile until each mapping
 * gains a branch.
 */
package com.mibenex.memberapp.util

import android.content.Context
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.CommentDisplayType
import com.mibenex.memberapp.common.CommentImageId
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R

/**
 * Holds the Context only to build the shared-preferences wrapper, so an instance keeps that
 * Context reachable for as long as the instance itself lives.
 */
class CurvesCommentUtil(private val context: Context) {
    /**
     * The delegated property gets a generated getter that would share the JVM name getPref with
     * the explicit function below; renaming the getter to lazyPref avoids that platform
     * declaration clash, and removing the annotation would break the build.
     */
    @get:JvmName("lazyPref")
    private val pref by lazy {
        // Built on first access rather than in the constructor, so creating this util reads no
        // preferences until a stored id is needed; Kotlin's default lazy is synchronized, so
        // concurrent first calls still share one instance.
        CurvesSharedPref(context)
    }

    /**
     * Returns the single lazily built wrapper, the same object on every call, so callers that
     * store background ids through it use the same wrapper that pickBackgroundId reads.
     */
    fun getPref() = pref

    /**
     * Returns the background drawable as first and the bubble drawable as second; for example,
     * NormalTwo gives background_comment_102 paired with the green bubble. The bubble color here
     * matches the count-border color that getCountBorderRes returns for the same id, so a change
     * here should be mirrored there.
     */
    fun getBackgroundResources(
        backgroundId: CommentBackgroundId
    ): Pair<Int, Int> {
        // Holds the yellow bubble drawable and is used only by NormalOne, LightOne, LightSix and
        // LightSeven; the other yellow branches name the same drawable directly, so changing this
        // value alters only those four ids.
        val countBorder = R.drawable.lesson_comment_bubble_yellow
        return when (backgroundId) {
            CommentBackgroundId.NormalOne -> R.drawable.background_comment_101 to countBorder

            CommentBackgroundId.NormalTwo -> R.drawable.background_comment_102 to R.drawable.lesson_comment_bubble_green

            CommentBackgroundId.NormalThree -> R.drawable.background_comment_103 to R.drawable.lesson_comment_bubble_blue

            CommentBackgroundId.NormalFour -> R.drawable.background_comment_104 to R.drawable.lesson_comment_bubble_pink

            CommentBackgroundId.NormalFive -> R.drawable.background_comment_105 to R.drawable.lesson_comment_bubble_violet

            CommentBackgroundId.AfterOne -> R.drawable.background_comment_201 to R.drawable.lesson_comment_bubble_yellow

            CommentBackgroundId.AfterTwo -> R.drawable.background_comment_202 to R.drawable.lesson_comment_bubble_green

            CommentBackgroundId.AfterThree -> R.drawable.background_comment_203 to R.drawable.lesson_comment_bubble_blue

            // The After group has four entries, and its fourth takes the violet bubble, skipping
            // pink; this matches the violet count border that getCountBorderRes gives AfterFour.
            CommentBackgroundId.AfterFour -> R.drawable.background_comment_204 to R.drawable.lesson_comment_bubble_violet

            CommentBackgroundId.SpecialFlareOne -> R.drawable.background_comment_301 to R.drawable.lesson_comment_bubble_yellow

            CommentBackgroundId.SpecialFlareTwo -> R.drawable.background_comment_302 to R.drawable.lesson_comment_bubble_green

            CommentBackgroundId.SpecialFlareThree -> R.drawable.background_comment_303 to R.drawable.lesson_comment_bubble_blue

            CommentBackgroundId.SpecialFlareFour -> R.drawable.background_comment_304 to R.drawable.lesson_comment_bubble_pink

            CommentBackgroundId.SpecialFlareFive -> R.drawable.background_comment_305 to R.drawable.lesson_comment_bubble_violet

            CommentBackgroundId.SpecialFlagOne -> R.drawable.background_comment_401 to R.drawable.lesson_comment_bubble_yellow

            CommentBackgroundId.SpecialFlagTwo -> R.drawable.background_comment_402 to R.drawable.lesson_comment_bubble_green

            CommentBackgroundId.SpecialFlagThree -> R.drawable.background_comment_403 to R.drawable.lesson_comment_bubble_blue

            CommentBackgroundId.SpecialFlagFour -> R.drawable.background_comment_404 to R.drawable.lesson_comment_bubble_pink

            CommentBackgroundId.SpecialFlagFive -> R.drawable.background_comment_405 to R.drawable.lesson_comment_bubble_violet

            // The pink bubble here pairs with the pink count border for the same id, and
            // PromotionOne below uses green on both sides.
            CommentBackgroundId.MonthlyGoalOne -> R.drawable.background_comment_2010 to R.drawable.lesson_comment_bubble_pink

            CommentBackgroundId.PromotionOne -> R.drawable.background_comment_3010 to R.drawable.lesson_comment_bubble_green

            // The Light group has seven entries but there are only five bubble colors, so LightSix
            // and LightSeven fall back to the yellow bubble, like LightOne.
            CommentBackgroundId.LightOne -> R.drawable.background_comment_501 to countBorder

            CommentBackgroundId.LightTwo -> R.drawable.background_comment_502 to R.drawable.lesson_comment_bubble_green

            CommentBackgroundId.LightThree -> R.drawable.background_comment_503 to R.drawable.lesson_comment_bubble_blue

            CommentBackgroundId.LightFour -> R.drawable.background_comment_504 to R.drawable.lesson_comment_bubble_pink

            CommentBackgroundId.LightFive -> R.drawable.background_comment_505 to R.drawable.lesson_comment_bubble_violet

            CommentBackgroundId.LightSix -> R.drawable.background_comment_506 to countBorder

            CommentBackgroundId.LightSeven -> R.drawable.background_comment_507 to countBorder
        }
    }

    /**
     * Chooses a random id from one of four numeric groups while avoiding the id stored for the
     * same display type and group: the first when only looks up that stored value, and the second
     * draws. For example, NormalRandom with AfterComment and afterNormalBgId holding 103 draws
     * from 101 to 105, rejects 103, and ends with 101, 102, 104 or 105, each with chance 1/4. A
     * stored value outside the drawn range never matches, so the first draw stands.
     */
    fun pickBackgroundId(
        randomType: CommentBackgroundType,
        displayType: CommentDisplayType
    ): CommentBackgroundId {
        // Each of the three display types keeps its own four stored ids, so a before comment and
        // an after comment can show the same background; only a repeat within the same display
        // type and group is blocked.
        val limit = when (displayType) {
            CommentDisplayType.BeforeComment -> {
                when (randomType) {
                    CommentBackgroundType.NormalRandom -> {
                        // The first property read in any of these branches is what creates the
                        // lazy CurvesSharedPref.
                        getPref().beforeNormalBgId
                    }
                    CommentBackgroundType.NormalAfterRandom -> {
                        getPref().beforeAfterBgId
                    }
                    CommentBackgroundType.SpecialFlareRandom -> {
                        getPref().beforeFlareBgId
                    }
                    CommentBackgroundType.SpecialFlagRandom -> {
                        getPref().beforeFlagBgId
                    }
                    else -> {
                        // Any group other than the four random ones is rejected here and in the
                        // two matching branches below, for every display type, so callers must
                        // pass NormalRandom, NormalAfterRandom, SpecialFlareRandom or
                        // SpecialFlagRandom.
                        throw IllegalArgumentException("commentBackgroundType.Id can not use this method")
                    }
                }
            }
            CommentDisplayType.AfterComment -> {
                when (randomType) {
                    CommentBackgroundType.NormalRandom -> {
                        getPref().afterNormalBgId
                    }
                    CommentBackgroundType.NormalAfterRandom -> {
                        getPref().afterAfterBgId
                    }
                    CommentBackgroundType.SpecialFlareRandom -> {
                        getPref().afterFlareBgId
                    }
                    CommentBackgroundType.SpecialFlagRandom -> {
                        getPref().afterFlagBgId
                    }
                    else -> {
                        throw IllegalArgumentException("commentBackgroundType.Id can not use this method")
                    }
                }
            }
            // The outer when is an expression listing all three display types with no else, so
            // adding a CommentDisplayType constant fails to compile until it gets its own four
            // stored ids here.
            CommentDisplayType.HighTouch -> {
                when (randomType) {
                    CommentBackgroundType.NormalRandom -> {
                        getPref().highTouchNormalBgId
                    }
                    CommentBackgroundType.NormalAfterRandom -> {
                        getPref().highTouchAfterBgId
                    }
                    CommentBackgroundType.SpecialFlareRandom -> {
                        getPref().highTouchFlareBgId
                    }
                    CommentBackgroundType.SpecialFlagRandom -> {
                        getPref().highTouchFlagBgId
                    }
                    else -> {
                        throw IllegalArgumentException("commentBackgroundType.Id can not use this method")
                    }
                }
            }
        }
        // Draw again until the id differs from the stored one
        val id = when (randomType) {
            CommentBackgroundType.NormalRandom -> {
                // IntRange.random() includes both ends and uses Kotlin's default Random, so this
                // range yields five equally likely candidates.
                var id = (101..105).random()
                // When the stored id lies in range, each draw is accepted with chance 4/5, so
                // about 1.25 draws are expected. The loop ends only because each range holds at
                // least two numbers; a range narrowed to the single stored value would never exit.
                while (id == limit) {
                    id = (101..105).random()
                }
                id
            }
            CommentBackgroundType.NormalAfterRandom -> {
                // There are four candidates here, so with 203 stored the result is 201, 202 or
                // 204, each with chance 1/3, after about 1.33 draws on average.
                var id = (201..204).random()
                while (id == limit) {
                    id = (201..204).random()
                }
                id
            }
            CommentBackgroundType.SpecialFlareRandom -> {
                // Follows the same pattern as the normal group over five numbers, and the flag
                // range below does too.
                var id = (301..305).random()
                while (id == limit) {
                    id = (301..305).random()
                }
                id
            }
            CommentBackgroundType.SpecialFlagRandom -> {
                var id = (401..405).random()
                while (id == limit) {
                    id = (401..405).random()
                }
                id
            }
            else -> {
                randomType.rawValue
            }
        }
        // The drawn Int goes to CommentBackgroundId.convert, so every number a range above can
        // produce must be one that convert accepts. The result is not written back to the
        // preferences; unless the caller stores it, the next call still compares against the old
        // value.
        return CommentBackgroundId.convert(id)
    }

    /**
     * Picks the count-border drawable for a background id. For every id, its color equals the
     * bubble color that getBackgroundResources pairs with that id; for example, SpecialFlagFour is
     * pink in both. Both whens are exhaustive, so a new CommentBackgroundId needs a branch in
     * each.
     */
    fun getCountBorderRes(backgroundId: CommentBackgroundId): Int {
        return when (backgroundId) {
            CommentBackgroundId.NormalOne -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.NormalTwo -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.NormalThree -> R.drawable.lesson_comment_count_border_blue

            CommentBackgroundId.NormalFour -> R.drawable.lesson_comment_count_border_pink

            CommentBackgroundId.NormalFive -> R.drawable.lesson_comment_count_border_violet

            CommentBackgroundId.AfterOne -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.AfterTwo -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.AfterThree -> R.drawable.lesson_comment_count_border_blue

            // AfterFour is violet, in step with its violet bubble, because the After group has no
            // pink entry.
            CommentBackgroundId.AfterFour -> R.drawable.lesson_comment_count_border_violet

            CommentBackgroundId.SpecialFlareOne -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.SpecialFlareTwo -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.SpecialFlareThree -> R.drawable.lesson_comment_count_border_blue

            CommentBackgroundId.SpecialFlareFour -> R.drawable.lesson_comment_count_border_pink

            CommentBackgroundId.SpecialFlareFive -> R.drawable.lesson_comment_count_border_violet

            CommentBackgroundId.SpecialFlagOne -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.SpecialFlagTwo -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.SpecialFlagThree -> R.drawable.lesson_comment_count_border_blue

            CommentBackgroundId.SpecialFlagFour -> R.drawable.lesson_comment_count_border_pink

            CommentBackgroundId.SpecialFlagFive -> R.drawable.lesson_comment_count_border_violet

            CommentBackgroundId.MonthlyGoalOne -> R.drawable.lesson_comment_count_border_pink

            CommentBackgroundId.PromotionOne -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.LightOne -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.LightTwo -> R.drawable.lesson_comment_count_border_green

            CommentBackgroundId.LightThree -> R.drawable.lesson_comment_count_border_blue

            CommentBackgroundId.LightFour -> R.drawable.lesson_comment_count_border_pink

            CommentBackgroundId.LightFive -> R.drawable.lesson_comment_count_border_violet

            // LightSix and LightSeven reuse yellow, matching the yellow bubble that
            // getBackgroundResources gives them.
            CommentBackgroundId.LightSix -> R.drawable.lesson_comment_count_border_yellow

            CommentBackgroundId.LightSeven -> R.drawable.lesson_comment_count_border_yellow
        }
    }

    /**
     * Maps each image id to the message drawable with the same numeric suffix. The result is a
     * plain Int, so swapping two resources still compiles, and a mismatch only shows up on screen.
     */
    fun getMessageImageRes(commentImageId: CommentImageId): Int {
        return when (commentImageId) {
            CommentImageId.CommentGirl101 -> R.drawable.lesson_message_girl_101
            CommentImageId.CommentGirl102 -> R.drawable.lesson_message_girl_102
            CommentImageId.CommentGirl103 -> R.drawable.lesson_message_girl_103
            CommentImageId.CommentGirl104 -> R.drawable.lesson_message_girl_104
            CommentImageId.CommentGirl105 -> R.drawable.lesson_message_girl_105
            CommentImageId.CommentGirl106 -> R.drawable.lesson_message_girl_106
            CommentImageId.CommentGirl107 -> R.drawable.lesson_message_girl_107
            CommentImageId.CommentGirl108 -> R.drawable.lesson_message_girl_108
            CommentImageId.CommentGirl109 -> R.drawable.lesson_message_girl_109
            CommentImageId.CommentGirl110 -> R.drawable.lesson_message_girl_110
            CommentImageId.CommentGirl201 -> R.drawable.lesson_message_girl_201
            CommentImageId.CommentGirl202 -> R.drawable.lesson_message_girl_202
            CommentImageId.CommentGirl203 -> R.drawable.lesson_message_girl_203
            CommentImageId.CommentGirl204 -> R.drawable.lesson_message_girl_204
            CommentImageId.CommentGirl205 -> R.drawable.lesson_message_girl_205
            CommentImageId.CommentGirl206 -> R.drawable.lesson_message_girl_206
            CommentImageId.CommentGirl207 -> R.drawable.lesson_message_girl_207
            CommentImageId.CommentGirl208 -> R.drawable.lesson_message_girl_208
            CommentImageId.CommentGirl209 -> R.drawable.lesson_message_girl_209
            CommentImageId.CommentGirl210 -> R.drawable.lesson_message_girl_210
            CommentImageId.CommentGirl301 -> R.drawable.lesson_message_girl_301
            CommentImageId.CommentGirl302 -> R.drawable.lesson_message_girl_302
            CommentImageId.CommentGirl303 -> R.drawable.lesson_message_girl_303
            CommentImageId.CommentGirl304 -> R.drawable.lesson_message_girl_304
            CommentImageId.CommentGirl305 -> R.drawable.lesson_message_girl_305
            CommentImageId.CommentGirl306 -> R.drawable.lesson_message_girl_306
            CommentImageId.CommentGirl307 -> R.drawable.lesson_message_girl_307
            CommentImageId.CommentGirl308 -> R.drawable.lesson_message_girl_308
            CommentImageId.CommentGirl309 -> R.drawable.lesson_message_girl_309
            CommentImageId.CommentGirl310 -> R.drawable.lesson_message_girl_310
            CommentImageId.CommentGirl401 -> R.drawable.lesson_message_girl_401
            CommentImageId.CommentGirl402 -> R.drawable.lesson_message_girl_402
            CommentImageId.CommentGirl403 -> R.drawable.lesson_message_girl_403
            CommentImageId.CommentGirl404 -> R.drawable.lesson_message_girl_404
            CommentImageId.CommentGirl405 -> R.drawable.lesson_message_girl_405
            CommentImageId.CommentGirl406 -> R.drawable.lesson_message_girl_406
            CommentImageId.CommentGirl407 -> R.drawable.lesson_message_girl_407
            CommentImageId.CommentGirl408 -> R.drawable.lesson_message_girl_408
            CommentImageId.CommentGirl409 -> R.drawable.lesson_message_girl_409
            CommentImageId.CommentGirl410 -> R.drawable.lesson_message_girl_410
            CommentImageId.CommentGirl1101 -> R.drawable.lesson_message_girl_1101
            CommentImageId.CommentGirl1102 -> R.drawable.lesson_message_girl_1102
            CommentImageId.CommentGirl1103 -> R.drawable.lesson_message_girl_1103
            CommentImageId.CommentGirl1104 -> R.drawable.lesson_message_girl_1104
            CommentImageId.CommentGirl1105 -> R.drawable.lesson_message_girl_1105
            CommentImageId.CommentGirl1201 -> R.drawable.lesson_message_girl_1201
            CommentImageId.CommentGirl1202 -> R.drawable.lesson_message_girl_1202
            CommentImageId.CommentGirl1203 -> R.drawable.lesson_message_girl_1203
            CommentImageId.CommentGirl1204 -> R.drawable.lesson_message_girl_1204
            CommentImageId.CommentGirl1205 -> R.drawable.lesson_message_girl_1205
            CommentImageId.CommentGirl1301 -> R.drawable.lesson_message_girl_1301
            CommentImageId.CommentGirl1302 -> R.drawable.lesson_message_girl_1302
            CommentImageId.CommentGirl1303 -> R.drawable.lesson_message_girl_1303
            CommentImageId.CommentGirl1304 -> R.drawable.lesson_message_girl_1304
            CommentImageId.CommentGirl1305 -> R.drawable.lesson_message_girl_1305
            CommentImageId.CommentGirl1401 -> R.drawable.lesson_message_girl_1401
            CommentImageId.CommentGirl1402 -> R.drawable.lesson_message_girl_1402
            CommentImageId.CommentGirl1403 -> R.drawable.lesson_message_girl_1403
            CommentImageId.CommentGirl1404 -> R.drawable.lesson_message_girl_1404
            CommentImageId.CommentGirl1405 -> R.drawable.lesson_message_girl_1405
            CommentImageId.CommentGirl1501 -> R.drawable.lesson_message_girl_1501
            CommentImageId.CommentGirl1502 -> R.drawable.lesson_message_girl_1502
            CommentImageId.CommentGirl1503 -> R.drawable.lesson_message_girl_1503
            CommentImageId.CommentGirl1504 -> R.drawable.lesson_message_girl_1504
            CommentImageId.CommentGirl9020 -> R.drawable.lesson_message_girl_9020
        }
    }

    /**
     * Picks an index uniformly from the indices of CommentImageId.randomId and returns that entry.
     * Unlike pickBackgroundId, nothing is stored or compared, so two calls in a row can return the
     * same image. If randomId is empty, its indices range is empty and random() throws.
     */
    fun pickRandomImageId(): CommentImageId {
        return CommentImageId.randomId[CommentImageId.randomId.indices.random()]
    }

    /**
     * Runs parallel to getMessageImageRes over the same ids and suffixes, so an image id added to
     * the enum needs a branch in both methods for its message picture and foot view to stay
     * paired.
     */
    fun getFootViewImageRes(commentImageId: CommentImageId): Int {
        return when (commentImageId) {
            CommentImageId.CommentGirl101 -> R.drawable.foot_view_girl_101
            CommentImageId.CommentGirl102 -> R.drawable.foot_view_girl_102
            CommentImageId.CommentGirl103 -> R.drawable.foot_view_girl_103
            CommentImageId.CommentGirl104 -> R.drawable.foot_view_girl_104
            CommentImageId.CommentGirl105 -> R.drawable.foot_view_girl_105
            CommentImageId.CommentGirl106 -> R.drawable.foot_view_girl_106
            CommentImageId.CommentGirl107 -> R.drawable.foot_view_girl_107
            CommentImageId.CommentGirl108 -> R.drawable.foot_view_girl_108
            CommentImageId.CommentGirl109 -> R.drawable.foot_view_girl_109
            CommentImageId.CommentGirl110 -> R.drawable.foot_view_girl_110
            CommentImageId.CommentGirl201 -> R.drawable.foot_view_girl_201
            CommentImageId.CommentGirl202 -> R.drawable.foot_view_girl_202
            CommentImageId.CommentGirl203 -> R.drawable.foot_view_girl_203
            CommentImageId.CommentGirl204 -> R.drawable.foot_view_girl_204
            CommentImageId.CommentGirl205 -> R.drawable.foot_view_girl_205
            CommentImageId.CommentGirl206 -> R.drawable.foot_view_girl_206
            CommentImageId.CommentGirl207 -> R.drawable.foot_view_girl_207
            CommentImageId.CommentGirl208 -> R.drawable.foot_view_girl_208
            CommentImageId.CommentGirl209 -> R.drawable.foot_view_girl_209
            CommentImageId.CommentGirl210 -> R.drawable.foot_view_girl_210
            CommentImageId.CommentGirl301 -> R.drawable.foot_view_girl_301
            CommentImageId.CommentGirl302 -> R.drawable.foot_view_girl_302
            CommentImageId.CommentGirl303 -> R.drawable.foot_view_girl_303
            CommentImageId.CommentGirl304 -> R.drawable.foot_view_girl_304
            CommentImageId.CommentGirl305 -> R.drawable.foot_view_girl_305
            CommentImageId.CommentGirl306 -> R.drawable.foot_view_girl_306
            CommentImageId.CommentGirl307 -> R.drawable.foot_view_girl_307
            CommentImageId.CommentGirl308 -> R.drawable.foot_view_girl_308
            CommentImageId.CommentGirl309 -> R.drawable.foot_view_girl_309
            CommentImageId.CommentGirl310 -> R.drawable.foot_view_girl_310
            CommentImageId.CommentGirl401 -> R.drawable.foot_view_girl_401
            CommentImageId.CommentGirl402 -> R.drawable.foot_view_girl_402
            CommentImageId.CommentGirl403 -> R.drawable.foot_view_girl_403
            CommentImageId.CommentGirl404 -> R.drawable.foot_view_girl_404
            CommentImageId.CommentGirl405 -> R.drawable.foot_view_girl_405
            CommentImageId.CommentGirl406 -> R.drawable.foot_view_girl_406
            CommentImageId.CommentGirl407 -> R.drawable.foot_view_girl_407
            CommentImageId.CommentGirl408 -> R.drawable.foot_view_girl_408
            CommentImageId.CommentGirl409 -> R.drawable.foot_view_girl_409
            CommentImageId.CommentGirl410 -> R.drawable.foot_view_girl_410
            CommentImageId.CommentGirl1101 -> R.drawable.foot_view_girl_1101
            CommentImageId.CommentGirl1102 -> R.drawable.foot_view_girl_1102
            CommentImageId.CommentGirl1103 -> R.drawable.foot_view_girl_1103
            CommentImageId.CommentGirl1104 -> R.drawable.foot_view_girl_1104
            CommentImageId.CommentGirl1105 -> R.drawable.foot_view_girl_1105
            CommentImageId.CommentGirl1201 -> R.drawable.foot_view_girl_1201
            CommentImageId.CommentGirl1202 -> R.drawable.foot_view_girl_1202
            CommentImageId.CommentGirl1203 -> R.drawable.foot_view_girl_1203
            CommentImageId.CommentGirl1204 -> R.drawable.foot_view_girl_1204
            CommentImageId.CommentGirl1205 -> R.drawable.foot_view_girl_1205
            CommentImageId.CommentGirl1301 -> R.drawable.foot_view_girl_1301
            CommentImageId.CommentGirl1302 -> R.drawable.foot_view_girl_1302
            CommentImageId.CommentGirl1303 -> R.drawable.foot_view_girl_1303
            CommentImageId.CommentGirl1304 -> R.drawable.foot_view_girl_1304
            CommentImageId.CommentGirl1305 -> R.drawable.foot_view_girl_1305
            CommentImageId.CommentGirl1401 -> R.drawable.foot_view_girl_1401
            CommentImageId.CommentGirl1402 -> R.drawable.foot_view_girl_1402
            CommentImageId.CommentGirl1403 -> R.drawable.foot_view_girl_1403
            CommentImageId.CommentGirl1404 -> R.drawable.foot_view_girl_1404
            CommentImageId.CommentGirl1405 -> R.drawable.foot_view_girl_1405
            CommentImageId.CommentGirl1501 -> R.drawable.foot_view_girl_1501
            CommentImageId.CommentGirl1502 -> R.drawable.foot_view_girl_1502
            CommentImageId.CommentGirl1503 -> R.drawable.foot_view_girl_1503
            CommentImageId.CommentGirl1504 -> R.drawable.foot_view_girl_1504
            CommentImageId.CommentGirl9020 -> R.drawable.foot_view_girl_9020
        }
    }

    /** Members with a karte period draw from the after-video backgrounds (1), others from any (2). */
    fun determineBeforeBgFlag(periodNumber: Int) = if (periodNumber > 0) 1 else 2

    /** An after-video background other than the one last stored for the before comment. */
    fun randomSelectAfterBg(last: CommentBackgroundId) =
        pickBackgroundId(CommentBackgroundType.NormalAfterRandom, CommentDisplayType.BeforeComment)

    /** A background of any random group for the before comment. */
    fun randomSelectBg() = pickBackgroundId(
        listOf(CommentBackgroundType.NormalRandom, CommentBackgroundType.NormalAfterRandom,
            CommentBackgroundType.SpecialFlareRandom, CommentBackgroundType.SpecialFlagRandom).random(),
        CommentDisplayType.BeforeComment
    )
}
