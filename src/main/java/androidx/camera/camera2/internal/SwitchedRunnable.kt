/*
 * Wraps one owner object and an integer tag in a Runnable, so many small deferred jobs share one
 * class; run() switches on the tag and casts the owner back. The jobs include camera and video
 * teardown, such as quitting a handler thread, closing a processor once, releasing frame buffers
 * and cancelling futures. Others persist a string set, run camera state transitions guarded by the
 * current state, or step fragment UI. Two handler loops re-post a task after 15,000 ms or after
 * 100 ms.
 */
package androidx.camera.camera2.internal

import android.os.HandlerThread
import androidx.camera.core.SurfaceRequest
import com.mibenex.memberapp.common.AchievementPopupStatus
import com.mibenex.memberapp.fragment.main.AchievementTabEveryoneFragment
import com.mibenex.memberapp.fragment.main.CommunicationSpeedCheckFragment
import com.mibenex.memberapp.fragment.main.HomeFragment
import com.mibenex.memberapp.fragment.main.SplashFragment
import com.mibenex.memberapp.fragment.main.StampFragment
import com.xodee.client.video.VideoFrameI420Buffer
import com.xodee.client.video.VideoFrameTextureBuffer
import com.xodee.client.video.VideoSourceAdapter
import java.util.Arrays
import java.util.LinkedHashSet
import jp.melrovio.streaksplayer.download.STRDownloadHelper
import jp.melrovio.streaksplayer.imaad.AdManager
import kotlinx.coroutines.launch

/**
 * selector picks the branch in run() and is set only through the public constructors, whose tag
 * numbers do not follow their order in the class. owner is cast back to the type that branch
 * expects.
 */
class SwitchedRunnable private constructor(val selector: Int, val owner: Any) : Runnable {
    constructor(owner: HandlerThread): this(5, owner)
    constructor(owner: Camera2CameraImpl.e.b): this(1, owner)
    constructor(owner: d1): this(4, owner)
    constructor(owner: z0): this(3, owner)
    constructor(owner: SurfaceRequest): this(7, owner)
    constructor(owner: androidx.camera.core.e0): this(6, owner)
    constructor(owner: androidx.camera.core.impl.e): this(0, owner)
    constructor(owner: androidx.camera.core.impl.o.b): this(8, owner)
    constructor(owner: androidx.camera.view.n): this(10, owner)
    constructor(owner: com.google.android.datatransport.runtime.scheduling.jobscheduling.i): this(12, owner)
    constructor(owner: com.google.android.exoplayer2.ext.ima.a): this(13, owner)
    constructor(owner: com.google.android.exoplayer2.source.ads.b): this(14, owner)
    constructor(owner: com.google.android.exoplayer2.source.hls.m.a): this(15, owner)
    constructor(owner: com.google.android.exoplayer2.source.smoothstreaming.d): this(16, owner)
    constructor(owner: com.google.common.util.concurrent.a<*>): this(9, owner)
    constructor(owner: com.google.firebase.installations.c): this(17, owner)
    constructor(owner: com.google.firebase.messaging.j0.a): this(19, owner)
    constructor(owner: com.google.firebase.messaging.z): this(18, owner)
    constructor(owner: AchievementTabEveryoneFragment): this(20, owner)
    constructor(owner: CommunicationSpeedCheckFragment): this(21, owner)
    constructor(owner: HomeFragment): this(22, owner)
    constructor(owner: SplashFragment): this(23, owner)
    constructor(owner: StampFragment): this(24, owner)
    constructor(owner: VideoFrameI420Buffer): this(26, owner)
    constructor(owner: VideoFrameTextureBuffer): this(25, owner)
    constructor(owner: VideoSourceAdapter): this(27, owner)
    constructor(owner: LinkedHashSet<*>): this(2, owner)
    constructor(owner: STRDownloadHelper): this(28, owner)
    constructor(owner: AdManager): this(29, owner)

