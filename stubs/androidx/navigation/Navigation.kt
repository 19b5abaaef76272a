// Stand-in for androidx.navigation (navigation-runtime), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

/** Finds the NavController a nav host set on a view or one of its parents. */
object Navigation {
    /**
     * Kept in a weak map here; the library stores the controller as a tag on the view.
     */
    private val controllers = WeakHashMap<View, NavController>()

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        findViewNavController(activity.findViewById(viewId) ?: throw IllegalArgumentException("ID does not reference a View inside this Activity"))
            ?: throw IllegalStateException("Activity $activity does not have a NavController set on $viewId")

    @JvmStatic
    fun setViewNavController(view: View, controller: NavController?) {
        if (controller == null) controllers.remove(view) else controllers[view] = controller
    }

    internal fun findViewNavController(view: View): NavController? {
        var current: Any? = view
        while (current is View) {
            controllers[current]?.let { return it }
            current = current.parent
        }
        return null
    }
}
