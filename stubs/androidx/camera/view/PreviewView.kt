// Stand-in for CameraX camera-view (androidx.camera:camera-view), which no reachable registry serves:
// the view the camera preview is shown in. The stand-in camera sends no frames, so it shows a blank
// (black) preview. Written from the app's calls and layouts; not CameraX's code.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat

class PreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init { setBackgroundColor(Color.BLACK) }

    /** Each request gets a surface shown by a TextureView child; it is removed when the camera lets go. */
    fun createSurfaceProvider(): Preview.SurfaceProvider = Preview.SurfaceProvider { request ->
        val textureView = TextureView(context)
        // The surface comes from a separate SurfaceTexture, not from the TextureView, so it never
        // shows; CameraX's PreviewView displays the frames.
        val texture = SurfaceTexture(false).apply {
            setDefaultBufferSize(request.resolution.width, request.resolution.height)
        }
        val surface = Surface(texture)
        removeAllViews()
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        request.provideSurface(surface, ContextCompat.getMainExecutor(context)) {
            removeView(textureView)
            surface.release()
            texture.release()
        }
    }
}
