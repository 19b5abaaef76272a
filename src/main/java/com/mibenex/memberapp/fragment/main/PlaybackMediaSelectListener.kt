/*
 * Positive-button handler for the low-storage dialog: sets the media on the player before raising
 * the doPrepare flag, then closes the dialog.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import jp.melrovio.streaksplayer.model.STRMedia

class PlaybackMediaSelectListener(val fragment: ExplanationVideoFragment, val media: STRMedia) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.streaksPlayerClient?.playbackController?.setMedia(media)
        fragment.explanationVideoViewModel.doPrepare.setValue(true)
        dialog.dismiss()
    }
}
