/*
 * Wraps many unrelated deferred actions (camera use-case and release handling, surface cleanup,
 * player renderer and ad events, component registration, message dispatch, screen updates and ad
 * timers) in one Runnable that stores an integer tag and two objects. Each secondary constructor
 * fixes the tag and the order in which its two arguments are stored. When the Runnable is
 * executed, run() switches on the tag and casts target and param back to the types its branch
 * expects. The order of the constructor's two arguments therefore has to agree with the casts in
 * the matching branch, or the casts fail when the action runs.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface

import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.exoplayer2.StreaksExoPlaybackException
import com.google.android.exoplayer2.StreaksFormat
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.StampRewordStatus
import com.mibenex.memberapp.fragment.main.StampFragment
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

import java.io.IOException
import java.util.Arrays
import java.util.Date
import java.util.HashSet
import java.util.Timer
import java.util.concurrent.TimeUnit

import jp.melrovio.streaksplayer.download.STRDownloadHelper
import jp.melrovio.streaksplayer.player.STRPlayBackSession
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.ssai.AdEndTask
import jp.melrovio.streaksplayer.ssai.AdPreEndTask
import jp.melrovio.streaksplayer.ssai.AdSchedulerAction
import jp.melrovio.streaksplayer.ssai.AdTracker
import jp.melrovio.streaksplayer.ssai.api.ad.AdSchedule
import jp.melrovio.streaksplayer.streaks_api.StreaksApiClient
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback

/** Runs one of several deferred actions on the captured [target] and [param], selected by [type]. */
class e private constructor(val type : Int, val target: Any, val param : Any): Runnable {
    /**
     * Each constructor fixes its tag and stores its arguments in order; this one and most others
     * keep their order, but the next one stores the failure as target and the callback as param,
     * which is the order the tag-1 branch casts them back in.
     */
    constructor(controlImpl: j, callback: androidx.camera.core.impl.e): this(0, controlImpl, callback)
    constructor(callback: androidx.camera.core.impl.e, failure: CameraCaptureFailure): this(1, failure, callback)
    constructor(camera: Camera2CameraImpl, useCase: UseCase): this(2, camera, useCase)
    constructor(surface: Surface, surfaceTexture: SurfaceTexture): this(3, surface, surfaceTexture)
    constructor(camera: Camera2CameraImpl, completer: CallbackToFutureAdapter.a<*>): this(4, camera, completer)
    constructor(callback: androidx.camera.camera2.interop.c, completer: CallbackToFutureAdapter.a<*>): this(5, callback, completer)
    constructor(cameraX: CameraX, completer: CallbackToFutureAdapter.a<*>): this(6, cameraX, completer)
    constructor(request: androidx.camera.core.d0.d, surfaceRequest: SurfaceRequest): this(7, request, surfaceRequest)
    constructor(callback: androidx.core.util.a<*>, surface: Surface): this(8, callback, surface)
    constructor(surface: DeferrableSurface, def: String): this(9, surface, def)
    constructor(callback: androidx.camera.view.n, request: SurfaceRequest): this(10, callback, request)
    constructor(pair: com.google.android.exoplayer2.audio.j.a, streaksFormat: StreaksFormat): this(12, pair, streaksFormat)
    constructor(pair: com.google.android.exoplayer2.audio.j.a, decoderCounters: com.google.android.exoplayer2.decoder.d): this(13, pair, decoderCounters)
    constructor(messageHandler: com.google.android.exoplayer2.r, message: com.google.android.exoplayer2.b0): this(14, messageHandler, message)
    constructor(adsMediaSource: StreaksAdsMediaSource, callback: StreaksAdsMediaSource.c): this(15, adsMediaSource, callback)
    constructor(callback: StreaksAdsMediaSource.c, adPlaybackState: com.google.android.exoplayer2.source.ads.a): this(16, callback, adPlaybackState)
    constructor(onSharedPreferenceChangeListenerCBCallBack: com.google.android.exoplayer2.util.k.b, changeListener: com.google.android.exoplayer2.util.k.a): this(17, onSharedPreferenceChangeListenerCBCallBack, changeListener)
    constructor(dispatcher: com.google.android.exoplayer2.video.k.a, surface: Surface): this(18, dispatcher, surface)
    constructor(dispatcher: com.google.android.exoplayer2.video.k.a, decoderCounters: com.google.android.exoplayer2.decoder.d): this(19, dispatcher, decoderCounters)
    constructor(componentRuntime: com.google.firebase.components.o, module: com.google.firebase.inject.a<*>): this(20, componentRuntime, module)
    constructor(dispatch: com.google.firebase.messaging.l, intent: Intent): this(21, dispatch, intent)
    constructor(requestHandler: com.google.firebase.messaging.r, task: com.google.android.gms.tasks.h<Bitmap?>): this(22, requestHandler, task)
    constructor(lessonActivity: LessonActivity, status: FeedbackViewModel): this(23, lessonActivity, status)
    constructor(stampFragment: StampFragment, status: StampRewordStatus): this(24, stampFragment, status)
    constructor(strDownloadHelper: STRDownloadHelper, e: IOException): this(25, strDownloadHelper, e)
    constructor(strPlayBackSession: STRPlayBackSession, strPlayerListener: STRPlayerListener): this(26, strPlayBackSession, strPlayerListener)
    constructor(strPlayBackSession: STRPlayBackSession, schedule: AdSchedule): this(27, strPlayBackSession, schedule)
    constructor(epgCallback: StreaksApiCallback.EPGCallback, e: Exception): this(28, epgCallback, e)

