// Stand-in for CameraX camera-core (androidx.camera:camera-core), which no reachable registry serves:
// the use-case types the app's camera preview binds, written from its calls. Not CameraX's code.
package androidx.camera.core

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

abstract class UseCase

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK
        fun requireLensFacing(lensFacing: Int) = apply { this.lensFacing = lensFacing }
        fun build() = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}

/** A camera's request for the surface its frames go to. */
class SurfaceRequest(val resolution: Size) {
    var surface: Surface? = null
        private set
    private var onDone: Runnable? = null

    /**
     * CameraX's provideSurface takes a consumer of the result instead of a Runnable.
     */
    fun provideSurface(surface: Surface, executor: Executor, onSurfaceReleased: Runnable) {
        this.surface = surface
        onDone = Runnable { executor.execute(onSurfaceReleased) }
    }

    /** The camera is done with the surface it was given. */
    internal fun release() {
        surface = null
        onDone?.run()
        onDone = null
    }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    private var surfaceProvider: SurfaceProvider? = null
    private var request: SurfaceRequest? = null
    internal var streaming = false
        set(value) {
            field = value
            if (value) requestSurface() else { request?.release(); request = null }
        }

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        request?.release()
        request = null
        this.surfaceProvider = surfaceProvider
        if (streaming) requestSurface()
    }

    private fun requestSurface() {
        val provider = surfaceProvider ?: return
        if (request != null) return
        // Always asks for 640x480, where CameraX picks the resolution from the camera.
        request = SurfaceRequest(Size(640, 480)).also { provider.onSurfaceRequested(it) }
    }

    class Builder {
        fun build() = Preview()
    }
}
