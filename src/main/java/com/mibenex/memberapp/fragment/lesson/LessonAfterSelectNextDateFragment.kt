/*
 * Shows a row of six date buttons for the days after the workout date and lets the user pick one.
 * onCreateView binds the activity-level FeedbackViewModel for the base date and a fragment-level
 * PagedViewModel that holds the chosen position. It then inflates each button straight into
 * contentArea, restores the stored selection and hands each button to a ClickRouter. The header
 * divider and back control either open the suspend dialog or navigate up.
 */
package com.mibenex.memberapp.fragment.lesson

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.LabelUnitBinding
import com.mibenex.memberapp.databinding.ScreenBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.PagedViewModel
import org.threeten.bp.DayOfWeek

class LessonAfterSelectNextDateFragment : BaseMemberFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists and
     * every use goes through safe calls.
     */
    var binding: ScreenBaseBinding? = null

    /**
     * Obtained against the activity, unlike the fragment-level model below, and lazy, so the first
     * access must come after the fragment is attached or requireActivity throws.
     */
    private val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Holds position, the index of the chosen button, which onCreateView reads to restore the
     * highlight.
     */
    internal val lessonAfterSelectNextDateViewModel: PagedViewModel by lazy {
        ViewModelFactory({ PagedViewModel() }, PagedViewModel::class).get(this)
    }

    companion object {
        /**
         * Marks the button that shows the tomorrow text and is also added to each day offset, so
         * changing it moves both the offsets and which button loses its weekday.
         */
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_lesson_after_select_next_date, container, false
        )
        binding?.apply {
            setApplication(activity?.application as CurvesApplication)
        }
        binding?.setPageViewModel(workoutViewModel)
        binding?.setUserViewModel(lessonAfterSelectNextDateViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner

        // A tap on the header divider opens the suspend dialog rather than navigating.
        binding?.headerContainer?.divider?.let {
            c.setOnThrottledClickListener(it) {
                showSuspendWorkoutDialog()
            }
        }

        binding?.backNextButtons?.titleText?.let {
            c.setOnThrottledClickListener(it) {
                NavHostFragment.findNavController(this@LessonAfterSelectNextDateFragment).navigateUp()
            }
        }
        binding?.backNextButtons?.setFirstFlag(true)

        // Number of date buttons; the margin rule and the last-item check both follow from this
        // value.
        val count = 6

        val buttonList = mutableListOf<LabelUnitBinding>()

        for (i in 0..(count - 1)) {
            val isLastItem = i == (count - 1)
            // attachToRoot is true, so each button joins contentArea as it is built, and its index
            // in buttonList matches its place on screen.
            val binding2 = DataBindingUtil.inflate<LabelUnitBinding>(
                inflater, R.layout.parts_lesson_after_select_next_date_button, binding?.contentArea, true
            )
            binding2.apply {
                viewModel = lessonAfterSelectNextDateViewModel
                position = i
                lifecycleOwner = viewLifecycleOwner
                // Every button but the last gets a right margin, so the gaps fall only between
                // buttons, five gaps for six buttons.
                root.layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.lesson_after_select_next_date_button_width),
                    resources.getDimensionPixelOffset(R.dimen.lesson_after_select_next_date_button_height)
                ).also { params ->
                    if (!isLastItem) {
                        params.setMargins(0, 0, resources.getDimensionPixelOffset(R.dimen.button_margin_small), 0)
                    }
                }
                // The offset is i + 1, so index 0 is the day after workoutViewModel.date and index
                // 5 is six days after it.
                val wayDay = workoutViewModel.date.plusDays((i + DEFAULT_INDEX + 1).toLong())
                label = wayDay.toString()
                // Only the first button shows the tomorrow text; on the 14th, for example, index 1
                // is the 16th and shows "16".
                val value =
                    // インデックス0のみ「明日」
                    if (i == DEFAULT_INDEX) getString(R.string.lesson_after_select_next_date_tomorrow) else wayDay.dayOfMonth.toString()

                this.value = value

                // Only buttons after the first show valueView and a weekday unit, and only Sunday
                // and Saturday also recolor their label and value text.
                if (i != DEFAULT_INDEX) { // インデックスが0ではない場合
                    this.valueView.visibility = View.VISIBLE

                    when (wayDay.dayOfWeek) {
                        DayOfWeek.SUNDAY -> {
                            this.unit = getString(R.string.calendar_sunday)
                            this.labelView.setTextColor(requireContext().getColor(R.drawable.button_sunday_text_color))
                            this.valueView.setTextColor(requireContext().getColor(R.drawable.button_sunday_text_color))
                        }
                        DayOfWeek.MONDAY -> {
                            this.unit = getString(R.string.calendar_monday)
                        }
                        DayOfWeek.TUESDAY -> {
                            this.unit = getString(R.string.calendar_tuesday)
                        }
                        DayOfWeek.WEDNESDAY -> {
                            this.unit = getString(R.string.calendar_wednesday)
                        }
                        DayOfWeek.THURSDAY -> {
                            this.unit = getString(R.string.calendar_thursday)
                        }
                        DayOfWeek.FRIDAY -> {
                            this.unit = getString(R.string.calendar_friday)
                        }
                        DayOfWeek.SATURDAY -> {
                            this.unit = getString(R.string.calendar_saturday)
                            this.labelView.setTextColor(requireContext().getColor(R.drawable.button_saturday_text_color))
                            this.valueView.setTextColor(requireContext().getColor(R.drawable.button_saturday_text_color))
                        }
                        else -> this.unit = ""
                    }
                } else {
                    // インデックスが0の場合
                    this.valueView.visibility = View.GONE
                }
            }

            buttonList.add(binding2)
        }

        // A missing position becomes -1, and getOrNull returns null for it or for any index of 6
        // or more, so then no button is marked selected.
        val selectedPosition = lessonAfterSelectNextDateViewModel.position.value ?: -1
        buttonList.getOrNull(selectedPosition)?.root?.isSelected = true
        // Each button gets its own ClickRouter built from this fragment and that button's binding.
        for (buttonView in buttonList) {
            // クリックイベントの設定
            buttonView.rootLayout.setOnClickListener(ClickRouter(this, buttonView))
        }

        return binding?.root
    }

    /**
     * Releases the binding so it is not held once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
