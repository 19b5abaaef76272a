// Stand-in for androidx.navigation.ui (navigation-ui), which no reachable registry serves: the members the app calls.
package androidx.navigation.ui

import androidx.drawerlayout.widget.DrawerLayout

/** Which destinations count as top level, the drawer navigate-up opens, and the fallback for navigate-up. */
class AppBarConfiguration(
    val topLevelDestinations: Set<Int>,
    val drawerLayout: DrawerLayout?,
    val fallbackOnNavigateUpListener: () -> Boolean
)
