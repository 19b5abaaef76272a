/*
 * Runs a network speed check. Once the layout is first measured, it plays an APNG animation,
 * starts a 60-second timeout and uses DownloadManager to download the configured S3 file into the
 * app's external Downloads directory, registering a receiver for the download-complete broadcast.
 * The timeout and any failure while setting up the download both navigate to the error screen,
 * each with its own message string. The start time, download id, manager and status are public
 * fields on the fragment, and the receiver is built with a reference to this fragment.
 * onDestroyView cancels the timeout, unregisters the receiver and deletes every file in that
 * Downloads directory.
 */
package com.mibenex.memberapp.fragment.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.setOnThrottledClickListener
import com.google.crypto.tink.toEpochMillis
import com.linecorp.apng.ApngDrawable
import com.mibenex.memberapp.AppEnvironments
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.response.NetworkStatus
import com.mibenex.memberapp.databinding.ApngBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.view.ApngImageView
import com.mibenex.memberapp.viewmodel.FragmentCommunicationSpeedCheckViewModel
import com.mibenex.memberapp.viewmodel.postNetworkStatus
import kotlinx.coroutines.launch
import java.io.File
import org.threeten.bp.LocalDateTime

class CommunicationSpeedCheckFragment : BaseMemberFragment() {
    /**
     * Holds the epoch-millisecond time taken during the first layout pass, and stays 0 until then.
     */
    var startTimeMillis = DEFAULT_VALUE.toLong()
    @JvmField
    var downloadId = DEFAULT_VALUE.toLong()
    var downloadManager: DownloadManager? = null
    var networkStatus: NetworkStatus? = null

    /**
     * Created lazily on first access through ViewModelFactory, scoped to this fragment by
     * get(this), with baseActivity passed to the view model constructor.
     */
    private val viewModel: FragmentCommunicationSpeedCheckViewModel by lazy {
        ViewModelFactory(
            { FragmentCommunicationSpeedCheckViewModel(baseActivity) },
            FragmentCommunicationSpeedCheckViewModel::class
        ).get(this)
    }

    var downloadReceiver: BroadcastReceiver? = null
    /**
     * Bound to the main looper so timeoutTask runs on the UI thread, where navigation takes place.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Fires 60 seconds after setup unless the back button or onDestroyView removes it first. Any
     * exception thrown while navigating is caught and ignored, so the callback never propagates
     * it.
     */
    val timeoutTask = Runnable {
        try {
            findNavController().navigate(
                CommunicationSpeedCheckFragmentDirections.actionCommunicationSpeedCheckFragmentToCommunicationSpeedCheckErrorFragment(
                    getString(R.string.communication_speed_bubble_timeout)
                )
            )
        } catch (e: Exception) {
            // navigate to CommunicationSpeedCheckErrorFragment fail
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            ApngBaseBinding.inflate(inflater, container, false).apply {
                application = activity?.application as CurvesApplication
                fragment = this@CommunicationSpeedCheckFragment
            }

        // Setup is deferred to the first global layout. The listener removes itself before
        // anything else so the animation, timeout and download start only once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.animationView.setAnimationCallback(object :
                    ApngImageView.AnimationCallback {
                    override fun onAnimationFrame(drawable: ApngDrawable, frame: Int) {

                    }

                })
                binding.animationView.setRawResource(R.raw.communication_check_animation)
                startTimeMillis = LocalDateTime.now().toEpochMillis()
                // 60000 ms is the 60-second limit for the whole check, counted from the same
                // moment as startTimeMillis.
                handler.postDelayed(timeoutTask, 60000)

                try {
                    val representativeFileUrl = AppEnvironments.getProdConfig().s3DownloadURL

                    // Takes the text after the last slash as the file name; for example,
                    // ".../files/sample.bin" gives "sample.bin". A URL with no slash gives the
                    // whole string, since lastIndexOf returns -1 and the substring starts at 0.
                    val fileName: String = representativeFileUrl.substring(
                        representativeFileUrl.lastIndexOf("/") + 1
                    )

                    downloadManager =
                        baseActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // The notification is hidden, and the file is saved to the app-specific
                    // external Downloads directory, which is the same directory onDestroyView
                    // empties.
                    val request = DownloadManager.Request(Uri.parse(representativeFileUrl))
                        .setTitle(fileName)
                        .setDescription("Downloading")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                        .setDestinationInExternalFilesDir(
                            context,
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )

                    // The id returned by enqueue is what identifies this download in the
                    // ACTION_DOWNLOAD_COMPLETE broadcasts.
                    downloadId = downloadManager?.enqueue(request)!!
                    // Kept in a field so that onDestroyView can unregister the same instance.
                    downloadReceiver = DownloadCompleteReceiver(this@CommunicationSpeedCheckFragment)

                    baseActivity.registerReceiver(
                        downloadReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    )

                } catch (e: Exception) {
                    // Any failure from reading the config through registering the receiver leads
                    // to the error screen with the generic error string. The timeout posted above
                    // stays pending until onDestroyView removes it.
                    findNavController().navigate(
                        CommunicationSpeedCheckFragmentDirections.actionCommunicationSpeedCheckFragmentToCommunicationSpeedCheckErrorFragment(
                            getString(R.string.communication_speed_bubble_error)
                        )
                    )
                }
            }
        })
        // Routes count updates from the view model to CallbackRouter built with this fragment, and
        // observes them only while the view lifecycle is active.
        viewModel.countLiveData.observe(viewLifecycleOwner, CallbackRouter(this))

        binding.commonButton.commonButtonBack.setOnThrottledClickListener {
            // The timeout is cancelled before leaving so it cannot navigate away from the previous
            // screen.
            handler.removeCallbacks(timeoutTask)
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(timeoutTask)
        // Unregisters only if a receiver was registered, and clearing the field keeps a later
        // onDestroyView from unregistering it twice.
        downloadReceiver?.let { baseActivity.unregisterReceiver(it) }
        downloadReceiver = null
        // Remove the files left by the speed-check download
        val file =
            File(baseActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path)
        // Deletes every entry in the app's external Downloads directory, not only the file
        // downloaded by this check.
        val files = file.listFiles()
        for (item in files) {
            item.delete()
        }
    }

    /**
     * Builds a NetworkStatus from the OS release, device model and product name plus the two
     * measured rates, and stores it on the fragment. It then posts the status from a coroutine in
     * lifecycleScope, so the post is cancelled if the fragment is destroyed first.
     */
    fun postNetworkStatus(downwardBps: Int, upwardBps: Int) {
        networkStatus = NetworkStatus(
            1,
            Build.VERSION.RELEASE,
            Build.MODEL,
            Build.PRODUCT,
            downwardBps,
            upwardBps,
        )
        lifecycleScope.launch { viewModel.postNetworkStatus(networkStatus!!) }
    }

    companion object {
        /**
         * Initial value of startTimeMillis and downloadId before any download is queued.
         */
        const val DEFAULT_VALUE = 0
    }


}
