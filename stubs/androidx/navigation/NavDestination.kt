// Stand-in for androidx.navigation (navigation-common), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.os.Bundle

/** One node of a navigation graph: a fragment, dialog or activity, with its actions and argument defaults. */
class NavDestination internal constructor(
    /** The destination's android:id. */
    val id: Int,
    internal val kind: String,
    val className: String?
) {
    internal val actions = HashMap<Int, NavAction>()
    internal val defaultArguments = Bundle()

    /**
     * The library's format differs: class name, then resource name or 0x id.
     */
    override fun toString(): String = "NavDestination(${Integer.toHexString(id)} $kind $className)"
}

/** An <action>: where it leads (0 = pop only) and what it pops first. */
internal class NavAction(val destinationId: Int, val popUpTo: Int, val popUpToInclusive: Boolean) {
    val defaultArguments = Bundle()
}