    override fun run() {
        when (selector) {
            0 -> {
                (owner as androidx.camera.core.impl.e).a()
            }
            1 -> {
                val callback = owner as Camera2CameraImpl.e.b
                if (!callback.i) {
                    androidx.core.util.b.f(
                        callback.`this$1`.`this$0`.k == Camera2CameraImpl.InternalState.REOPENING,
                        null
                    )
                    callback.`this$1`.`this$0`.r(true)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val sessions = owner as Set<v0>
                for (session in sessions) {
                    // Each session is passed to n on the object its own b() returns, in insertion
                    // order since the constructor takes a LinkedHashSet. An empty set does
                    // nothing.
                    session.b().n(session)
                }
            }
            3 -> {
                val session = owner as z0
                session.r(session)
            }
            4 -> {
                d1.x(owner as d1)
            }
            // quitSafely lets messages that are already due be handled before the thread's looper
            // stops, so tasks queued before this call still run.
            5 -> {
                (owner as HandlerThread).quitSafely()
            }
            6 -> {
                val processor = owner as androidx.camera.core.e0
                // The close and release calls run under lock i and are guarded by k, which is set
                // in the same critical section. Repeated or concurrent runs therefore perform the
                // teardown only once.
                synchronized(processor.i) {
                    if (!processor.k) {
                        processor.l.close()
                        processor.m.release()
                        processor.r.a()
                        processor.k = true
                    }
                }
            }
            7 -> {
                (owner as SurfaceRequest).d.cancel(true)
            }
            8 -> {
                val stateCallback = owner as Camera2CameraImpl.c
                // Acts only if the camera is still PENDING_OPEN when this runs. If the state
                // changed after the task was posted, the run does nothing.
                if (stateCallback.`this$0`.k == Camera2CameraImpl.InternalState.PENDING_OPEN) {
                    stateCallback.`this$0`.r(false)
                }
            }
            9 -> {
                (owner as com.google.common.util.concurrent.a<*>).cancel(true)
            }
            10 -> {
                val view = owner as androidx.camera.view.n
                // Same pattern as the texture-surface release: the listener is notified once and
                // the field cleared, so this view does not notify it again.
                val listener: androidx.camera.view.j.a? = view.g
                if (listener != null) {
                    (listener as androidx.camera.view.c).b()
                    view.g = null
                }
            }
            11 -> {
                val tracker = owner as androidx.room.k
                synchronized(tracker) {
                    tracker.f_2 = false
                    val tableTracker = tracker.h_2
                    synchronized(tableTracker) {
                        Arrays.fill(tableTracker.b, false)
                        tableTracker.d = true
                    }
                }
            }
            12 -> {
                val uploader = owner as com.google.android.datatransport.runtime.scheduling.jobscheduling.i
                uploader.d.d(c1(uploader))
            }
            13 -> {
                val loader = owner as com.google.android.exoplayer2.ext.ima.a
                loader.i()
            }
            14 -> {
                (owner as com.google.android.exoplayer2.source.ads.b).b()
            }
            15 -> {
                (owner as com.google.android.exoplayer2.source.hls.i).k()
            }
            16 -> {
                (owner as com.google.android.exoplayer2.source.smoothstreaming.d).t()
            }
            17 -> {
                (owner as com.google.firebase.installations.c).b(false)
            }
            18 -> {
                val store = owner as com.google.firebase.messaging.z
                // The lock on d is held while iterating, so code that also locks d cannot change
                // the set midway. Each value is followed by the separator c: values x and y with
                // separator "," give "x,y,", and an empty set stores an empty string under key b.
                synchronized(store.d) {
                    val editor = store.a.edit()
                    val key = store.b
                    val builder = StringBuilder()
                    for (value in store.d) {
                        builder.append(value)
                        builder.append(store.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            19 -> {
                val message = owner as com.google.firebase.messaging.j0.a
                message.a.action
                message.b()
            }
            20 -> {
                val fragment = owner as AchievementTabEveryoneFragment
                // The first run, while the status is Init, moves it to FirstFinish and fetches the
                // count for the own customer, whose id must be non-null or !! throws. Every later
                // run shows the confirm dialog instead.
                if (fragment.popupStatus == AchievementPopupStatus.Init) {
                    fragment.popupStatus = AchievementPopupStatus.FirstFinish
                    fragment.viewModel.getAchievementCount(fragment.ownCustomer?.id!!)
                } else {
                    fragment.showConfirmSubmitDialog()
                }
            }
            21 -> {
                val fragment = owner as CommunicationSpeedCheckFragment
                // Removes the download by its id, which is skipped when there is no download
                // manager, then unregisters the receiver and posts the status with the values 0
                // and 1.
                fragment.downloadManager?.remove(fragment.downloadId)
                fragment.baseActivity.unregisterReceiver(fragment.downloadReceiver)
                fragment.postNetworkStatus(0, 1)
            }
            22 -> {
                val fragment = owner as HomeFragment
                // The lesson status request is launched in the fragment's scope, so it does not
                // delay the rescheduling below.
                fragment.scope.launch {
                    fragment.requestLessonStatus()
                }
                // While the fragment is added, refreshRunnable is posted again after 15,000 ms, so
                // the refresh repeats; in this branch it must be non-null or !! throws. Once the
                // fragment is no longer added, pending callbacks are removed and the field is set
                // to null, which ends the loop.
                if (fragment.isAdded) {
                    fragment.mainHandler.postDelayed(fragment.refreshRunnable!!, 15_000L)
                } else {
                    val refresh = fragment.refreshRunnable
                    if (refresh != null) {
                        fragment.mainHandler.removeCallbacks(refresh)
                        fragment.refreshRunnable = null
                    }
                }
            }
            23 -> {
                (owner as SplashFragment).showNextFragment()
            }
            24 -> {
                (owner as StampFragment).showStampRewordAnimation()
            }
            25 -> {
                (owner as VideoFrameTextureBuffer).release()
            }
            26 -> {
                (owner as VideoFrameI420Buffer).release()
            }
            27 -> {
                VideoSourceAdapter.handleScheduledTask(owner as VideoSourceAdapter)
            }
            28 -> {
                STRDownloadHelper.handleScheduledTask(owner as STRDownloadHelper)
            }
            else -> {
                // Removing any pending updateTask before posting again leaves only the new posting
                // from this path queued. Progress therefore updates every 100 ms even if this runs
                // early, instead of running twice as often.
                val adManager = owner as AdManager
                adManager.updateProgress()
                adManager.handler.removeCallbacks(adManager.updateTask)
                adManager.handler.postDelayed(adManager.updateTask, 100L)
            }
        }
    }
}
