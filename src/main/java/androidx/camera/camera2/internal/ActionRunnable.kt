/*
 * Runs one of five fixed jobs behind a single Runnable. Each public constructor sets an integer
 * tag that picks the job, and run() casts up to four untyped arguments back to their types. The
 * jobs are: tearing down a capture session with its deferrable surface and then running a callback
 * on the joined futures; releasing a texture view's surface and clearing its stored future and
 * request; dispatching a transport event to a backend looked up by name and reporting the outcome
 * to a callback; calling a media-source listener with event data; and building a camera preview,
 * attaching a PreviewView's surface provider and binding it to an activity.
 */
package androidx.camera.camera2.internal

import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.util.CameraPreviewHelper
import java.util.Arrays

/**
 * selector fixes the branch run() takes: 0 tears down a capture session, 1 releases a texture
 * surface, 2 dispatches a transport event, 3 calls a media-load listener, and 4 or any other value
 * sets up the preview. The primary constructor is private, so each public constructor pairs its
 * selector with arguments of the types that branch casts to. The four Any fields keep those
 * arguments in constructor order.
 */
class ActionRunnable private constructor(val selector: Int, val owner: Any, val second: Any, val third: Any, val fourth: Any) : Runnable {
    constructor(owner: Camera2CameraImpl, session: CaptureSession, surface: DeferrableSurface, callback: Runnable): this(0, owner, session, surface, callback)

    constructor(owner: androidx.camera.view.p, surface: Surface, future: com.google.common.util.concurrent.a<*>, request: SurfaceRequest): this(1, owner, surface, future, request)

    constructor(owner: com.google.android.datatransport.runtime.scheduling.a, context: com.google.android.datatransport.runtime.r, callback: com.google.android.datatransport.g, event: com.google.android.datatransport.runtime.n): this(2, owner, context, callback, event)

    constructor(owner: com.google.android.exoplayer2.source.o.a, listener: com.google.android.exoplayer2.source.o, eventInfo: com.google.android.exoplayer2.source.k.a, mediaLoad: com.google.android.exoplayer2.source.o.c): this(3, owner, listener, eventInfo, mediaLoad)

    constructor(owner: CameraPreviewHelper, providerFuture: com.google.common.util.concurrent.a<*>, activity: BaseActivity, view: PreviewView): this(4, owner, providerFuture, activity, view)

