// Stand-in for androidx.navigation (navigation-runtime), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import org.xmlpull.v1.XmlPullParser

/**
 * Holds a navigation graph read from its XML resource and the back stack of destinations. Moves are asked of the
 * host's [Navigator] (the fragment transactions); activity destinations are started with an Intent.
 */
class NavController internal constructor(private val context: Context) {
    /** What shows and removes the entries: the host's fragment manager. */
    internal interface Navigator {
        /** Shows [entry]; [isRoot] when no entry is below it. */
        fun show(entry: NavBackStackEntry, isRoot: Boolean)

        /** Removes [entry], which is on top; [isRoot] when it was shown with no entry below it. */
        fun pop(entry: NavBackStackEntry, isRoot: Boolean)
    }

    internal var navigator: Navigator? = null
    private val destinations = HashMap<Int, NavDestination>()
    private val globalActions = HashMap<Int, NavAction>()
    private var graphId = 0
    private var startDestination = 0
    private val backStack = ArrayList<NavBackStackEntry>()
    private var nextKey = 0

    /** System back pops while more than one destination is on the stack (enabled by a default nav host). */
    internal var handlesBack = false
        set(value) { field = value; updateBackCallback() }
    internal val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() { popBackStack() }
    }

    val currentDestination: NavDestination? get() = backStack.lastOrNull()?.destination
    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = backStack.getOrNull(backStack.size - 2)

    /** Reads the graph and shows its start destination (or, with [savedState], takes the stack saved before). */
    @JvmOverloads
    fun setGraph(graphResId: Int, savedState: Bundle? = null) {
        // The second argument is saved state here, while the library's setGraph takes the start
        // destination's arguments in that place.
        destinations.clear(); globalActions.clear(); backStack.clear(); graphId = 0; startDestination = 0
        parse(context.resources.getXml(graphResId))
        val keys = savedState?.getStringArrayList(KEY_ENTRIES)
        if (keys != null) {
            // The fragment manager restores the fragments themselves; only the entries are rebuilt.
            keys.forEachIndexed { i, key ->
                backStack.add(NavBackStackEntry(destination(savedState.getIntArray(KEY_IDS)!![i]), savedState.getBundle(key), key))
            }
            nextKey = savedState.getInt(KEY_NEXT)
            updateBackCallback()
        } else {
            push(destination(startDestination), null, null)
        }
    }

    internal fun saveState(): Bundle = Bundle().apply {
        putStringArrayList(KEY_ENTRIES, ArrayList(backStack.map { it.key }))
        putIntArray(KEY_IDS, backStack.map { it.destination.id }.toIntArray())
        backStack.forEach { putBundle(it.key, it.arguments) }
        putInt(KEY_NEXT, nextKey)
    }

    fun navigate(resId: Int) = navigate(resId, null)

    /** Follows the action [resId] of the current destination (or of the graph), or goes to the destination [resId]. */
    fun navigate(resId: Int, args: Bundle?) {
        val action = currentDestination?.actions?.get(resId) ?: globalActions[resId]
        val destId = action?.destinationId ?: resId
        if (action != null && action.popUpTo != 0) popUpTo(action.popUpTo, action.popUpToInclusive)
        // Returns quietly here, while the library throws when an id of 0 comes without popUpTo.
        if (destId == 0) return
        val destination = destinations[destId] ?: throw IllegalArgumentException(
            "Navigation action/destination ${name(resId)} cannot be found from the current destination $currentDestination")
        push(destination, action, args)
    }

    fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

    /** Pops the current destination; false when it is the only one. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        navigator?.pop(backStack.removeAt(backStack.size - 1), false)
        updateBackCallback()
        return true
    }

    /**
     * Only pops here, while the library's navigateUp also handles a stack that a deep link
     * started.
     */
    fun navigateUp(): Boolean = popBackStack()

    private fun popUpTo(destinationId: Int, inclusive: Boolean) {
        // popUpTo the graph itself clears the whole stack.
        val index = if (destinationId == graphId) 0 else backStack.indexOfLast { it.destination.id == destinationId }
        if (index < 0) return
        while (backStack.size > index + (if (inclusive) 0 else 1)) {
            navigator?.pop(backStack.removeAt(backStack.size - 1), backStack.isEmpty())
        }
    }

    private fun push(destination: NavDestination, action: NavAction?, args: Bundle?) {
        val bundle = Bundle(destination.defaultArguments)
        action?.let { bundle.putAll(it.defaultArguments) }
        args?.let { bundle.putAll(it) }
        if (destination.kind == "activity") {
            context.startActivity(Intent().setClassName(context, destination.className!!).putExtras(bundle))
            return
        }
        // as in the library, a destination reached without arguments or defaults gets none (null)
        val entry = NavBackStackEntry(destination, bundle.takeUnless { args == null && it.isEmpty }, "nav:${nextKey++}")
        backStack.add(entry)
        navigator?.show(entry, backStack.size == 1)
        updateBackCallback()
    }

    private fun updateBackCallback() {
        onBackPressedCallback.isEnabled = handlesBack && backStack.size > 1
    }

    private fun destination(id: Int) = destinations[id]
        ?: throw IllegalArgumentException("Destination ${name(id)} is not in the navigation graph")

    private fun name(id: Int): String =
        try { context.resources.getResourceName(id) } catch (e: Exception) { id.toString() }

    /** <navigation app:startDestination> holding <fragment|dialog|activity android:id android:name> with <action> and <argument>. */
    private fun parse(parser: XmlResourceParser) {
        var destination: NavDestination? = null
        var action: NavAction? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.END_TAG) {
                when (parser.name) {
                    "action" -> action = null
                    "fragment", "dialog", "activity" -> destination = null
                }
                continue
            }
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val attrs = HashMap<String, Int>()
            for (i in 0 until parser.attributeCount) attrs[parser.getAttributeName(i)] = i
            fun ref(name: String) = attrs[name]?.let { parser.getAttributeResourceValue(it, 0) } ?: 0
            fun string(name: String) = attrs[name]?.let { parser.getAttributeValue(it) }
            // Nested navigation tags are flattened here and their ids are no destinations, and
            // include tags, deep links, launchSingleTop and animations are ignored, all of which
            // the library reads.
            when (parser.name) {
                "navigation" -> if (graphId == 0) { graphId = ref("id"); startDestination = ref("startDestination") }
                "fragment", "dialog", "activity" -> destination = NavDestination(ref("id"), parser.name, string("name"))
                    .also { destinations[it.id] = it }
                "action" -> action = NavAction(ref("destination"), ref("popUpTo"),
                    attrs["popUpToInclusive"]?.let { parser.getAttributeBooleanValue(it, false) } ?: false)
                    .also { (destination?.actions ?: globalActions)[ref("id")] = it }
                "argument" -> {
                    // Arguments without a default are dropped here, while the library still
                    // records them with their type.
                    val value = string("defaultValue") ?: continue
                    val bundle = action?.defaultArguments ?: destination?.defaultArguments ?: continue
                    val name = string("name")
                    // Without argType the value stays a string here, while the library infers an
                    // integer, long, float or boolean from it.
                    when (string("argType")) {
                        "boolean" -> bundle.putBoolean(name, value.toBoolean())
                        "integer" -> bundle.putInt(name, Integer.decode(value))
                        "long" -> bundle.putLong(name, value.removeSuffix("L").toLong())
                        "float" -> bundle.putFloat(name, value.toFloat())
                        else -> bundle.putString(name, if (value == "@null") null else value)
                    }
                }
            }
        }
        parser.close()
    }

    private companion object {
        const val KEY_ENTRIES = "androidx-nav:entries"
        const val KEY_IDS = "androidx-nav:ids"
        const val KEY_NEXT = "androidx-nav:next"
    }
}
