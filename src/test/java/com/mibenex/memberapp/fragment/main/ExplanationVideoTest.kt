/*
 * Robolectric tests that pick the first pec deck explanation video and watch it play through to
 * the end. Both the member API and the video platform's routes are served by one server on port
 * 8443. openFirstVideo signs the member in, opens the video list directly with its workout type
 * argument, taps the first entry and waits for the player. The tests then check the result in the
 * server's play_count for video 61 and, for the download case, in the preference and files the
 * download leaves behind.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.waitFor
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.ExplanationWorkoutType
import com.mibenex.memberapp.databinding.ChoiceGroupBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.stubserver.VideoPlatformServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowStatFs
import jp.melrovio.streaksplayer.download.PlainCipherDatabase
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import android.os.Environment
import java.io.File
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Jobs 56-57: an explanation video chosen in its list plays through the app's StreaksPlayerClient. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [PlainCipherDatabase.ShadowDatabase::class, PlainCipherDatabase.ShadowOpenHelper::class],
    instrumentedPackages = ["net.sqlcipher"])
class ExplanationVideoTest {
    // the app's playback URL (request_url_playback_streaks_v1_projects_medias) names this machine's port 8443,
    // which another build on this machine may hold for a while
    private val server = (1..120).firstNotNullOf {
        // A failed start turns into null after a one-second sleep, so this tries up to 120 times,
        // about two minutes. firstNotNullOf throws if every try fails.
        runCatching { MemberApiServer().start(8443) }.getOrElse { Thread.sleep(1000); null }
    }.useFromApp()
    /**
     * The video platform's routes are mounted on the same server, so playback requests and the
     * member API share one port and one state map.
     */
    init { VideoPlatformServer.mountOn(server) }
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    /** A signed-in member opens the pec deck videos and taps the first one. */
    private fun openFirstVideo(): NavHostFragment {
        server.signedInBefore()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The list is opened directly with the PecDeck argument, skipping the screen that normally
        // chooses the workout.
        host.navController.navigate(R.id.explanationVideoListFragment,
            ExplanationUpperFragmentDirections.actionToExplanationVideoList(ExplanationWorkoutType.PecDeck).getArguments())
        // Idling runs the navigation, so the list fragment and its view exist before
        // primaryNavigationFragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The list's root view is bound as ChoiceGroupBinding; choiceOne is the first video.
        val first = DataBindingUtil.getBinding<ChoiceGroupBinding>(list)!!.choiceOne.rootLayout
        // A click before the list has set its listener would do nothing.
        waitFor { first.hasOnClickListeners() }
        first.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.explanationVideoFragment }
        return host
    }

    @Test
    fun job56LowStorageStreamsTheVideoToItsEnd() {
        val host = openFirstVideo()
        // Robolectric's data partition has no free blocks: the app offers streaming instead of a download
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The positive button accepts streaming.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the end callback of StreaksPlayerClient leaves the player for the list
        waitFor { host.navController.currentDestination?.id == R.id.explanationVideoListFragment }
        // One play has been counted for video 61, the first entry of the list.
        assertEquals(1, (server.state["explainer_videos"] as List<*>).map { it as Map<*, *> }.first { it["id"] == 61 }["play_count"])
    }

    @Test
    fun job57EnoughStorageDownloadsTheVideoAndPlaysItOfflineNextTime() {
        // Registers the data directory's stats as 1 shl 20 (1,048,576) blocks, with half of them
        // free and available. The app then finds room and downloads instead of asking.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        var host = openFirstVideo()
        // The download and the playback both end with the return to the list.
        waitFor { host.navController.currentDestination?.id == R.id.explanationVideoListFragment }
        // The "Main" preferences store the entry for video 61 as two fields joined by ":::": the
        // media id, then the folder under the offline manager's base path.
        val saved = app.getSharedPreferences("Main", 0).getString("61", null)!!.split(":::")
        assertEquals("exp-61", saved[0])
        val files = File(STROfflinePlaybackManager.getInstance().getBaseFilePath(), saved[1]).list()!!.toList()
        // The folder holds a playlist and exactly two segments. The file list is the failure
        // message.
        assertTrue(files.toString(), files.contains("index.m3u8") && files.count { it.endsWith(".ts") } == 2)

        // the platform's stream is gone: the second time the stored copy plays
        server.mount("/v1/projects/member-app/medias/exp-61/hls/") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        // The first activity is finished before openFirstVideo builds a new one.
        host.activity!!.finish()
        host = openFirstVideo()
        waitFor { host.navController.currentDestination?.id == R.id.explanationVideoListFragment }
        // Worked: one play per opening, so two openings give 2, and the offline play is counted
        // too.
        assertEquals(2, (server.state["explainer_videos"] as List<*>).map { it as Map<*, *> }.first { it["id"] == 61 }["play_count"])
    }
}
