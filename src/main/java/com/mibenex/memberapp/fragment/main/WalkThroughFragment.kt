/*
 * Shows a five-page walkthrough: a ViewPager2 with swiping turned off displays five images, and
 * the next and previous buttons are handled by BindingClickListener and ClickRouter.
 * WalkThroughPageChangeCallback shows or hides those buttons for each page, and showStep recolours
 * the step icons and the lines between them up to a given page. The OK button starts disabled.
 * Pressing it sets showsWalkThrough to false and navigates to password login. The binding exists
 * only between onCreateView and onDestroyView, and showStep does nothing outside that time.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.adapter.WalkThroughAdapter
import com.mibenex.memberapp.databinding.WalkThroughBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.ClickRouter
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R

class WalkThroughFragment : BaseMemberFragment() {
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * keep the old view tree.
     */
    private var binding: WalkThroughBinding? = null
    /**
     * Created lazily, so requireContext is first called when the OK click handler runs, by which
     * time the fragment is attached.
     */
    private val sharedPref by lazy {
        CurvesSharedPref(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalkThroughBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // List position equals page index, and both showStep and the page change callback assume
        // pages 0 to 4.
        val imageList = listOf(
            R.drawable.walk_through_img_01,
            R.drawable.walk_through_img_02,
            R.drawable.walk_through_img_03,
            R.drawable.walk_through_img_04,
            R.drawable.walk_through_img_05
        )
        binding?.let { binding ->
            binding.viewPager.apply {
                // Users cannot swipe, so pages change only through the button listeners.
                isUserInputEnabled = false
                adapter = WalkThroughAdapter().apply {
                    walkThroughImages = imageList
                    notifyDataSetChanged()
                }
                registerOnPageChangeCallback(WalkThroughPageChangeCallback(binding))
            }
            c.setTextUnderlined(
                binding.walkThroughTextLink,
                getString(R.string.walk_through_text_link),
                getString(R.string.walk_through_text_link)
            )
            c.setOnThrottledClickListener(binding.walkThroughTextLink) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.request_url_mibenex_ex_not_member))
                )
                // resolveActivity returns null when no app can open the URL, and the click is then
                // ignored instead of starting an activity that would throw.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }
            binding.buttonOk.isEnabled = false
            binding.buttonNext.setOnClickListener(BindingClickListener(binding, this))
            binding.buttonPrevious.setOnClickListener(ClickRouter(binding, this))
            c.setOnThrottledClickListener(binding.buttonOk) {
                // The flag is stored before navigating, so it already reads false when the login
                // screen appears.
                sharedPref.showsWalkThrough = false
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_walkThroughFragment_to_passwordLoginFragment
                )
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Marks the steps and connecting lines up to the given page as reached.
    fun updatePageIndicator(index: Int) = showStep(index)

    fun showStep(index: Int) {
        binding?.let { binding ->
            when (index) {
                0 -> {
                    setStepIcon(binding.walkThroughStep02, false)
                    setLineActive(binding.walkThroughStepLine01, false)
                }

                1 -> {
                    setStepIcon(binding.walkThroughStep02, true)
                    setStepIcon(binding.walkThroughStep03, false)
                    setLineActive(binding.walkThroughStepLine01, true)
                    setLineActive(binding.walkThroughStepLine02, false)
                }

                2 -> {
                    setStepIcon(binding.walkThroughStep03, true)
                    setStepIcon(binding.walkThroughStep04, false)
                    setLineActive(binding.walkThroughStepLine02, true)
                    setLineActive(binding.walkThroughStepLine03, false)
                }

                3 -> {
                    setStepIcon(binding.walkThroughStep04, true)
                    setStepIcon(binding.walkThroughStep05, false)
                    setLineActive(binding.walkThroughStepLine03, true)
                    setLineActive(binding.walkThroughStepLine04, false)
                }

                // No step follows the last page, so nothing needs to be reset.
                4 -> {
                    setStepIcon(binding.walkThroughStep05, true)
                    setLineActive(binding.walkThroughStepLine04, true)
                }
            }
        }
    }

    /**
     * true shows the reached icon and false shows the not-yet icon.
     */
    fun setStepIcon(icon: ImageView, isGetStamp: Boolean) {
        icon.setImageResource(
            if (isGetStamp) {
                R.drawable.walk_through_icon_step
            } else {
                R.drawable.walk_through_icon_step_yet
            }
        )
    }

    /**
     * The colour is looked up through requireContext on every call, so this must run only while
     * the fragment is attached.
     */
    fun setLineActive(line: View, isActive: Boolean) {
        line.setBackgroundColor(
            requireContext().getColor(
                if (isActive) {
                    R.color.primary
                } else {
                    R.color.paleGray
                }
            )
        )
    }
}
