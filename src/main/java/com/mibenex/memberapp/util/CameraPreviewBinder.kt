package com.mibenex.memberapp.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.mibenex.memberapp.activity.BaseActivity
import java.util.concurrent.ExecutionException

/**
 * Keeps the provider so unbindPreview can unbind it, and the use case so callers can ask whether it is bound.
 */
class CameraPreviewBinder {
    var cameraProvider: ProcessCameraProvider? = null
    var useCase: UseCase? = null

    fun bindPreview(view: PreviewView, activity: BaseActivity) {
        // カメラのパーミッションが許可されていなければ確認をリクエストする
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // パーミッションを付与してください
            activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 10)
            // Nothing is bound on this call; the caller has to call bindPreview again once the
            // permission is granted.
            return
        }

        val processFuture = ProcessCameraProvider.getInstance(activity)
        val run = Runnable {
            try {
                val previewUse = Preview.Builder().build()
                previewUse.setSurfaceProvider(view.createSurfaceProvider())

                // カメラを選択する
                this.cameraProvider = processFuture.get()
                val selector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build()
                // Binding to the activity lets CameraX start and stop the front camera with the
                // activity's lifecycle.
                cameraProvider?.bindToLifecycle(activity, selector, previewUse)
                this.useCase = previewUse
            } catch (e: InterruptedException) {
                // カメラのAPIを使用できなかったので何もしない
            } catch (e: ExecutionException) {
                // カメラのAPIを使用できなかったので何もしない
            }
        }
        // The main executor runs binding on the UI thread, which the preview surface and lifecycle
        // binding need.
        processFuture.addListener(run, ContextCompat.getMainExecutor(activity))
    }

    /**
     * カメラのリソースを解放する
     */
    fun unbindPreview() {
        // Does nothing if the provider has not been obtained yet, for example when permission was
        // missing.
        cameraProvider?.unbindAll()
    }
}