    /**
     * Nothing is computed up front: every branch re-casts target and param at run time, so a tag
     * paired with the wrong argument types fails only here with a ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                val controlImpl = target as j
                val callback = param as androidx.camera.core.impl.e
                // The callback is removed from both collections a and b of q_2, so whichever of
                // the two held it, it no longer appears in either after this branch runs.
                val callbacks = controlImpl.q_2
                callbacks.a.remove(callback)
                callbacks.b.remove(callback)
            }
            1 -> {
                (param as androidx.camera.core.impl.e).c(target as CameraCaptureFailure)
            }
            2 -> {
                val camera = target as Camera2CameraImpl
                val useCase = param as UseCase
                // The try covers both calls on c and the call to y(); a NullPointerException from
                // any of them is logged as a detached use case, and y() is then skipped.
                camera.n("Use case $useCase ACTIVE", null)
                try {
                    camera.c.d(useCase.d() + useCase.hashCode(), useCase.k)
                    camera.c.g(useCase.d() + useCase.hashCode(), useCase.k)
                    camera.y()
                } catch (e: NullPointerException) {
                    camera.n("Failed to set already detached use case active", null)
                }
            }
            3 -> {
                (target as Surface).release()
                (param as SurfaceTexture).release()
            }
            // The release future is created once and kept in camera.u, so repeated release
            // requests reuse the same future instead of building a new one.
            4 -> {
                val camera = target as Camera2CameraImpl
                val closer = param as CallbackToFutureAdapter.a<Void>
                val releasing = Camera2CameraImpl.InternalState.RELEASING
                // When camera.k is already RELEASED, camera.u comes from f.c(null) instead of
                // wrapping l(camera, 1).
                if (camera.u == null) {
                    if (camera.k != Camera2CameraImpl.InternalState.RELEASED) {
                        camera.u = CallbackToFutureAdapter.a(l(camera, 1))
                    } else {
                        camera.u = androidx.camera.core.impl.utils.futures.f.c(null)
                    }
                }
                val releaseFuture = camera.u
                // The branch depends on the ordinal of the current state; every handled ordinal
                // first passes RELEASING to w, and any other ordinal only logs that release was
                // ignored.
                when (camera.k.ordinal) {
                    0, 1 -> {
                        androidx.core.util.b.f(camera.p_2 == null, null)
                        camera.w(releasing)
                        androidx.core.util.b.f(camera.q(), null)
                        camera.o()
                    }
                    2, 4, 5, 6 -> {
                        // camera.n.a() is read before the state changes to RELEASING, and the q()
                        // check and the call to o() run only when that earlier result was true.
                        val cameraAvailable = camera.n.a()
                        camera.w(releasing)
                        if (cameraAvailable) {
                            androidx.core.util.b.f(camera.q(), null)
                            camera.o()
                        }
                    }
                    3 -> {
                        camera.w(releasing)
                        camera.l(false)
                    }
                    else -> camera.n("release() ignored due to being in state: " + camera.k, null)
                }
                // Reached in every state, including the ignored ones, so the caller's completer is
                // always passed to f.e together with the stored future.
                androidx.camera.core.impl.utils.futures.f.e(
                    releaseFuture,
                    closer
                )
            }
            5 -> {
                (target as androidx.camera.camera2.interop.c).b(param as CallbackToFutureAdapter.a<Void>)
            }
            6 -> {
                val cameraX = target as CameraX
                val completer = param as CallbackToFutureAdapter.a<Void>
                // Nothing happens unless f_2 is set; the executor's inner service is shut down
                // under the lock on c, and the isShutdown check keeps a repeated request from
                // shutting it down again before f_2.quit() is called and the completer receives
                // null.
                if (cameraX.f_2 != null) {
                    val executor = cameraX.d
                    if (executor is androidx.camera.core.j) {
                        val executor1 = executor
                        synchronized(executor1.c) {
                            if (!executor1.i.isShutdown) {
                                executor1.i.shutdown()
                            }
                        }
                    }
                    cameraX.f_2.quit()
                    completer.a(null)
                }
            }
            7 -> {
                androidx.camera.core.d0.r
                (target as androidx.camera.view.`PreviewView$a`).a(param as SurfaceRequest)
            }
            8 -> {
                val consumer = target as c1
                val surface = param as Surface
                consumer.d(androidx.camera.core.g(3, surface))
            }
            9 -> {
                val surface = target as DeferrableSurface
                val stackTrace = param as String
                DeferrableSurface.f_2
                try {
                    // Any exception thrown by get() or by f lands in the catch; on success the
                    // counter h is decremented first, so a value of 3 passes 2 to f along with the
                    // current value of g.
                    surface.e.get()
                    surface.f("Surface terminated", DeferrableSurface.h.decrementAndGet(), DeferrableSurface.g.get())
                } catch (error: Exception) {
                    // The stack trace string captured at construction time is logged, then
                    // rethrown as an IllegalArgumentException whose closed flag and use count are
                    // read while holding the lock on surface.a.
                    androidx.camera.core.y.b("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace", null)
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                surface.c,
                                surface.b_3
                            ), error
                        )
                    }
                }
            }
            10 -> {
                val callback = target as androidx.camera.view.n
                val request = param as SurfaceRequest
                val surfaceViewImpl = callback.f_2
                // After a() runs, the new request, its size and a cleared k are stored before b()
                // is asked whether the current surface can be used.
                surfaceViewImpl.a()
                surfaceViewImpl.i = request
                val size = request.a
                surfaceViewImpl.c = size
                surfaceViewImpl.k = false
                if (!surfaceViewImpl.b()) {
                    androidx.camera.core.y.a("SurfaceViewImpl", "Wait for new Surface creation.", null)
                    // When b() is false, the SurfaceView holder is resized to the requested size,
                    // for example 1920 by 1080, and the surface created at that size is then
                    // awaited.
                    surfaceViewImpl.`this$0`.e.holder.setFixedSize(size.width, size.height)
                }
            }
            11 -> {
                val executor = target as androidx.room.m
                executor.c.a(param as String, ArrayList(0))
            }
            12 -> {
                val audioRendererEventListener = target as com.google.android.exoplayer2.audio.j.a
                val format = param as StreaksFormat
                com.google.android.exoplayer2.util.g.a_4
                audioRendererEventListener.b.onAudioInputFormatChanged(format)
            }
            13 -> {
                val audioRendererEventListener = target as com.google.android.exoplayer2.audio.j.a
                val decoderCounters = param as com.google.android.exoplayer2.decoder.d
                com.google.android.exoplayer2.util.g.a_4
                audioRendererEventListener.b.q(decoderCounters)
            }
            14 -> {
                val messageHandler = target as com.google.android.exoplayer2.r
                val message = param as com.google.android.exoplayer2.b0
                try {
                    // StreaksExoPlaybackException from F is logged and rethrown wrapped in a
                    // RuntimeException, so the thread running this Runnable sees an unchecked
                    // failure.
                    messageHandler.F(message)
                } catch (error: StreaksExoPlaybackException) {
                    com.google.android.exoplayer2.util.n.a("Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            15 -> {
                val streaksAdsMediaSource = target as StreaksAdsMediaSource
                val callback = param as StreaksAdsMediaSource.c
                streaksAdsMediaSource.r.c(callback, streaksAdsMediaSource.s)
            }
            16 -> {
                val playbackStateHost = target as StreaksAdsMediaSource.c
                val adPlaybackState = param as com.google.android.exoplayer2.source.ads.a
                // States that arrive while b is set are dropped without being stored.
                if (!playbackStateHost.b) {
                    val adsMediaSource = playbackStateHost.`this$0`
                    // The per-group array is allocated only for the first state: with 3 ad groups,
                    // y gets 3 slots that all point to one shared zero-length array, and later
                    // states with another group count keep that array.
                    if (adsMediaSource.x == null) {
                        val numAdGroups = adPlaybackState.a_4
                        adsMediaSource.y = arrayOfNulls<Array<StreaksAdsMediaSource.a>>(numAdGroups)
                        Arrays.fill(adsMediaSource.y, arrayOfNulls<StreaksAdsMediaSource.a>(0))
                    }
                    adsMediaSource.x = adPlaybackState
                    adsMediaSource.v()
                }
            }
            17 -> {
                val onSharedPreferenceChangeListenerCBCallBack = target as com.google.android.exoplayer2.util.k.b
                val changeListener = param as com.google.android.exoplayer2.util.k.a
                // The listener receives b only while flag c is unset; once c is set, the call is
                // skipped.
                if (!onSharedPreferenceChangeListenerCBCallBack.c) {
                    changeListener.a(onSharedPreferenceChangeListenerCBCallBack.b)
                }
            }
            18 -> {
                val videoRendererEventListener = target as com.google.android.exoplayer2.video.k.a
                val surface = param as Surface
                com.google.android.exoplayer2.util.g.a_4
                videoRendererEventListener.b.r(surface)
            }
            19 -> {
                val videoRendererEventListener = target as com.google.android.exoplayer2.video.k.a
                val decoderCounters = param as com.google.android.exoplayer2.decoder.d
                // The empty block only acquires and releases the counters' monitor, which makes
                // writes made under that monitor on other threads visible here before u reads the
                // counters.
                synchronized(decoderCounters) {}
                com.google.android.exoplayer2.util.g.a_4
                videoRendererEventListener.b.u(decoderCounters)
            }
            20 -> {
                val componentRuntime = target as com.google.firebase.components.o
                val module = param as com.google.firebase.inject.a<*>
                var component: Any? = module
                com.google.firebase.components.j.h
                // While b is null, the provider itself is added to a unresolved; once b exists,
                // the provider is resolved with get() and its result is added to b, all while
                // holding the lock on componentRuntime.
                synchronized(componentRuntime) {
                    val components: MutableSet<Any?>
                    if (componentRuntime.b == null) {
                        components = componentRuntime.a as MutableSet<Any?>
                    } else {
                        components = componentRuntime.b as MutableSet<Any?>
                        component = module.get()
                    }
                    components.add(component)
                }
            }
            21 -> {
                (target as com.google.firebase.messaging.l).a(param as Intent)
            }
            22 -> {
                val requestHandler = target as com.google.firebase.messaging.r
                val task = param as com.google.android.gms.tasks.h<Bitmap?>
                try {
                    // Any Exception thrown by a() or by p is passed to o.
                    task.a.p(requestHandler.a())
                } catch (error: Exception) {
                    task.a.o(error)
                }
            }
            23 -> {
                val lessonActivity = target as LessonActivity
                val status = param as FeedbackViewModel
                var isReward: androidx.lifecycle.s<Boolean>? = null

                // Both the binding and its view model may be null; k is called with the reward
                // flag only when the isReward holder can be reached.
                if (lessonActivity.binding?.viewModel != null) {
                    isReward = lessonActivity.binding?.viewModel?.isReward
                }

                if (isReward != null) {
                    isReward.k(status.rewardFlag)
                }
            }
            24 -> {
                StampFragment.handleRewordStatus(target as StampFragment, param as StampRewordStatus)
            }
            25 -> {
                STRDownloadHelper.notifyError(target as STRDownloadHelper, param as IOException)
            }
            26 -> {
                (target as STRPlayBackSession).listeners.remove(param as STRPlayerListener)
            }
            27 -> {
                val session = target as STRPlayBackSession
                val schedule = param as AdSchedule
                val scheduler = session.adScheduler
                val pods = schedule.pods
                // The playback position is read once, so every ad in the schedule is timed against
                // the same position and the same offset base.
                val position = session.currentPositionMs()
                for (pod in pods) {
                    // Pods without an ad list and null entries are skipped.
                    val ads = pod.ads ?: continue
                    for (ad in ads) {
                        if (ad != null) {
                            // Start times are in seconds on the stream timeline: startTime 30.0 at
                            // position 25000 ms gives an offset of 5000, startAt is now plus 5000,
                            // and a duration of 15.0 puts endAt 15000 ms after that.
                            val offset = (ad.startTime * 1000.0).toLong() - position
                            val startAt = System.currentTimeMillis() + offset
                            val endAt = (ad.duration * 1000.0).toLong() + startAt
                            val adId = ad.id
                            if (scheduler.adEventListener != null) {
                                // One timer 10 seconds before the ad ends and one at its end, once per ad id
                                val preEndAt = endAt - TimeUnit.SECONDS.toMillis(10L)
                                val endDate = Date(endAt)
                                val preEndDate = Date(preEndAt)
                                // The set of scheduled ids is created on first use and is never
                                // cleared here, so an ad id seen again in a later schedule gets no
                                // new timers.
                                if (scheduler.scheduledAdIds == null) {
                                    scheduler.scheduledAdIds = HashSet()
                                }
                                if (!scheduler.scheduledAdIds.contains(adId)) {
                                    // Each java.util.Timer starts its own background thread, and a
                                    // date already in the past makes the task run right away.
                                    Timer().schedule(AdPreEndTask(scheduler), preEndDate)
                                    Timer().schedule(AdEndTask(scheduler), endDate)
                                    scheduler.scheduledAdIds.add(adId)
                                }
                            }
                            // Tracking does not depend on the listener or on duplicate ids: the
                            // first ad creates the tracker with its start time, and every later ad
                            // is passed to the existing tracker's track().
                            val tracker = scheduler.tracker
                            if (tracker != null) {
                                tracker.track(ad, startAt)
                                continue
                            }
                            scheduler.tracker = AdTracker(ad, startAt, AdSchedulerAction(scheduler, 2))
                        }
                    }
                }
            }
            else -> {
                // Tag 28 is the only tag with no branch of its own, so the EPG failure callback is
                // reached through else.
                StreaksApiClient.instance
                (target as StreaksApiCallback.EPGCallback).onGetModelFailed(param as Exception)
            }
        }
    }
}
