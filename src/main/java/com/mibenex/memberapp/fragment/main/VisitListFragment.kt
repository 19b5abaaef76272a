/*
 * Shows one month of the member's visits as a seven-column calendar with previous and next arrows.
 * onCreateView calls loadMonth, which sets arrow visibility and clickability through the view
 * model's LiveData and requests attendance and campaign data for a yyyyMM key. The observers
 * registered next apply those values to the views and rebuild the grid. currentMonth is the state
 * that loadMonth, bindYearText and the grid builder all share.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.adapter.CalendarAdapter
import com.mibenex.memberapp.common.MonthType
import com.mibenex.memberapp.databinding.FragmentLessonDetailBinding
import com.mibenex.memberapp.extension.format
import com.mibenex.memberapp.extension.isSameDayAsToday
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.calendar.CalendarItem
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.util.VisitListGridLayoutManager
import com.mibenex.memberapp.viewmodel.FragmentVisitListViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class VisitListFragment : BaseMemberFragment() {

    private var binding: FragmentLessonDetailBinding? = null

    /**
     * Captured on first access, so the shown month stays fixed even if the screen stays open past
     * a month change.
     */
    val initialDate: LocalDate by lazy { LocalDate.now() }
    val ownCustomer: CustomerDataModel? by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Day 1 of initialDate's month, e.g. any day in March gives March 1. Reading this field forces
     * initialDate.
     */
    var currentMonth = initialDate.withDayOfMonth(1)
    val visitListViewModel: FragmentVisitListViewModel by lazy {
            ViewModelFactory({ FragmentVisitListViewModel(baseActivity) }, FragmentVisitListViewModel::class).create(this)
    }

    /**
     * Sets the next arrow from currentMonth and the previous arrow from the date argument, then
     * fetches that date's month. LiveData keeps the last set value, so this can run before the
     * observers exist.
     */
    fun loadMonth(date: LocalDate) {
        val customerAttendanceData = ownCustomer?.planningWorkoutAt
        val targetMonth = currentMonth.withDayOfMonth(1)
        // The month before the current one, e.g. any day in March gives February 1.
        val presentMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1L)
        // When currentMonth is that month or earlier, the forward arrow is shown and made
        // clickable without fetching more data.
        if (targetMonth == presentMonth || targetMonth.isBefore(presentMonth)) {
            visitListViewModel.nextVisibility.setValue(View.VISIBLE)
            visitListViewModel.iconSecondClickable.setValue(true)
        } else {
            when {
                // Reached when currentMonth is this month or later. Next month's attendance is
                // requested only when isSameDayAsToday holds for currentMonth; otherwise the next
                // arrow is hidden.
                currentMonth.isSameDayAsToday() -> {
                    val nextMonth = currentMonth.plusMonths(1L)
                    // YearMonth prints as year, dash and two-digit month, so removing the dash
                    // gives a yyyyMM key. plusMonths on a December rolls over to January of the
                    // next year.
                    val nextDateLimit =
                        YearMonth.of(nextMonth.year, nextMonth.monthValue).toString().replace("-", "")
                    visitListViewModel.getCustomerAttendances(nextDateLimit, MonthType.NextMonth)
                }
                else -> {
                    visitListViewModel.nextVisibility.setValue(View.INVISIBLE)
                }
            }
        }
        //前へ
        val targetYearMonth = YearMonth.of(date.year, date.monthValue)
        // Each first date must parse as an ISO date-time, or parse throws. A missing value falls
        // back to the target month, so on its own it never makes the previous arrow visible.
        val customerFirstAttendanceAt = ownCustomer?.customerFirstWorktoutHighTouchedAt
            ?.let { YearMonth.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
            ?: targetYearMonth
        val customerFirstRdAt = ownCustomer?.customerFirstAttendanceAt
            ?.let { YearMonth.parse(it, DateTimeFormatter.ISO_DATE_TIME) }
            ?: targetYearMonth
        // The previous arrow is hidden only when neither first date lies before the target month,
        // e.g. a first visit in the target month itself hides it.
        if (customerFirstAttendanceAt >= targetYearMonth && customerFirstRdAt >= targetYearMonth) {
            visitListViewModel.previousVisibility.setValue(View.INVISIBLE)
        } else {
            visitListViewModel.previousVisibility.setValue(View.VISIBLE)
            visitListViewModel.iconFirstClickable.setValue(true)
        }
        val dateLimit = YearMonth.of(date.year, date.monthValue).toString().replace("-", "")
        visitListViewModel.getCustomerAttendances(dateLimit, MonthType.ThisMonth)
        visitListViewModel.getCustomerCampaignsByYearMonth(dateLimit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentLessonDetailBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner

                val targetDate = initialDate
                loadMonth(targetDate)
                bindYearText(this)

                visitListViewModel.previousVisibility.observe(viewLifecycleOwner) {
                    labelFirst.visibility = it
                    iconFirst.visibility = it
                }
                visitListViewModel.iconFirstClickable.observe(viewLifecycleOwner) {
                    labelFirst.isClickable = it
                    iconFirst.isClickable = it
                }
                visitListViewModel.nextVisibility.observe(viewLifecycleOwner) {
                    labelSecond.visibility = it
                    iconSecond.visibility = it
                }
                visitListViewModel.iconSecondClickable.observe(viewLifecycleOwner) {
                    labelSecond.isClickable = it
                    iconSecond.isClickable = it
                }
                // 計測カレンダー文言（keisoku_calendar_text）の表示切替
                visitListViewModel.macroTextVisibility.observe(viewLifecycleOwner) { labelThird.visibility = it }
                visitListViewModel.attendances.observe(viewLifecycleOwner, VisitListObserver(this@VisitListFragment, 0))
                // スタンプラリーの来店状況があればキャンペーン表示を出す
                visitListViewModel.campaigns.observe(viewLifecycleOwner) { setArrowsVisible(!it.isNullOrEmpty()) }
                // 来店日に印を付けた当月のカレンダーを並べる
                visitListViewModel.visitData.observe(viewLifecycleOwner) { visits ->
                    val visitedDays = visits.orEmpty().mapNotNull { it.attendedAt?.take(10) }.toSet()
                    // Leading empty cells place day 1 under its weekday in a grid that starts on
                    // Sunday. dayOfWeek runs from Monday 1 to Sunday 7, so a month starting on
                    // Wednesday gets 3 blanks and one starting on Sunday gets 0.
                    val blanks = List(currentMonth.dayOfWeek.value % 7) { CalendarItem() }
                    // attendedAt is cut to its first ten characters to match the yyyy-MM-dd form
                    // of LocalDate.toString. A day is marked as visited when its string is in that
                    // set.
                    val days = (1..currentMonth.lengthOfMonth()).map { currentMonth.withDayOfMonth(it) }.map { date ->
                        CalendarItem(date.dayOfMonth.toString(), date.dayOfWeek.value, date == LocalDate.now(), attendance = date.toString() in visitedDays)
                    }
                    // A new layout manager and adapter are built on every emission, so the grid
                    // always shows the latest visit list for currentMonth.
                    itemList.layoutManager = VisitListGridLayoutManager(requireContext(), 7)
                    itemList.adapter = CalendarAdapter().apply { calendarItems = blanks + days }
                }
                visitListViewModel.screenUpdate.observe(viewLifecycleOwner, VisitListObserver(this@VisitListFragment, 1))

                titleText.setOnClickListener(VisitListClickListener(this@VisitListFragment, 1))
                subtitleText.setOnClickListener(VisitListClickListener(this@VisitListFragment, 0))
                com.google.crypto.tink.c.setOnThrottledClickListener(commonButtonBack) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@VisitListFragment).navigateUp()
                }
                // Stored only after all the wiring, so setArrowsVisible does nothing before this
                // point.
                binding = this
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Formats currentMonth with two string resources, a whole label and a target part, and passes
     * both with a pixel size to c.setTextSized. The !! operators throw if format returns null.
     */
    fun bindYearText(binding: FragmentLessonDetailBinding) {
        val dateText = currentMonth.format(getString(R.string.visit_list_ym_target))
        with(binding) {
            val wholeText = currentMonth.format(getString(R.string.visit_list_ym_format))
            com.google.crypto.tink.c.setTextSized(textYear, wholeText!!, dateText!!, resources.getDimension(R.dimen.visit_list_date_text_size).toInt())
        }
    }

    /**
     * Sets only the two icons, not the labels, and overrides whatever the previousVisibility and
     * nextVisibility observers last set. It does nothing while binding is null.
     */
    fun setArrowsVisible(isVisible: Boolean) {
        binding?.let {
            val visibility = when (isVisible) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            it.iconFirst.visibility = visibility
            it.iconSecond.visibility = visibility
        }
    }
}