    override fun run() {
        when (selector) {
            0 -> {
                val camera = owner as Camera2CameraImpl
                val session = second as CaptureSession
                val surface = third as DeferrableSurface
                val callback = fourth as Runnable
                camera.z.remove(session)
                val released: com.google.common.util.concurrent.a<Void> = camera.t(session, false)
                surface.a()
                // Puts the future from t(session, false) and the surface's d() future into one
                // list and joins them. The callback is registered with the executor on that
                // combined future rather than on either single future.
                val combined = androidx.camera.core.impl.utils.futures.f.g(Arrays.asList(released, surface.d()))
                val executor = com.google.android.gms.common.wrappers.b.f()
                (combined as androidx.camera.core.impl.utils.futures.h<*>).l.b(callback, executor)
            }
            1 -> {
                val textureView = owner as androidx.camera.view.p
                val surface = second as Surface
                val future = third as com.google.common.util.concurrent.a<*>
                val request = fourth as SurfaceRequest
                androidx.camera.core.y.a("TextureViewImpl", "Safe to release surface.", null)
                // The listener is notified and then cleared, so a later run over the same view
                // does not notify it again through this field.
                val listener: androidx.camera.view.j.a? = textureView.l
                if (listener != null) {
                    (listener as androidx.camera.view.c).b()
                    textureView.l = null
                }
                surface.release()
                // The identity checks clear g and h only if they still hold this exact future and
                // request. If a newer surface request replaced them in the meantime, those newer
                // references are kept.
                if (textureView.g === future) {
                    textureView.g = null
                }
                if (textureView.h === request) {
                    textureView.h = null
                }
            }
            2 -> {
                val scheduler = owner as com.google.android.datatransport.runtime.scheduling.a
                val context = second as com.google.android.datatransport.runtime.r
                val callback = third as com.google.android.datatransport.g
                val event = fourth as com.google.android.datatransport.runtime.n
                try {
                    var error: IllegalArgumentException? = null
                    // The backend is looked up by the name from context.b(). A missing entry is
                    // not thrown; it becomes an IllegalArgumentException that is logged and handed
                    // to the callback.
                    val backend = scheduler.c.get(context.b())
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.b())
                        com.google.android.datatransport.runtime.scheduling.a.f.warning(message)
                        error = IllegalArgumentException(message)
                    } else {
                        val decorated = backend.b(event)
                        // A registered backend decorates the event, and the decorated event is
                        // wrapped with the scheduler and context before being passed to e.d. On
                        // this path the callback receives null as its error.
                        scheduler.e.d(androidx.camera.view.c(scheduler, context, decorated))
                    }
                    callback.b(error)
                } catch (e: Exception) {
                    com.google.android.datatransport.runtime.scheduling.a.f.warning("Error scheduling event " + e.message)
                    callback.b(e)
                }
            }
            3 -> {
                val caller = owner as com.google.android.exoplayer2.source.o.a
                val listener = second as com.google.android.exoplayer2.source.o
                val eventInfo = third as com.google.android.exoplayer2.source.k.a
                val mediaLoad = fourth as com.google.android.exoplayer2.source.o.c
                listener.p(caller.a, eventInfo, mediaLoad)
            }
            else -> {
                val helper = owner as CameraPreviewHelper
                val providerFuture = second as com.google.common.util.concurrent.a<*>
                val activity = third as BaseActivity
                val view = fourth as PreviewView
                // The provider future's result is stored on the helper before the preview is
                // built, so the binding at the end uses this provider.
                helper.cameraProvider = providerFuture.get() as androidx.camera.lifecycle.b
                val options = androidx.camera.core.impl.j0.y()
                val builder = androidx.camera.core.d0.b(options)
                // Rejects options that carry both a target resolution and a target aspect ratio,
                // as the exception message states, before the preview use case is built.
                if (options.f(androidx.camera.core.impl.z.b, null) != null
                    && options.f(androidx.camera.core.impl.z.d, null) != null) {
                    throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                }
                val preview = androidx.camera.core.d0(builder.a())
                val surfaceProvider: androidx.camera.core.d0.d? = view.surfaceProvider
                val executor = androidx.camera.core.d0.s
                com.google.android.gms.common.wrappers.b.b()
                // With no surface provider, the preview's provider is cleared and its state set to
                // INACTIVE. Otherwise the provider and the executor s are stored and the state
                // becomes ACTIVE. h() runs in both branches after the state change.
                if (surfaceProvider == null) {
                    preview.l = null
                    preview.c_3 = UseCase.State.INACTIVE
                    preview.h()
                } else {
                    preview.l = surfaceProvider
                    preview.m = executor
                    preview.c_3 = UseCase.State.ACTIVE
                    preview.h()
                    if (preview.p) {
                        if (preview.p()) {
                            preview.q()
                            preview.p = false
                        }
                    } else if (preview.g != null) {
                        preview.k = preview.o(preview.b(), preview.f as androidx.camera.core.impl.n0, preview.g).d()
                        preview.g()
                    }
                }
                // The preview is stored on the helper before binding, and the binding call reads
                // it back from there.
                helper.preview = preview
                val selector = androidx.camera.core.m.b
                try {
                    // c() runs before a(activity, selector, preview) on the same provider. Both
                    // calls are skipped when the provider is null.
                    helper.cameraProvider?.c()
                    helper.cameraProvider?.a(activity, selector, helper.preview)
                } catch (e: Exception) {
                    // Binding failures leave the preview unbound.
                }
            }
        }
    }
}
