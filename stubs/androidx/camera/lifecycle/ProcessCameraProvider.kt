// Stand-in for CameraX camera-lifecycle (androidx.camera:camera-lifecycle), which no reachable registry
// serves: binds use cases to a lifecycle; the "camera" (a device) streams while the owner is started,
// and delivers no frames. Written from the app's calls; not CameraX's code.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()
    private val observers = HashMap<LifecycleOwner, DefaultLifecycleObserver>()

    /**
     * cameraSelector is ignored and nothing is returned, where CameraX opens the selected camera
     * and returns it.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        // A use case already bound to another owner is moved to this one, where CameraX throws.
        useCases.forEach { bound[it] = lifecycleOwner }
        val observer = observers.getOrPut(lifecycleOwner) {
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = stream(owner, true)
                override fun onStop(owner: LifecycleOwner) = stream(owner, false)
                override fun onDestroy(owner: LifecycleOwner) {
                    bound.filterValues { it == owner }.keys.toList().forEach { unbind(it) }
                }
            }.also { lifecycleOwner.lifecycle.addObserver(it) }
        }
        stream(lifecycleOwner, lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    }

    fun isBound(useCase: UseCase): Boolean = bound.containsKey(useCase)

    fun unbindAll() = bound.keys.toList().forEach { unbind(it) }

    private fun unbind(useCase: UseCase) {
        val owner = bound.remove(useCase) ?: return
        (useCase as? Preview)?.streaming = false
        if (owner !in bound.values) observers.remove(owner)?.let { owner.lifecycle.removeObserver(it) }
    }

    private fun stream(owner: LifecycleOwner, on: Boolean) {
        bound.filterValues { it == owner }.keys.forEach { (it as? Preview)?.streaming = on }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture { completer ->
                completer.set(instance)
                "ProcessCameraProvider"
            }
    }
}
