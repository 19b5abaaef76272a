/*
 * Callback that gets the new keyboard visibility each time it flips.
 */
package com.mibenex.memberapp.util;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
