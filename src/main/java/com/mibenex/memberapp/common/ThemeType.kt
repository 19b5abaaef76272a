/*
 * Fixed theme singletons keyed by integer id; valueOf returns the theme with a matching id, or
 * NoSelect for any id not listed.
 */
package com.mibenex.memberapp.common

sealed class ThemeType(val id: Int) : BaseSealedClass() {
    object NoSelect : ThemeType(-1)
    object Posture : ThemeType(6)
    object Muscle : ThemeType(7)
    object Step : ThemeType(8)
    object Upper : ThemeType(9)
    object Lower : ThemeType(10)
    object Stomach : ThemeType(11)

    companion object {
        /**
         * NoSelect is left out of this list, so valueOf(-1) reaches it only through the fallback.
         */
        val all by lazy { listOf(Posture, Muscle, Step, Upper, Lower, Stomach) }

        fun valueOf(id: Int): ThemeType {
            return all.firstOrNull { it.id == id } ?: NoSelect
        }
    }

}
