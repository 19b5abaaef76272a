/*
 * Routes clicks from several dialogs through one listener class. Each public constructor takes one
 * fragment type, or an index holder, and fixes the matching kind, so the cast in onClick always
 * matches the stored target. Most kinds leave the screen by navigating home, going up, reopening a
 * lesson or restarting MainActivity, while kind 1 only records the choice.
 */
package com.mibenex.memberapp.fragment.main

import android.content.DialogInterface
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.store.R
import kotlin.jvm.internal.Ref

class DialogClickHandler private constructor(val kind: Int, val target: Any) :
    DialogInterface.OnClickListener {
    constructor(fragment: ExplanationVideoFragment) : this(0, fragment)
    constructor(selectItem: Ref.ObjectRef<Int>) : this(1,  selectItem)
    constructor(fragment: MeasurementGraphContentFragment) : this(2, fragment)
    constructor(fragment: PrivacyPolicyFragment) : this(3, fragment)
    constructor(fragment: ProgramGuideFragment) : this(4, fragment)
    constructor(fragment: RecordedVideoListFragment) : this(5, fragment)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(kind) {
            0 -> {
                val fragment = target as ExplanationVideoFragment
                dialog.dismiss()
                // The dialog is closed first, then MainActivity is started on the my-page view.
                MainActivity.start(fragment.context, toMyPage = true)
            }
            1 -> {
                // The clicked item's index goes into the holder the caller also keeps, so the
                // caller reads the choice from element later; the dialog is not dismissed here.
                val selectItem = target as Ref.ObjectRef<Int>
                selectItem.element = which
            }
            2 -> {
                val fragment = target as MeasurementGraphContentFragment
                val n = MeasurementGraphContentFragment.initialIndex
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_measurementGraphFragment_to_homeFragment, null)
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as PrivacyPolicyFragment
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_privacyPolicyFragment_to_homeFragment, null)
            }
            4 -> {
                val fragment = target as ProgramGuideFragment
                val m = ProgramGuideFragment.DEFAULT_VALUE
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                val fragment = target as RecordedVideoListFragment
                val r = RecordedVideoListFragment.DEFAULT_FLAGS
                fragment.openLesson(false)
            }
        }
    }
}
