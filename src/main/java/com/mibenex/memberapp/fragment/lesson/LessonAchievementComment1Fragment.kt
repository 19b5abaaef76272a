/*
 * First screen of the lesson achievement comment flow. It joins the first two messages of the
 * navigation-argument comment and replaces the name placeholder with the member's name. It plays
 * the result in a character-text view. The next button navigates to the second comment screen with
 * the same comment.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.CharTextBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class LessonAchievementComment1Fragment : BaseMemberFragment() {

    companion object {
        private const val REQUEST_CODE = 0
    }

    lateinit var appContext: CurvesApplication
    val args: LessonAchievementComment1FragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This throws if the fragment is detached, because null cannot be cast, or if the
        // application is of another class.
        appContext = activity?.application as CurvesApplication

        val binding: CharTextBinding = CharTextBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.itemLayout.setText(getString(R.string.next_button_text))
        // The comment needs at least two messages, or this throws IndexOutOfBoundsException. For
        // example, ["A", "B"] becomes "A\nB", and any further messages are ignored.
        val text = args.comment.messages[0] + "\n" + args.comment.messages[1]
        binding.textView.apply {
            // Without customer data the name is an empty string, so the placeholder is simply
            // removed.
            val name = appContext.customerDataModel?.name ?: ""
            targetText = text.replace(getString(R.string.curves_comment_replace_name), name)
            // targetText is set before play so the animation runs on the replaced text.
            play()
        }
        // A throttled listener on the button's layout; the same comment is passed on together with
        // a null second argument.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.itemLayout.layout) {
            findNavController().navigate(
                ActionLessonAchievementComment1ToLessonAchievementComment2Fragment(args.comment, null)
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
