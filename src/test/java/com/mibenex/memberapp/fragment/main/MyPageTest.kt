/*
 * Drives my page for a signed-in member against the member API server. Each test seeds server
 * state while holding the lock on server.state, opens my page, presses one of its buttons and
 * waits for the navigation destination. Screens are read through their data binding. Server-side
 * effects are checked by polling the member's map until the app's request has arrived. The
 * recycled-cell checks bind one view holder twice, which shows that a second bind clears what the
 * first one set.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.waitFor
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mibenex.memberapp.adapter.CalendarAdapter
import com.mibenex.memberapp.adapter.InformationListRecyclerAdapter
import com.mibenex.memberapp.adapter.ProgramGuideAdapter
import com.mibenex.memberapp.databinding.FragmentLessonDetailBinding
import com.mibenex.memberapp.databinding.InformationListBinding
import com.mibenex.memberapp.databinding.InformationSelectBinding
import com.mibenex.memberapp.databinding.LessonStepBinding
import com.mibenex.memberapp.databinding.ProgramGuideFragmentBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.view.ProgramGuideCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.LocalDate

/** Jobs 29-36: my page and the screens its buttons open. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MyPageTest : MyPageSteps() {
    /**
     * JUnit makes a new instance for each test, so each test reads the date once and compares
     * every day label against that one value.
     */
    private val today = LocalDate.now()

    /**
     * Looks up the data binding attached to the shown fragment's root view. The !! fails at once
     * when that screen's layout is not data-bound.
     */
    private inline fun <reified B : androidx.databinding.ViewDataBinding> binding(a: androidx.fragment.app.FragmentActivity): B =
        DataBindingUtil.getBinding<B>(shown(a).requireView())!!

    /** An admin notice the member has not read yet (the important one is read at home). */
    private fun addNotice() = synchronized(server.state) {
        // The notice is not important, so it stays unread until it is opened. Its content carries
        // two #link# markers, which job 35 expects to become two separate links.
        list("notices") += linkedMapOf<String, Any?>("id" to "73", "title" to "Stretch week for all members 26\uD83D\uDCAA and more", "delivery_start_at" to "2026-12-01T00:00:00+09:00", "source" to 1, "content" to "Join us: #link#https://a.example/#/link# or #link#https://b.example/#/link#", "is_important" to "false")
    }

    @Test
    fun job29MyPageBadgesUnreadNoticesAndLogsItsButtons() {
        addNotice()
        val a = myPage()
        waitFor { a.findViewById<View>(R.id.icon_my_page_information_notice).visibility == View.VISIBLE }
        // Pressing a button is expected to produce an event log on the server, so the next wait
        // ends once the member's event_logs list is non-empty.
        press(a) { it.buttonMyPageInquiry }
        waitFor { (member()["event_logs"] as? List<*>)?.isNotEmpty() == true }
    }

    @Test
    fun job30CalendarMarksTheVisits() {
        synchronized(server.state) {
            // The member map holds untyped values, so the list of attendances is cast to be
            // appended to.
            @Suppress("UNCHECKED_CAST")
            (member()["attendances"] as MutableList<Any?>) += linkedMapOf("attended_at" to "${today}T10:00:00+09:00")
            // its stamp was shown already: home's notice branch, when it answers first, leads to no stamp card before my page
            map("seen_stamps")[today.toString().replace("-", "")] = "1"
        }
        val a = myPage()
        press(a) { it.buttonMyPageVisitList }
        waitAt(a, R.id.visitListFragment)
        val list = binding<FragmentLessonDetailBinding>(a).itemList
        waitFor { (list.adapter as? CalendarAdapter)?.calendarItems?.any { it.attendance } == true }
        // Day labels are the plain day-of-month string, so a visit on the 7th shows as "7".
        // Exactly that one day must be marked.
        assertEquals(listOf(today.dayOfMonth.toString()), (list.adapter as CalendarAdapter).calendarItems.filter { it.attendance }.map { it.day })
        // the member's first month: the previous month's label hides, the back button stays and leads back
        val b = binding<FragmentLessonDetailBinding>(a)
        // Index 0 is the previous month's label and index 1 is the back button.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(b.labelFirst.visibility, b.commonButtonBack.visibility))
        // a part to size or underline that the text lacks leaves the text plain
        com.google.crypto.tink.c.setTextSized(b.textYear, "2026", "May", 10)
        // Both calls are given "May", which the text "2026" does not contain. The assertion below
        // shows that the text is left as it was.
        com.google.crypto.tink.c.setTextUnderlined(b.textYear, "2026", "May")
        assertEquals("2026", b.textYear.text.toString())
        b.commonButtonBack.performClick()
        waitAt(a, R.id.myPageFragment)
    }

    @Test
    fun job31ProgramGuideShowsTheMonthsLessons() {
        // Picks another day in the same month that is never today: on the 15th this gives the 1st,
        // and on the 1st it gives the 2nd.
        val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        synchronized(server.state) {
            // Schedules 9 to 11 put three lessons on today at 10:00, 12:00 and 14:00. Schedule 12
            // puts a single 09:00 lesson on the other day.
            list("lesson_schedules") += linkedMapOf<String, Any?>("id" to 9, "start_at" to "${today}T10:00:00+09:00", "reflected_at" to "2026-12-01T09:00:00+09:00")
            list("lesson_schedules") += linkedMapOf<String, Any?>("id" to 10, "start_at" to "${today}T12:00:00+09:00", "reflected_at" to "2026-12-01T09:00:00+09:00")
            list("lesson_schedules") += linkedMapOf<String, Any?>("id" to 11, "start_at" to "${today}T14:00:00+09:00", "reflected_at" to "2026-12-01T09:00:00+09:00")
            list("lesson_schedules") += linkedMapOf<String, Any?>("id" to 12, "start_at" to "${other}T09:00:00+09:00", "reflected_at" to "2026-12-01T09:00:00+09:00")
            // this month's measuring day, and a measuring week next month
            val next = today.plusMonths(1)
            // The first period covers only today. The second covers the 21st to the 24th of next
            // month, so it falls outside the month shown.
            server.state["keisoku_calendars"] = mutableListOf(linkedMapOf("id" to 7, "start_at" to "${today}T00:00:00+09:00", "end_at" to "${today}T23:59:59+09:00"),
                linkedMapOf("id" to 8, "start_at" to "${next.withDayOfMonth(21)}T00:00:00+09:00", "end_at" to "${next.withDayOfMonth(24)}T23:59:59+09:00"))
        }
        val a = myPage()
        press(a) { it.buttonMyPageProgramGuide }
        waitAt(a, R.id.programGuideFragment)
        val list = binding<ProgramGuideFragmentBinding>(a).listView
        waitFor { (list.adapter as? ProgramGuideAdapter)?.items?.isNotEmpty() == true }
        // single() also asserts that the guide has exactly one item for today.
        val day = (list.adapter as ProgramGuideAdapter).items.single { it.day == today.dayOfMonth.toString() }
        assertEquals(listOf("10:00", "12:00", "14:00"), day.lessonTimeList.map { it.lessonTime })
        // the measuring week of this month is marked
        val adapter = list.adapter as ProgramGuideAdapter
        // Only today's item is marked; next month's week leaves no mark on this month's items.
        assertEquals(listOf(day), adapter.items.filter { it.keisokuPeriod })
        // a cell that showed today, with an updated time, shows an ordinary day's one time alone, unmarked
        day.lessonTimeList[0].isUpdate = true
        val cell = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(cell, adapter.items.indexOf(day))
        // The same cell is rebound to the other day, which has one lesson. The checks below show
        // that the second and third time slots are hidden, no hour gets a leading zero ("9:00"),
        // and the updated colour and both backgrounds are reset.
        adapter.bindViewHolder(cell, adapter.items.indexOfFirst { it.day == other.dayOfMonth.toString() })
        val shown = cell.itemView as ProgramGuideCell
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(shown.time1Text, shown.time2Text, shown.time3Text).map { it.visibility })
        assertEquals("9:00", shown.time1Text.text.toString())
        assertEquals(a.getColor(R.color.black), shown.time1Text.currentTextColor)
        assertEquals(null, shown.cellLayout.background)
        assertEquals(null, shown.dayText.background)
        // Opening the guide is expected to record lesson_schedule_viewed_at on the member, and
        // this wait ends once that value is set.
        waitFor { member()["lesson_schedule_viewed_at"] != null }
    }

    @Test
    fun job35NoticeOpenedIsMarkedRead() {
        addNotice()
        val a = myPage()
        press(a) { it.buttonMyPageInformation }
        waitAt(a, R.id.informationSelectFragment)
        binding<InformationSelectBinding>(a).floatingText.buttonBackNext.performClick()
        waitAt(a, R.id.informationListFragment)
        val rows = binding<InformationListBinding>(a).recycler
        val adapter = (shown(a) as InformationListFragment).informationAdapter
        // Waits for two notices and for the row at position 1 to be laid out, so that view holders
        // exist for both rows.
        waitFor { adapter.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // The row is found by the notice id rather than by position, so the order of the list does
        // not matter.
        val row = adapter.currentList.indexOfFirst { it.id == "73" }
        val notice = (rows.findViewHolderForAdapterPosition(row) as InformationListRecyclerAdapter.InformationViewHolder).binding
        // the row shows the notice's title, cut after 32 bytes and not inside its emoji, and its new mark keeps its word
        assertTrue(notice.description.text.toString(), notice.description.text.endsWith(" Stretch week for all members 26\uD83D\uDCAA\u2026"))
        assertEquals(a.getString(R.string.information_new_icon), notice.label.text.toString())
        notice.description.performClick()
        // Clicking the row is expected to mark notice 73 read on the server.
        waitFor { map("read_notices").containsKey("73") }
        // each link of the notice opens its own address
        val fragments = shown(a).parentFragmentManager
        // The detail opens as a dialog fragment tagged "InformationDetailFragment", and the test
        // waits until its dialog is showing.
        waitFor { (fragments.findFragmentByTag("InformationDetailFragment") as? InformationDetailDialogFragment)?.dialog?.isShowing == true }
        val detail = fragments.findFragmentByTag("InformationDetailFragment") as InformationDetailDialogFragment
        val text = detail.binding.textInformationWebView.text as Spanned
        // URLSpans come back in the order they appear in the text, so the first marker's address
        // is listed first.
        assertEquals(listOf("https://a.example/", "https://b.example/"), text.getSpans(0, text.length, URLSpan::class.java).map { it.url })
    }

    @Test
    fun job36FaqPageLoads() {
        val a = myPage()
        press(a) { it.buttonMyPageInquiry }
        waitAt(a, R.id.inquiryFragment)
        // The title check confirms that the inquiry screen uses the LessonStepBinding layout
        // before its FAQ button is pressed.
        assertEquals(a.getString(R.string.inquiry_title), binding<LessonStepBinding>(a).titleBar.title.text.toString())
        binding<LessonStepBinding>(a).inquiryButtonFaq.button.performClick()
        waitAt(a, R.id.faqFragment)
        val web = shown(a).requireView().let { DataBindingUtil.getBinding<com.mibenex.memberapp.databinding.WebPageBinding>(it)!!.webView }
        // The FAQ screen is expected to load the URL kept in the string resource, read from the
        // web view's shadow.
        assertEquals(a.getString(R.string.request_url_mibenex_ex_faq), shadowOf(web).lastLoadedUrl)
    }

    /**
     * Opens the measurement graphs and waits until at least one child content fragment has line
     * data to draw. It returns the activity and the fragment for tests that go further.
     */
    private fun graphs(): Pair<androidx.fragment.app.FragmentActivity, MeasurementGraphFragment> {
        val a = myPage()
        press(a) { it.buttonMyPageMeasurement }
        waitAt(a, R.id.measurementGraphFragment)
        val graph = shown(a) as MeasurementGraphFragment
        waitFor { graph.childFragmentManager.fragments.filterIsInstance<MeasurementGraphContentFragment>().any { it.binding?.graphElement?.displayData?.lineDatas?.isNotEmpty() == true } }
        return a to graph
    }

    @Test
    fun job32GraphsDrawTheMembersRecords() {
        // The assertions of this test are the waits inside graphs().
        graphs()
    }

    @Test
    fun job33ChartListsTheMembersRecords() {
        val (a, _) = graphs()
        binding<com.mibenex.memberapp.databinding.AchievementPagerBinding>(a).buttonMeasurementNum.performClick()
        waitAt(a, R.id.measurementChartFragment)
        val list = binding<com.mibenex.memberapp.databinding.RecyclerListBinding>(a).list
        // Only the admission chart is listed for this member.
        assertEquals(listOf(com.mibenex.memberapp.common.MeasurementChartType.Admission), (list.adapter as com.mibenex.memberapp.adapter.MeasurementAdapter).itemList.map { it.measurementChartType })
        // the change since admission, 61.2 kg less 62.5 kg, to one decimal
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The first row's item view is the admission chart view, whose binding holds the
        // weight-change text.
        val admission = (list.findViewHolderForAdapterPosition(0)!!.itemView as com.mibenex.memberapp.view.AdmissionChartView).binding!!
        assertEquals("-1.3 kg", admission.admissionChangingMonthWeight.text.toString())
    }

    @Test
    fun job34ExplanationVideoOpensAndIsCounted() {
        val a = myPage()
        press(a) { it.buttonMyPageExplanation }
        waitAt(a, R.id.explanationPartsListFragment)
        // The third tab leads to the upper-body explanations, and their first button leads to the
        // list of videos.
        binding<com.mibenex.memberapp.databinding.MainScreenBinding>(a).thirdTab.button.performClick()
        waitAt(a, R.id.explanationUpperFragment)
        binding<com.mibenex.memberapp.databinding.FourButtonBaseBinding>(a).explanationButtonUpper01.button.performClick()
        waitAt(a, R.id.explanationVideoListFragment)
        val choice = binding<com.mibenex.memberapp.databinding.ChoiceGroupBinding>(a).choiceOne.rootLayout
        // The choice gets its click listener only after the list has loaded. Clicking earlier
        // would do nothing.
        waitFor { choice.hasOnClickListeners() }
        choice.performClick()
        waitAt(a, R.id.explanationVideoFragment)
        // Opening the video is expected to raise the first explainer video's play_count on the
        // server from 0 to 1.
        waitFor { list("explainer_videos")[0]["play_count"] == 1 }
    }

    @Test
    fun job34SuspendedMemberIsStoppedByTheDialog() {
        // With ouchi_status set to 1, pressing the explanation button is expected to show a dialog
        // instead of navigating.
        synchronized(server.state) { customer()["ouchi_status"] = 1 }
        val a = myPage()
        press(a) { it.buttonMyPageExplanation }
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        // The destination stays on my page, so the dialog blocked the navigation.
        assertEquals(R.id.myPageFragment, host(a).navController.currentDestination?.id)
    }
}
