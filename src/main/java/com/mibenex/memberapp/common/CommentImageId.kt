/*
 * Gives each comment image a fixed integer code and turns such codes back into singleton values.
 * Each object passes its code to the sealed base, so rawValue is the only data an instance
 * carries, and one code maps to one shared instance. The companion offers two ways in: a lazily
 * built array of the forty codes in the 101–410 blocks, and convert, which maps any Int to its
 * object and falls back to CommentGirl101 for codes it does not know. Adding a code means adding
 * an object here, a branch in convert and, if it should be offered in the array, an entry there
 * too.
 */
package com.mibenex.memberapp.common

/**
 * rawValue is the integer form that convert matches against; the codes are unique across the
 * objects, which matters because the first matching branch of the when in convert wins.
 */
sealed class CommentImageId(val rawValue: Int) {
    /**
     * Codes 101 to 410 form four blocks of ten, each numbered as block times 100 plus 1 to 10, so
     * 305 is the fifth entry of block 3; these forty are the only codes listed in randomId.
     */
    object CommentGirl101 : CommentImageId(101)
    object CommentGirl102 : CommentImageId(102)
    object CommentGirl103 : CommentImageId(103)
    object CommentGirl104 : CommentImageId(104)
    object CommentGirl105 : CommentImageId(105)
    object CommentGirl106 : CommentImageId(106)
    object CommentGirl107 : CommentImageId(107)
    object CommentGirl108 : CommentImageId(108)
    object CommentGirl109 : CommentImageId(109)
    object CommentGirl110 : CommentImageId(110)
    object CommentGirl201 : CommentImageId(201)
    object CommentGirl202 : CommentImageId(202)
    object CommentGirl203 : CommentImageId(203)
    object CommentGirl204 : CommentImageId(204)
    object CommentGirl205 : CommentImageId(205)
    object CommentGirl206 : CommentImageId(206)
    object CommentGirl207 : CommentImageId(207)
    object CommentGirl208 : CommentImageId(208)
    object CommentGirl209 : CommentImageId(209)
    object CommentGirl210 : CommentImageId(210)
    object CommentGirl301 : CommentImageId(301)
    object CommentGirl302 : CommentImageId(302)
    object CommentGirl303 : CommentImageId(303)
    object CommentGirl304 : CommentImageId(304)
    object CommentGirl305 : CommentImageId(305)
    object CommentGirl306 : CommentImageId(306)
    object CommentGirl307 : CommentImageId(307)
    object CommentGirl308 : CommentImageId(308)
    object CommentGirl309 : CommentImageId(309)
    object CommentGirl310 : CommentImageId(310)
    object CommentGirl401 : CommentImageId(401)
    object CommentGirl402 : CommentImageId(402)
    object CommentGirl403 : CommentImageId(403)
    object CommentGirl404 : CommentImageId(404)
    object CommentGirl405 : CommentImageId(405)
    object CommentGirl406 : CommentImageId(406)
    object CommentGirl407 : CommentImageId(407)
    object CommentGirl408 : CommentImageId(408)
    object CommentGirl409 : CommentImageId(409)
    object CommentGirl410 : CommentImageId(410)
    /**
     * Codes from 1101 upward form blocks of five, except the 1501 block, which stops at 1504; they
     * are reachable through convert but are not part of randomId.
     */
    object CommentGirl1101 : CommentImageId(1101)
    object CommentGirl1102 : CommentImageId(1102)
    object CommentGirl1103 : CommentImageId(1103)
    object CommentGirl1104 : CommentImageId(1104)
    object CommentGirl1105 : CommentImageId(1105)
    object CommentGirl1201 : CommentImageId(1201)
    object CommentGirl1202 : CommentImageId(1202)
    object CommentGirl1203 : CommentImageId(1203)
    object CommentGirl1204 : CommentImageId(1204)
    object CommentGirl1205 : CommentImageId(1205)
    object CommentGirl1301 : CommentImageId(1301)
    object CommentGirl1302 : CommentImageId(1302)
    object CommentGirl1303 : CommentImageId(1303)
    object CommentGirl1304 : CommentImageId(1304)
    object CommentGirl1305 : CommentImageId(1305)
    object CommentGirl1401 : CommentImageId(1401)
    object CommentGirl1402 : CommentImageId(1402)
    object CommentGirl1403 : CommentImageId(1403)
    object CommentGirl1404 : CommentImageId(1404)
    object CommentGirl1405 : CommentImageId(1405)
    object CommentGirl1501 : CommentImageId(1501)
    object CommentGirl1502 : CommentImageId(1502)
    object CommentGirl1503 : CommentImageId(1503)
    object CommentGirl1504 : CommentImageId(1504)

    /**
     * 9020 stands apart from the numbered blocks; like the four-digit codes it is left out of
     * randomId, but convert still resolves it.
     */
    object CommentGirl9020 : CommentImageId(9020)

