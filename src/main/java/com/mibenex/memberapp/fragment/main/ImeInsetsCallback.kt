/*
 * Reports keyboard visibility to AchievementOwnSubmitFragment.setImeVisible when an IME inset
 * animation finishes on API 30 and later; insets pass through unchanged while the animation runs.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

class ImeInsetsCallback(
    private val view: View,
    private val fragment: AchievementOwnSubmitFragment
) : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    /**
     * キーボードのアニメーション終了時の処理
     */
    override fun onEnd(animation: WindowInsetsAnimation) {
        super.onEnd(animation)
        // Only animations whose mask is exactly the IME type count, and the final state is read
        // from the root insets.
        if (animation.typeMask == WindowInsets.Type.ime()) {
            val isImeShow = view.rootWindowInsets.isVisible(WindowInsets.Type.ime())
            AchievementOwnSubmitFragment.setImeVisible(fragment, isImeShow)
        }
    }

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        return insets
    }
}
