// Stand-in for androidx.navigation.fragment (navigation-fragment), which no reachable registry serves: the members the app calls.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Hosts the graph named by app:navGraph (on the FragmentContainerView / fragment tag that names this class) and
 * shows its destinations in its child fragment manager. app:defaultNavHost="true" makes it take system back.
 */
open class NavHostFragment : Fragment() {
    private var graphId = 0
    private var defaultNavHost = false
    private var controller: NavController? = null
    private var containerId = 0

    val navController: NavController
        get() = controller ?: throw IllegalStateException("NavController is not available before onCreate()")

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) when (attrs.getAttributeName(i)) {
            "navGraph" -> graphId = attrs.getAttributeResourceValue(i, 0)
            "defaultNavHost" -> defaultNavHost = attrs.getAttributeBooleanValue(i, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = savedInstanceState ?: arguments
        if (state != null) {
            graphId = state.getInt(KEY_GRAPH, graphId)
            defaultNavHost = state.getBoolean(KEY_DEFAULT_NAV_HOST, defaultNavHost)
        }
        containerId = if (id != 0 && id != View.NO_ID) id else savedInstanceState?.getInt(KEY_CONTAINER) ?: View.generateViewId()
        val navController = NavController(requireContext())
        controller = navController
        navController.navigator = object : NavController.Navigator {
            override fun show(entry: NavBackStackEntry, isRoot: Boolean) = showEntry(entry, isRoot)
            override fun pop(entry: NavBackStackEntry, isRoot: Boolean) = popEntry(entry, isRoot)
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, navController.onBackPressedCallback)
        if (defaultNavHost) parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        // Set once here, while the library's host turns back handling on and off as it gains or
        // loses primary navigation status.
        navController.handlesBack = defaultNavHost
        if (graphId != 0) navController.setGraph(graphId, savedInstanceState?.getBundle(KEY_STATE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.setViewNavController(view, navController)
        // The FragmentContainerView of the layout (same id) gets it too, for Activity.findNavController(id).
        (view.parent as? View)?.takeIf { it.id == view.id }?.let { Navigation.setViewNavController(it, navController) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_GRAPH, graphId)
        outState.putBoolean(KEY_DEFAULT_NAV_HOST, defaultNavHost)
        outState.putInt(KEY_CONTAINER, containerId)
        controller?.let { outState.putBundle(KEY_STATE, it.saveState()) }
    }

    private fun showEntry(entry: NavBackStackEntry, isRoot: Boolean) {
        val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, entry.destination.className!!)
        fragment.arguments = entry.arguments
        // A dialog destination that is no DialogFragment is shown as a plain fragment here, while
        // the library throws for it.
        if (fragment is DialogFragment && entry.destination.kind == "dialog") {
            // A dialog closed by the user leaves the back stack too.
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP && fragment.dialog?.isShowing != true &&
                    navController.currentBackStackEntry === entry) navController.popBackStack()
            })
            fragment.show(childFragmentManager, entry.key)
            return
        }
        childFragmentManager.beginTransaction().setReorderingAllowed(true)
            .replace(containerId, fragment, entry.key).setPrimaryNavigationFragment(fragment)
            .apply { if (!isRoot) addToBackStack(entry.key) }
            .commit()
    }

    private fun popEntry(entry: NavBackStackEntry, isRoot: Boolean) {
        if (entry.destination.kind == "dialog") {
            (childFragmentManager.findFragmentByTag(entry.key) as? DialogFragment)?.dismiss()
        } else if (!isRoot) {
            childFragmentManager.popBackStack(entry.key, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        private const val KEY_GRAPH = "android-support-nav:fragment:graphId"
        private const val KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost"
        private const val KEY_CONTAINER = "android-support-nav:fragment:containerId"
        private const val KEY_STATE = "android-support-nav:fragment:navControllerState"

        /** A host of the graph [graphResId], for adding in code. */
        @JvmStatic
        fun create(graphResId: Int): NavHostFragment =
            NavHostFragment().apply { arguments = Bundle().apply { putInt(KEY_GRAPH, graphResId) } }

        /** The NavController of the nav host [fragment] is in (or is). */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                val primary = current.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) return primary.navController
                current = current.parentFragment
            }
            fragment.view?.let { Navigation.findViewNavController(it) }?.let { return it }
            (fragment as? DialogFragment)?.dialog?.window?.decorView?.let { Navigation.findViewNavController(it) }?.let { return it }
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }
}
