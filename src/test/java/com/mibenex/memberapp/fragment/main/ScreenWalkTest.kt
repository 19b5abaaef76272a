/*
 * Drives the real MainActivity under Robolectric with nothing but simulated taps, from first
 * launch to the logout dialog, against a test server prepared beforehand. Each step calls touch on
 * a control, then waitAt or waitFor until the next screen or dialog appears. touch and the test
 * share the activity field, so it must be built before any helper runs. bound and dialog both look
 * up the fragment currently shown, so they depend on that navigation having already settled.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.monthlyGoalSeen
import com.mibenex.memberapp.waitAnswered
import com.mibenex.memberapp.waitFor
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.MyPageBaseBinding
import com.mibenex.memberapp.databinding.PlanSelectBinding
import com.mibenex.memberapp.databinding.ThemeSelectBinding
import com.mibenex.memberapp.store.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Issue 39: a new member on a phone of 360 by 740 dp goes by touch from the first screen through the walk-through,
 * sign-in (a wrong password first), the terms and home to my page, settings, the member's details and the logout dialog. Each touch lands at
 * the centre of its control, so a control that is 0 px, off the screen or under another view fails the walk.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : MyPageSteps() {
    /**
     * Set only inside the test method; bound, dialog and touch all read it, so they cannot be used
     * before setup.
     */
    private lateinit var a: MainActivity

    /**
     * The caller's type argument must match the layout of the screen shown at that moment; the !!
     * throws if that view carries no data binding.
     */
    private fun <T : ViewDataBinding> bound(): T = DataBindingUtil.getBinding(shown(a).requireView())!!

    /**
     * Looks in the shown fragment's child manager first, then its parent's; null until the dialog
     * has been added.
     */
    private fun dialog(tag: String) = (shown(a).childFragmentManager.findFragmentByTag(tag) ?: shown(a).parentFragmentManager.findFragmentByTag(tag)) as DialogFragment?

    /** A member's tap: scrolled to if it lies in a scrolling view, then down and up at its centre on its window. */
    private fun touch(view: View) {
        // With immediate set to true, the enclosing scrolling views jump straight to the control,
        // and the idle below lets the resulting layout settle before positions are read.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Used only in failure messages; a control without an id cannot be touched this way.
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        // The control must lie wholly inside the root view, for example left 20 plus width 100
        // must not pass the root's width.
        assertTrue("$name at ${at[0]},${at[1]} is off the screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        // For left 20 and width 100, the touch lands at x 70.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Both down and up carry this down time, so they read as one gesture.
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // held past the tap timeout, the view that took the touch shows itself pressed: the view or one inside it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10L))
        // Only the view and its direct children are checked.
        val reached = view.isPressed || (view as? ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).isPressed } } == true
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        assertTrue("$name is not reached by a touch", reached)
        // Runs the click handler and anything it posts before the next step looks for a screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewMemberReachesTheLogoutDialogByTouch() {
        // Server state is prepared before the activity is built, so the first requests already
        // find it.
        server.monthlyGoalSeen()
        server.coachsMessageRead()
        // Granted before setup so that checks made at launch see them.
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        waitAt(a, R.id.walkThroughFragment)
        // Four Next taps cover the walk-through pages, and OK leaves it.
        repeat(4) { touch(a.findViewById(R.id.button_next)) }
        touch(a.findViewById(R.id.button_ok))
        waitAt(a, R.id.passwordLoginFragment)
        // Touched first to prove the field is reachable; the text is then set directly, not typed.
        touch(a.findViewById(R.id.member_id_edit))
        a.findViewById<EditText>(R.id.member_id_edit).setText("100001")
        a.findViewById<EditText>(R.id.password_edit).setText("wrong")
        touch(a.findViewById(R.id.button_ok))
        waitFor { dialog("PasswordLoginErrorDialogFragment")?.dialog?.isShowing == true }
        val error = dialog("PasswordLoginErrorDialogFragment")!!.dialog!!
        // The error dialog has its own window, so touch measures against that dialog's root.
        touch(error.findViewById(R.id.button_close))
        waitFor { !error.isShowing }
        // the OK button takes one tap in five seconds of System.currentTimeMillis, which runs in real time here
        Thread.sleep(5000)
        a.findViewById<EditText>(R.id.password_edit).setText("curves1234")
        touch(a.findViewById(R.id.button_ok))
        waitAt(a, R.id.tosFragment)
        // Reached through the fragment's binding instead of a lookup by id.
        touch((shown(a) as TosFragment).binding!!.buttonAgree)
        waitAt(a, R.id.privacyPolicyFragment)
        touch(a.findViewById(R.id.button_agree))
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The confirmation dialog appears after agreeing, and its positive button leads home.
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitAt(a, R.id.homeFragment)
        // Waits until the server has answered before home is tapped.
        server.waitAnswered()
        touch(a.findViewById(R.id.home_button_mypage))
        waitAt(a, R.id.myPageFragment)
        // Each button sits inside an included layout, so the touch goes to its inner button view.
        touch(bound<MyPageBaseBinding>().buttonMyPageSetting.button)
        waitAt(a, R.id.settingFragment)
        touch(bound<ThemeSelectBinding>().buttonSettingChange.button)
        waitAt(a, R.id.changePersonalInformationFragment)
        // The details screen's requests must be answered before logout is tapped.
        server.waitAnswered()
        touch(bound<PlanSelectBinding>().changePersonalInformationButtonLogout.button)
        waitFor { dialog("LogoutDialogFragment")?.dialog?.isShowing == true }
        val logout = dialog("LogoutDialogFragment")!!.dialog!!
        // Cancel only closes the dialog, so the walk ends once it is gone.
        touch(logout.findViewById(R.id.button_cancel))
        waitFor { !logout.isShowing }
    }
}
