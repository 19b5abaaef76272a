/*
 * Color themes keyed by integer raw values 0 to 6, with companion helpers that map a nullable
 * theme or a stored number to a case.
 */
package com.mibenex.memberapp.common

sealed class ColorThemeType(val rawValue: Int) : BaseSealedClass() {

    object Default : ColorThemeType(0)
    object Pink : ColorThemeType(1)
    object Blue : ColorThemeType(2)
    object Purple : ColorThemeType(3)
    object Green : ColorThemeType(4)
    object Pastel : ColorThemeType(5)
    object Vivid : ColorThemeType(6)

    companion object {
        /**
         * Vivid stays Vivid, while null and every other case, Default included, become Pastel.
         */
        fun selectTheme(type: ColorThemeType?): ColorThemeType {
            return when (type) {
                Vivid -> {
                    Vivid
                }
                else -> {
                    Pastel
                }
            }
        }

        /**
         * Unmatched numbers fall back to Default, so valueOf(0) and valueOf(42) both return
         * Default without throwing.
         */
        fun valueOf(rawValue: Int): ColorThemeType {
            return when (rawValue) {
                Pink.rawValue -> Pink
                Blue.rawValue -> Blue
                Purple.rawValue -> Purple
                Green.rawValue -> Green
                Pastel.rawValue -> Pastel
                Vivid.rawValue -> Vivid
                else -> Default
            }
        }
    }
}
