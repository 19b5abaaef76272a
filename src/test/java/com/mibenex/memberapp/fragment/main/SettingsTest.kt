/*
 * Tests of the settings screens reach them from home and my page with a signed-in member on the
 * local member API server. They then check what each setting does on the device and on the server.
 * The helpers read the current destination and the binding of the shown fragment from the activity
 * stored in a. openSettings must run first in each test, because that is where a is set. Platform
 * services are controlled through Robolectric shadows: the network's transport, the package
 * resolver, started intents, the download service and the main looper. Server effects are read
 * back from the member's record and the token map.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.waitAnswered
import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.monthlyGoalSeen
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.waitFor
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.HomeBaseBinding
import com.mibenex.memberapp.databinding.ItemTitleBinding
import com.mibenex.memberapp.databinding.MyPageBaseBinding
import com.mibenex.memberapp.databinding.PlanSelectBinding
import com.mibenex.memberapp.databinding.SelectThemeBinding
import com.mibenex.memberapp.databinding.ThemeSelectBinding
import com.mibenex.memberapp.databinding.WebViewBinding
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL
import java.time.Duration

/** Jobs 37-44: from my page with a signed-in member, the settings screens against the member API stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTest {
    /**
     * A new server for each test instance, handed to the app through useFromApp.
     */
    private val server = MemberApiServer().start().useFromApp()
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()
    /**
     * Built from the application context on every access.
     */
    private val pref get() = CurvesSharedPref(app)
    @Suppress("UNCHECKED_CAST")
    private val member get() = server.member("100001")!! as MutableMap<String, Any?>
    /**
     * Set only in openSettings, so host() and shown() throw if a test calls them before it.
     */
    private lateinit var a: MainActivity

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    private fun host() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun shown() = host().childFragmentManager.primaryNavigationFragment!!

    /**
     * This wait checks the destination id only. Running the pending transactions afterwards makes
     * the new fragment primary and gives it a view before bound() reads it.
     */
    private fun waitAt(destination: Int) {
        waitFor { host().navController.currentDestination?.id == destination }
        host().childFragmentManager.executePendingTransactions()
    }

    /**
     * The binding type is inferred from the caller, so a wrong type fails at the cast.
     */
    private fun <T : ViewDataBinding> bound(): T = DataBindingUtil.getBinding(shown().requireView())!!

    /**
     * Looks at starts recorded on the application first, then at those on the activity. Each call
     * takes out the intent it returns.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: shadowOf(a).nextStartedActivity

    private fun dialog(tag: String) = shown().parentFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The network the app sees: Wi-Fi or not. */
    private fun network(wifi: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A member who signed in before, agreed to the current terms, set the month's goal and read the coach's message: home, my page, settings. */
    private fun openSettings(): ThemeSelectBinding {
        // These three server steps come before the activity is built, so home opens with no popup
        // in the way.
        server.signedInBefore()
        server.monthlyGoalSeen()
        server.coachsMessageRead()
        @Suppress("UNCHECKED_CAST")
        synchronized(server.state) { (member["customer"] as MutableMap<String, Any?>)["first_login_at"] = "2026-01-05T10:00:00+09:00" }
        // granted on the device before, as home asks
        shadowOf(app).grantPermissions(android.Manifest.permission.MODIFY_AUDIO_SETTINGS, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        waitAt(R.id.homeFragment)
        // The wait ends only once the app holds the customer data, before my page is pressed.
        waitFor { app.customerDataModel != null }
        bound<HomeBaseBinding>().mypage.performClick()
        waitAt(R.id.myPageFragment)
        bound<MyPageBaseBinding>().buttonMyPageSetting.button.performClick()
        waitAt(R.id.settingFragment)
        // The settings screen's root carries a ThemeSelectBinding, which the return type picks.
        return bound()
    }

    @Test
    fun job37TheHubShowsTheVersionAndOffersWifiSettingsOffWifi() {
        val settings = openSettings()
        assertTrue(settings.titleText.text.contains("3.0.0"))
        // Set after the settings screen has opened, so only the later press of the communication
        // button sees a cellular network.
        network(wifi = false)
        settings.buttonSettingCommunication.button.performClick()
        val wifiDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // On this dialog the negative button is the one that leads to the device's Wi-Fi settings.
        wifiDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Running the main looper's queued work lets the click's start of the settings activity
        // happen before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.WIFI_SETTINGS", started().action)
        // The app itself stays on the settings screen.
        assertEquals(R.id.settingFragment, host().navController.currentDestination?.id)
    }

    @Test
    fun job38AVividThemeIsStoredAndColoursHome() {
        openSettings().buttonSettingTheme.button.performClick()
        waitAt(R.id.selectThemeFragment)
        bound<SelectThemeBinding>().buttonVivid.button.performClick()
        // The theme is stored only after the confirmation dialog is closed.
        waitFor { dialog("ConfirmThemeDialogFragment")?.dialog?.isShowing == true }
        dialog("ConfirmThemeDialogFragment")!!.dialog!!.findViewById<android.view.View>(R.id.button_close).performClick()
        waitAt(R.id.homeFragment)
        // The stored value may come back as an integer or a floating value, so it is parsed
        // through a string ("6.0" gives 6.0, then 6).
        assertEquals(6, (member["customer"] as Map<*, *>)["app_design_type"].toString().toDouble().toInt())
        // Home's my page button must now be drawn from the vivid drawable.
        waitFor { shadowOf(bound<HomeBaseBinding>().mypage.drawable).createdFromResId == R.drawable.button_mypage_vivid }
    }

    @Test
    fun job39TheTermsOpenInReadMode() {
        openSettings().buttonSettingTos.button.performClick()
        waitAt(R.id.tosFragment)
        val tos = shown() as TosFragment
        // Read mode is what the terms open in from settings.
        assertEquals(com.mibenex.memberapp.common.TosViewType.Read, tos.tosViewModel.tosViewType.value)
        // The terms text comes from the server, so the check waits for it.
        waitFor { tos.tosViewModel.termDetail.value?.detail?.contains("These terms govern") == true }
    }

    @Test
    fun job40ThePrivacyPolicyOpensInTheBrowser() {
        val settings = openSettings()
        val url = app.getString(R.string.request_url_mibenex_ex_privacy_policy)
        // A made-up browser activity for the package manager to return.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } }
        // Without this entry no activity would resolve the VIEW intent for the policy address.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser)
        settings.buttonSettingPrivacyPolicy.button.performClick()
        val started = started()
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The intent must carry exactly the address in the string resource.
        assertEquals(url, started.dataString)
    }

    @Test
    fun job41TheLicencesShowTheBundledPage() {
        openSettings().buttonSettingLicense.button.performClick()
        waitAt(R.id.licenseFragment)
        val url = shadowOf(bound<WebViewBinding>().webView).lastLoadedUrl
        assertEquals("file:///android_asset/license.html", url)
        // The file name after the last slash is opened from the app's assets, so the page that
        // loaded is the bundled file, and it lists a library.
        assertTrue(app.assets.open(url.substringAfterLast('/')).reader().readText().contains("androidx.appcompat"))
    }

    @Test
    fun job42AShortPasswordIsRefusedAndALongOneIsStored() {
        openSettings().buttonSettingChange.button.performClick()
        waitAt(R.id.changePersonalInformationFragment)
        bound<PlanSelectBinding>().changePersonalInformationButtonPassword.button.performClick()
        waitAt(R.id.updatePasswordFragment)
        val form = bound<ItemTitleBinding>()
        // Three characters. The server password must stay unchanged afterwards, so the form
        // refuses this one.
        form.passwordEditText.setText("abc")
        form.submitButton.performClick()
        waitFor { dialog("UpdatePasswordErrorDialogFragment")?.dialog?.isShowing == true }
        dialog("UpdatePasswordErrorDialogFragment")!!.dialog!!.findViewById<android.view.View>(R.id.button_close).performClick()
        // The form must be enabled again before the second try.
        waitFor { form.submitButton.isEnabled }
        assertEquals("curves1234", member["password"])
        form.passwordEditText.setText("newpass99")
        form.submitButton.performClick()
        waitFor { dialog("ConfirmPasswordDialogFragment")?.dialog?.isShowing == true }
        // The longer password is stored by the time the confirmation dialog shows.
        assertEquals("newpass99", member["password"])
        dialog("ConfirmPasswordDialogFragment")!!.dialog!!.findViewById<android.view.View>(R.id.button_close).performClick()
        waitAt(R.id.changePersonalInformationFragment)
    }

    @Test
    fun job43LogoutForgetsTheTokenAndReturnsToTheLoginScreen() {
        openSettings().buttonSettingChange.button.performClick()
        waitAt(R.id.changePersonalInformationFragment)
        // the screens' own requests have answered: one still under way after the logout would find the token gone (a 401)
        server.waitAnswered()
        bound<PlanSelectBinding>().changePersonalInformationButtonLogout.button.performClick()
        waitFor { dialog("LogoutDialogFragment")?.dialog?.isShowing == true }
        // The logout dialog has its own logout button, which confirms.
        dialog("LogoutDialogFragment")!!.dialog!!.findViewById<android.view.View>(R.id.button_logout).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        // The stored token is cleared to an empty string.
        assertEquals("", pref.accessToken)
        // The server has also dropped token "t1" from its token map.
        assertFalse("t1" in (server.state["tokens"] as Map<*, *>))
        // The intent started after logout is used to build a new activity, which must open at the
        // password login screen.
        a = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitAt(R.id.passwordLoginFragment)
    }

    @Test
    fun job44TheSpeedCheckReportsALevelTheServerRecords() {
        val settings = openSettings()
        // On Wi-Fi the communication button goes straight to the speed check and shows no dialog.
        network(wifi = true)
        settings.buttonSettingCommunication.button.performClick()
        waitAt(R.id.communicationSpeedCheckFragment)
        // the platform's download service: fetch what was queued, then announce it
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one download is queued for the speed check.
        waitFor { downloads.requestCount == 1 }
        // The fragment's download id is the key to the queued request and to the completion
        // broadcast.
        val id = (shown() as CommunicationSpeedCheckFragment).downloadId
        val request = shadowOf(downloads.getRequest(id))
        // The shadow download service does not fetch anything, so the test copies the request's
        // address into its destination file itself, creating the parent folders first.
        URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).apply { parentFile!!.mkdirs() }.outputStream().use { input.copyTo(it) } }
        // The completion broadcast with the same id is what lets the app measure the speed and
        // move on.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitAt(R.id.communicationSpeedLevelFragment)
        // The level is passed as an argument to the result screen.
        val level = shown().requireArguments().getInt("level")
        @Suppress("UNCHECKED_CAST")
        val logs = member["network_status_logs"] as List<Map<String, Any?>>
        // The server holds exactly one log entry, and its result type equals the level shown. It
        // is parsed through a string so that "3.0" and "3" compare alike.
        assertEquals(level, logs.single()["result_type"].toString().toDouble().toInt())
        assertTrue(level in 1..5)
    }
}
