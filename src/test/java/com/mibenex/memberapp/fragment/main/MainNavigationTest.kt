/*
 * A nav host on a bare FragmentActivity runs the real navigation graphs. A FragmentFactory hands
 * back Screen for every destination class, and created records each class name asked for, in
 * order. The first test follows the main graph from splash through home to the terms and back. It
 * checks which fragment is resumed, the arguments navArgs reads, and that popping stops at home.
 * The second walks the achievement graph. A result is handed back through the previous entry's
 * savedStateHandle, and the action back to the posts screen leaves an empty stack.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.common.TosViewType
import com.mibenex.memberapp.store.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main graph in a nav host: start destination, an action with arguments read back by navArgs(), pops. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    /** Stands in for the destination fragments (not in the build yet); reads its arguments as TosFragment does. */
    class Screen : Fragment() {
        /**
         * navArgs reads lazily from the fragment's arguments, so args is only valid once the nav
         * controller has set them.
         */
        val args by navArgs<TosFragmentArgs>()
    }

    /**
     * Class names in the order the factory was asked for them: index 0 splash, then home.
     */
    private val created = ArrayList<String>()

    private fun host(graph: Int): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the host is added. The host's child manager has no factory of its own, so it
        // falls back to this one and every destination becomes a Screen.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                else Screen().also { created += className }
        }
        val host = NavHostFragment.create(graph)
        // commitNow adds the host synchronously, so the start destination exists by the time host
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    @Test
    fun followsTheMainGraph() {
        val host = host(R.xml.main_navigation)
        val nav = host.navController
        fun shown() = host.childFragmentManager.primaryNavigationFragment as Screen

        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        assertEquals(listOf("com.mibenex.memberapp.fragment.main.SplashFragment"), created)
        assertTrue(shown().isResumed)

        // splash -> home pops up to the graph: nothing is left below home.
        nav.navigate(R.id.action_splashFragment_to_homeFragment, null)
        // The action's arguments are TosViewType.Read and null, and Screen reads them back through
        // navArgs.
        nav.navigate(ActionHomeFragmentToTosFragment(TosViewType.Read, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tosFragment, nav.currentDestination?.id)
        // assertSame holds because enum values are single instances.
        assertSame(TosViewType.Read, shown().args.viewType)

        assertTrue(nav.popBackStack())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // created[1] is home, made when splash navigated to it. Popping the terms showed it again
        // without a new creation being recorded in between.
        assertEquals("com.mibenex.memberapp.fragment.main.HomeFragment", created[1])
        assertTrue(shown().isResumed)
        // The pop-up-to on splash -> home removed splash, so home is the only entry.
        assertNull(nav.previousBackStackEntry)
        // The last entry cannot be popped.
        assertFalse(nav.popBackStack())
    }

    /** The comment edit screen hands its text back to the submit screen below it, then leaves the stack. */
    @Test
    fun achievementGraphPassesResultsBack() {
        val host = host(R.xml.achievement_navigation)
        val nav = host.navController
        nav.navigate(R.id.action_achievementPostsFragment_to_achievementOwnSubmitFragment)
        nav.navigate(R.id.action_achievementOwnSubmitFragment_to_achievementCommentEditFragment, null)
        assertEquals(R.id.achievementCommentEditFragment, nav.currentDestination?.id)
        // The comment argument defaults to "" when the action passes none.
        assertEquals("", AchievementCommentEditFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).comment)
        // The result is written into the entry below before popping, which is how the submit
        // screen receives it.
        nav.previousBackStackEntry!!.savedStateHandle["comment"] = "done"
        assertTrue(nav.popBackStack())
        assertEquals("done", nav.currentBackStackEntry!!.savedStateHandle.get<String>("comment"))
        nav.navigate(R.id.action_achievementOwnSubmitFragment_to_achievementPostsFragment, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The action back to the posts screen pops everything, so no entry is left below it and
        // the host's own back stack is empty.
        assertNull(nav.previousBackStackEntry)
        assertEquals(0, host.childFragmentManager.backStackEntryCount)
    }
}
