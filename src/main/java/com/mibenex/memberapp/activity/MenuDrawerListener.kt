/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package com.mibenex.memberapp.activity

/** What the menu button of a screen calls to open its side menu (BaseActivity.menuDrawerListener). */
fun interface MenuDrawerListener {
    fun openMenuDrawer()
}
