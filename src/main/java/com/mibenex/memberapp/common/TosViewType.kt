/*
 * Two singleton cases without data, Agreement and Read, for callers to branch on.
 */
package com.mibenex.memberapp.common

sealed class TosViewType : BaseSealedClass() {
    object Agreement : TosViewType()
    object Read : TosViewType()
}
