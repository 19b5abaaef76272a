/*
 * Reacts to observed values for one ExplanationVideoFragment, and kind decides how each value is
 * read. Kind 0 and the last kind take a Boolean and, only when it is true, prepare the player or
 * show the movie-not-found error. Kind 1 takes the media detail and builds a playable media object
 * from its first source. It then either requests an offline download or, when free space is low,
 * shows a dialog whose button hands the media straight to the player through
 * PlaybackMediaSelectListener.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.os.Environment
import android.os.StatFs
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.mibenex.memberapp.activity.ClearDialogFlagListener
import com.mibenex.memberapp.activity.WindowFlagShowListener
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.store.R
import jp.melrovio.streaksplayer.enums.DeliveryMethod
import jp.melrovio.streaksplayer.model.STRDownloadOptions
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource

class ExplanationVideoObserver : Observer<Any?> {
    val fragment: ExplanationVideoFragment
    val kind: Int

    constructor(fragment: ExplanationVideoFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onChanged(arg: Any?) {
        when(kind) {
            0 -> {
                val fragment = fragment
                val b = arg as Boolean
                if(b) {
                    fragment.streaksPlayerClient?.playbackController?.prepare()
                }
            }
            1 -> {
                val fragment = fragment
                val data = arg as StreaksMediaDetail

                var type: DeliveryMethod? = null
                // Finds the delivery method whose name equals the first source's type string; the
                // first match wins.
                for (tmp in DeliveryMethod.values()) {
                    if (tmp.deliveryMethodName == data.sources[0].type) {
                        type = tmp
                        break
                    }
                }
                // If no method matches, requireNotNull throws IllegalArgumentException out of
                // onChanged; an empty sources list fails earlier, at sources[0].
                requireNotNull(type)
                val source = STRSource.Builder(data.sources[0].src, type).build()
                val media = STRMedia.Builder().sources(arrayListOf(source)).build()

                // enough storage means more than 0.5 GB free on the data partition
                val path = Environment.getDataDirectory().path
                val freeBytes = if (path != null) {
                    val statFs = StatFs(path)
                    // Block size times available block count gives the free bytes, computed in
                    // Float; a null path counts as zero, which always leads to the shortage
                    // dialog.
                    statFs.blockSizeLong.toFloat() * statFs.availableBlocksLong
                } else {
                    0.0f
                }
                val unit = 1024f
                // Dividing by 1024 three times gives GiB; for example, 100,000 free 4096-byte
                // blocks are 409,600,000 bytes, about 0.38 GiB, so the dialog is shown.
                val isMoreLeftStrage = freeBytes / unit / unit / unit > 0.5f

                // With too little space nothing is downloaded; the positive button passes the same
                // media to the player directly instead.
                if (!isMoreLeftStrage) {
                    val dialog = AlertDialog.Builder(fragment.requireActivity())
                    dialog.setCancelable(true)
                    dialog.setMessage(fragment.getString(R.string.explanation_strage_shortage_message))
                    dialog.setPositiveButton(
                        fragment.getString(R.string.explanation_dialog_button_title),
                        PlaybackMediaSelectListener(
                            fragment,
                            media
                        )
                    )
                    val alertDialog = dialog.create()
                    // The dialog window is made non-focusable and given the activity's system UI
                    // visibility before show, so it starts with the activity's system-bar flags;
                    // the show listener receives the dialog so it can act once it is visible.
                    alertDialog.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )

                    val systemUiVisibility = fragment.baseActivity.window?.decorView?.systemUiVisibility
                    if (systemUiVisibility != null) {
                        alertDialog.window?.decorView?.systemUiVisibility = systemUiVisibility
                    }

                    alertDialog.setOnShowListener(ClearDialogFlagListener(alertDialog, fragment))
                    alertDialog.show()
                }

                // With enough space, an offline download is requested that may use cellular data,
                // at the requested bitrate set below.
                if (isMoreLeftStrage) {
                    val options = STRDownloadOptions(fragment.context);
                    options.setAllowsCellularDownload(true)
                    options.setRequestedBitrate(1996500)
                    try {
                        // The manager is nullable, so when there is none, nothing is requested and
                        // no dialog appears.
                        fragment.offlinePlaybackManager?.requestMediaDownload(
                            media,
                            options
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        val dialog = AlertDialog.Builder(fragment.baseActivity)
                        dialog.setCancelable(true)
                        dialog.setMessage(
                            fragment.getString(R.string.error_streaks_play)
                        )
                        dialog.setOnCancelListener(
                            ExplanationVideoCancelListener(
                                fragment
                            )
                        )
                        dialog.setPositiveButton(
                            fragment.getString(R.string.error_back_home),
                            DialogClickHandler(fragment)
                        )

                        val alertDialog = dialog.create()
                        alertDialog.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )

                        val systemUiVisibility = fragment.baseActivity.window?.decorView?.systemUiVisibility
                        if (systemUiVisibility != null) {
                            alertDialog.window?.decorView?.systemUiVisibility = systemUiVisibility
                        }

                        alertDialog.setOnShowListener(
                            WindowFlagShowListener(
                                alertDialog,
                                fragment
                            )
                        )
                        alertDialog.show()
                    }
                }
            }
            else -> {
                val fragment = fragment
                val b = arg as Boolean
                if(b) {
                    fragment.showErrorActivity(fragment.getString(R.string.error_movie_not_found))
                }
            }
        }
    }
}
