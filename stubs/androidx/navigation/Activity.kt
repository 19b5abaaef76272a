// Stand-in for androidx.navigation (navigation-runtime-ktx), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.app.Activity

/** The NavController of the nav host whose view has the id [viewId]. */
fun Activity.findNavController(viewId: Int): NavController = Navigation.findNavController(this, viewId)
