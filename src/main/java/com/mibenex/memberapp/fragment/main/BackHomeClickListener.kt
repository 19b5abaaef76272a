/*
 * Dialog click listener that, whichever button is pressed, starts MainActivity with the context of
 * the RecordedVideoListFragment it was built with.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import com.mibenex.memberapp.activity.MainActivity

/**
 * The suspended-data error dialog's only button: back to the home screen.
 */
class BackHomeClickListener(val fragment: RecordedVideoListFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        MainActivity.start(fragment.context)
    }
}
