package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Transparent view laid over the player; the screen sets its touch listener to show and hide the
 * player controls.
 */
class PlayerControlTouchEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