    companion object {
        // Built on first access under lazy's default synchronized mode and then reused, so every
        // caller gets the same array instance, and a write to one of its slots is seen by every
        // later reader. Nothing in this property picks an element; any random choice happens
        // wherever the array is read, for example randomId.random() choosing one of the 40
        // entries.
        val randomId by lazy {
            // Entries run in ascending code order, so index 0 holds 101, index 10 holds 201 and
            // index 39 holds 410.
            arrayOf<CommentImageId>(
            CommentGirl101, CommentGirl102, CommentGirl103, CommentGirl104, CommentGirl105, CommentGirl106, CommentGirl107, CommentGirl108, CommentGirl109, CommentGirl110,
            CommentGirl201, CommentGirl202, CommentGirl203, CommentGirl204, CommentGirl205, CommentGirl206, CommentGirl207, CommentGirl208, CommentGirl209, CommentGirl210,
            CommentGirl301, CommentGirl302, CommentGirl303, CommentGirl304, CommentGirl305, CommentGirl306, CommentGirl307, CommentGirl308, CommentGirl309, CommentGirl310,
            CommentGirl401, CommentGirl402, CommentGirl403, CommentGirl404, CommentGirl405, CommentGirl406, CommentGirl407, CommentGirl408, CommentGirl409, CommentGirl410
            )
        }

        // Resolves an integer code by testing it against each object's rawValue in turn. Any code
        // without a match, such as 0, a negative number or 411, yields CommentGirl101 rather than
        // null or an exception, so callers cannot tell an unknown code from a real 101.
        fun convert(id: Int): CommentImageId {
            return  when(id) {
                CommentGirl101.rawValue -> CommentGirl101
                CommentGirl102.rawValue -> CommentGirl102
                CommentGirl103.rawValue -> CommentGirl103
                CommentGirl104.rawValue -> CommentGirl104
                CommentGirl105.rawValue -> CommentGirl105
                CommentGirl106.rawValue -> CommentGirl106
                CommentGirl107.rawValue -> CommentGirl107
                CommentGirl108.rawValue -> CommentGirl108
                CommentGirl109.rawValue -> CommentGirl109
                CommentGirl110.rawValue -> CommentGirl110
                CommentGirl201.rawValue -> CommentGirl201
                CommentGirl202.rawValue -> CommentGirl202
                CommentGirl203.rawValue -> CommentGirl203
                CommentGirl204.rawValue -> CommentGirl204
                CommentGirl205.rawValue -> CommentGirl205
                CommentGirl206.rawValue -> CommentGirl206
                CommentGirl207.rawValue -> CommentGirl207
                CommentGirl208.rawValue -> CommentGirl208
                CommentGirl209.rawValue -> CommentGirl209
                CommentGirl210.rawValue -> CommentGirl210
                CommentGirl301.rawValue -> CommentGirl301
                CommentGirl302.rawValue -> CommentGirl302
                CommentGirl303.rawValue -> CommentGirl303
                CommentGirl304.rawValue -> CommentGirl304
                CommentGirl305.rawValue -> CommentGirl305
                CommentGirl306.rawValue -> CommentGirl306
                CommentGirl307.rawValue -> CommentGirl307
                CommentGirl308.rawValue -> CommentGirl308
                CommentGirl309.rawValue -> CommentGirl309
                CommentGirl310.rawValue -> CommentGirl310
                CommentGirl401.rawValue -> CommentGirl401
                CommentGirl402.rawValue -> CommentGirl402
                CommentGirl403.rawValue -> CommentGirl403
                CommentGirl404.rawValue -> CommentGirl404
                CommentGirl405.rawValue -> CommentGirl405
                CommentGirl406.rawValue -> CommentGirl406
                CommentGirl407.rawValue -> CommentGirl407
                CommentGirl408.rawValue -> CommentGirl408
                CommentGirl409.rawValue -> CommentGirl409
                CommentGirl410.rawValue -> CommentGirl410
                CommentGirl1101.rawValue -> CommentGirl1101
                CommentGirl1102.rawValue -> CommentGirl1102
                CommentGirl1103.rawValue -> CommentGirl1103
                CommentGirl1104.rawValue -> CommentGirl1104
                CommentGirl1105.rawValue -> CommentGirl1105
                CommentGirl1201.rawValue -> CommentGirl1201
                CommentGirl1202.rawValue -> CommentGirl1202
                CommentGirl1203.rawValue -> CommentGirl1203
                CommentGirl1204.rawValue -> CommentGirl1204
                CommentGirl1205.rawValue -> CommentGirl1205
                CommentGirl1301.rawValue -> CommentGirl1301
                CommentGirl1302.rawValue -> CommentGirl1302
                CommentGirl1303.rawValue -> CommentGirl1303
                CommentGirl1304.rawValue -> CommentGirl1304
                CommentGirl1305.rawValue -> CommentGirl1305
                CommentGirl1401.rawValue -> CommentGirl1401
                CommentGirl1402.rawValue -> CommentGirl1402
                CommentGirl1403.rawValue -> CommentGirl1403
                CommentGirl1404.rawValue -> CommentGirl1404
                CommentGirl1405.rawValue -> CommentGirl1405
                CommentGirl1501.rawValue -> CommentGirl1501
                CommentGirl1502.rawValue -> CommentGirl1502
                CommentGirl1503.rawValue -> CommentGirl1503
                CommentGirl1504.rawValue -> CommentGirl1504
                // Last listed code; anything not matched by this point reaches the else branch, so
                // an object added above but left out of this when decodes as CommentGirl101.
                CommentGirl9020.rawValue -> CommentGirl9020
                else -> CommentGirl101
            }
        }
    }
}
