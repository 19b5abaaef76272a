/*
 * Shows one month of lesson times as a seven-column calendar grid, with a themed table header and
 * a year-month heading. When the view is created it requests next month's calendar first. Only
 * when nextMonthReady turns true does it request the month held in selectedDate. Each
 * monthlySchedule emission then rebuilds the grid cells from the lesson start times and the
 * keisoku date range. selectedDate is the shared state behind the heading, the month requests and
 * the grid layout, and currentDate, setMonth/showMonth and fetchPrograms/reloadList let the click
 * routers reach it under alternate names.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import com.mibenex.memberapp.adapter.ProgramGuideAdapter
import com.mibenex.memberapp.model.schedule.LessonScheduleItem
import com.mibenex.memberapp.model.schedule.ProgramGuideItem
import org.threeten.bp.format.DateTimeFormatter
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.MonthType
import com.mibenex.memberapp.databinding.ProgramGuideFragmentBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.extension.format
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.ClickRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentProgramGuideViewModel
import com.mibenex.memberapp.viewmodel.updateLessonScheduleViewAt
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAdjusters

class ProgramGuideFragment: BaseMemberFragment() {
    private lateinit var binding:ProgramGuideFragmentBinding
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read during construction by selectedDate's initializer, so it fixes the date at the moment
     * the fragment is created, while the today flag in the grid calls LocalDate.now() again at
     * each rebuild.
     */
    val initialDate by lazy {
        LocalDate.now()
    }

    /**
     * Starts on day 1 of the creation month; the grid's count of leading blank cells comes from
     * this date's weekday, so the blanks line up with day 1 only while this holds the first of a
     * month.
     */
    var selectedDate:LocalDate = initialDate.with(TemporalAdjusters.firstDayOfMonth())
    /** The month the routers step: the shown month. */
    var currentDate: LocalDate by this::selectedDate
    /** The heading for the month just stepped to; the routers call it under both names. */
    fun setMonth(date: LocalDate) = bindYearMonth(binding)
    /**
     * The heading text is read from selectedDate, so a router has to set currentDate before
     * calling either name.
     */
    fun showMonth(date: LocalDate) = bindYearMonth(binding)
    /** Loads the shown month's schedule again; the routers call it under both names. */
    fun fetchPrograms() = showThisMonth()
    /**
     * Requests only the ThisMonth calendar for selectedDate; the grid is rebuilt when
     * monthlySchedule next emits.
     */
    fun reloadList() = showThisMonth()
    private fun showNextMonth(date:LocalDate) {
        // One month after the given date
        val nextDate = date.plusMonths(1L)
        // plusMonths rolls over year ends, so December of one year steps to January of the next,
        // and YearMonth drops the day.
        val theYearMonth = YearMonth.of(nextDate.year,nextDate.monthValue)
        // YearMonth prints as year-hyphen-month, so removing the hyphen gives a six-digit yyyyMM
        // key, and MonthType tells the view model which month the request is for.
        viewModel.getCustomerKeisokuCalendar(theYearMonth.toString().replace("-", ""), MonthType.NextMonth)
    }
    private fun showThisMonth() {
        val theYearMonth = YearMonth.of(selectedDate.year,selectedDate.monthValue)
        // Same key format as showNextMonth, but for the shown month itself.
        viewModel.getCustomerKeisokuCalendar(theYearMonth.toString().replace("-", ""), MonthType.ThisMonth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgramGuideFragmentBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Seven columns give one week per row, matching the Sunday-first blank cells built in the
        // monthlySchedule observer.
        binding.listView.layoutManager = GridLayoutManager(context,7)

        val customerModel = (activity?.application as CurvesApplication).customerDataModel
        // Only the Vivid theme gets the vivid drawables and white header text; any other result of
        // selectTheme falls to the default drawables with black text, and durationText gets a
        // background in both branches but no text color here.
        when (ColorThemeType.selectTheme(customerModel?.appDesignType())) {
            ColorThemeType.Vivid -> {
                binding.durationText.setBackgroundResource(R.drawable.background_program_guide_title_vivid)
                binding.timeText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.lessonText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.levelText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.hintText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.nameText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.priceText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.noteText.setBackgroundResource(R.drawable.background_program_guide_header_vivid)
                binding.timeText.setTextColor(requireContext().getColor(R.color.white))
                binding.lessonText.setTextColor(requireContext().getColor(R.color.white))
                binding.levelText.setTextColor(requireContext().getColor(R.color.white))
                binding.hintText.setTextColor(requireContext().getColor(R.color.white))
                binding.nameText.setTextColor(requireContext().getColor(R.color.white))
                binding.priceText.setTextColor(requireContext().getColor(R.color.white))
                binding.noteText.setTextColor(requireContext().getColor(R.color.white))
            }
            else -> {
                binding.durationText.setBackgroundResource(R.drawable.background_program_guide_title)
                binding.timeText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.lessonText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.levelText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.hintText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.nameText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.priceText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.noteText.setBackgroundResource(R.drawable.background_program_guide_header)
                binding.timeText.setTextColor(requireContext().getColor(R.color.black))
                binding.lessonText.setTextColor(requireContext().getColor(R.color.black))
                binding.levelText.setTextColor(requireContext().getColor(R.color.black))
                binding.hintText.setTextColor(requireContext().getColor(R.color.black))
                binding.nameText.setTextColor(requireContext().getColor(R.color.black))
                binding.priceText.setTextColor(requireContext().getColor(R.color.black))
                binding.noteText.setTextColor(requireContext().getColor(R.color.black))
            }
        }

        // Set the text
        bindYearMonth(binding)

        binding.subtitleText.setOnClickListener(ClickRouter(this,binding))
        binding.titleText.setOnClickListener(BindingClickListener(this, binding))
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.commonButtonBack) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }

        // Next month is requested before this month; showThisMonth runs only from the
        // nextMonthReady observer below, so this month's grid cannot appear until that flag is
        // true.
        showNextMonth(selectedDate)
        // 閲覧日時を記録し、マイページの更新マークを消す
        lifecycleScope.launch { viewModel.updateLessonScheduleViewAt() }
        viewModel.run {
            // 翌月の確認が済んだら当月を読む
            nextMonthReady.observe(viewLifecycleOwner) { if (it == true) showThisMonth() }
            // 当月のレッスンを日付のマスに並べ、並んだ後に見出しの表示を決める
            monthlySchedule.observe(viewLifecycleOwner) { schedule ->
                val keisoku = keisokuCalendar.value?.keisokuCalendar
                // The highlight range is read from keisokuCalendar's current value at the moment
                // the schedule arrives; a null calendar, startAt or endAt leaves every day
                // unhighlighted.
                val keisokuStart = keisoku?.startAt?.let { com.google.crypto.tink.c.toLocalDate(it) }
                val keisokuEnd = keisoku?.endAt?.let { com.google.crypto.tink.c.toLocalDate(it) }
                // A null schedule or lesson list maps to no times, but a full grid of days is
                // still built.
                val lessons = schedule?.lessonSchedules.orEmpty().map { com.google.crypto.tink.c.toLocalDateTime(it.startAt) }
                // 日曜始まりの7列なので、1日の曜日の分だけ空のマスを置く
                val blanks = List(selectedDate.dayOfWeek.value % 7) { ProgramGuideItem() }
                val days = (1..selectedDate.lengthOfMonth()).map { day ->
                    val date = selectedDate.withDayOfMonth(day)
                    // Each cell gets the day number as text, its ISO weekday value, that day's
                    // lesson starts as H:mm times (such as 9:05 or 14:30), whether it is today,
                    // and whether it falls in the keisoku range, counted inclusively at both ends.
                    ProgramGuideItem(
                        day.toString(),
                        date.dayOfWeek.value,
                        lessons.filter { it.toLocalDate() == date }.map { LessonScheduleItem(it.format(DateTimeFormatter.ofPattern("H:mm"))) },
                        date == LocalDate.now(),
                        keisokuStart != null && keisokuEnd != null && !date.isBefore(keisokuStart) && !date.isAfter(keisokuEnd)
                    )
                }
                // A new adapter replaces the old one on every emission, so the grid always
                // reflects the latest schedule.
                binding.listView.adapter = ProgramGuideAdapter().apply { items = blanks + days }
                // Inside run, this is the view model, so the listener receives the binding, the
                // fragment and the view model; one listener is added per emission.
                binding.listView.viewTreeObserver.addOnGlobalLayoutListener(ProgramGuideLayoutListener(binding, this@ProgramGuideFragment, this))
            }
            // Later keisokuCalendar emissions only rebind the existing cells; the highlight flags
            // are computed again only when monthlySchedule emits.
            keisokuCalendar.observe(viewLifecycleOwner) { binding.listView.adapter?.notifyDataSetChanged() }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created on first access, which is the binding.viewModel assignment in onCreateView; the
     * factory gets a lambda that builds the view model from baseActivity.
     */
    val viewModel by lazy {
        ViewModelFactory({ FragmentProgramGuideViewModel(baseActivity) }, FragmentProgramGuideViewModel::class).provide(this)
    }


    private fun bindYearMonth(binding: ProgramGuideFragmentBinding) {
        // Both texts are formatted from selectedDate with patterns taken from string resources,
        // the full heading and the part passed as the second argument; getDimension returns pixels
        // and toInt truncates any fraction.
        val theTargetDate = selectedDate.format(getString(R.string.visit_list_ym_target))
        // Set the text
        com.google.crypto.tink.c.setTextSized(binding.textYearMonth,selectedDate.format(getString(R.string.visit_list_ym_format))!!,theTargetDate!!,resources.getDimension(R.dimen.visit_list_date_text_size).toInt())
    }

}
