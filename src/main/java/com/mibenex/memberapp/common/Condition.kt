/*
 * Five condition categories coded 0 to 4. Unlike the other code sets here, numbering starts at 0,
 * and there is no convert.
 */
package com.mibenex.memberapp.common

sealed class Condition(val rawValue: Int): BaseSealedClass() {
    // ピンク (0)
    object Pink: Condition(0)
    // 痛み (1)
    object Pain: Condition(1)
    // 疲れ (2)
    object Tiredness: Condition(2)
    // 憂鬱 (3)
    object Blue: Condition(3)
    // その他 (4)
    object Misc: Condition(4)
}
