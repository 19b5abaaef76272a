/*
 * Reacts to the home screen's LiveData values, with caseIndex choosing which kind of value
 * onChanged expects and how it handles it. Most branches act only while a load status is Loading.
 * When their data is usable they show UI or navigate and set the status to Loaded. Otherwise they
 * start the next view model request, so the home screen's startup checks run one after another.
 * State is shared through the view model's status LiveData and through the fragment's binding,
 * customer data model, navigation controller and coroutine scope.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.api.response.DataLessons
import com.mibenex.memberapp.common.CurvesDayOfWeek
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.InformationTransitionSource
import com.mibenex.memberapp.common.LessonStatus
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MonthlyGoalGirlId
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TutorialType
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel
import com.mibenex.memberapp.viewmodel.checkUpdateLessonSchedule
import com.mibenex.memberapp.viewmodel.sendAlreadyRead
import com.mibenex.memberapp.viewmodel.updateAchievementViewHistory

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit
import com.mibenex.memberapp.viewmodel.checkUpdateLessonSchedule
import com.mibenex.memberapp.viewmodel.sendAlreadyRead
import com.mibenex.memberapp.viewmodel.updateAchievementViewHistory

/**
 * The same observer class is registered once per LiveData, each time with a different caseIndex.
 * Each branch casts arg to its own type, so a mismatched index and non-null value throws
 * ClassCastException.
 */
class HomeFragmentObserver(private val homeFragment: HomeFragment, private val viewModel: FragmentHomeViewModel, private val caseIndex: Int): Observer<Any?> {

    /**
     * Takes the same arguments in a different order and delegates to the primary constructor, so
     * both forms build the same observer.
     */
    constructor(viewModel: FragmentHomeViewModel, homeFragment: HomeFragment, caseIndex: Int) : this(homeFragment, viewModel, caseIndex)

    /**
     * 満員で参加できないレッスンの開始を知らせる: ボタンは無効のまま
     */
    private fun showLessonStartNotification(fragment: HomeFragment) = fragment.setButtonsEnabled(false)

    /**
     * Any caseIndex outside 0–6 falls into the else branch, which treats arg as a terms agreement
     * status.
     */
    override fun onChanged(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 handles tutorial data. With no entity, a play count of 0 shows the
                // no-play text, and a count of 1 shows the button layout; both end loading. A
                // non-null entity, a count of 2 or more, or a missing binding (a null count) calls
                // loadTutorialData instead.
                val loadStatus = viewModel.loadStatus.value
                val tutorialDataEntity = arg as TutorialDataEntity?
                if (loadStatus == LoadStatus.Loading) {
                    if (tutorialDataEntity == null && homeFragment.binding?.application?.customerDataModel?.allPlayCount() == 0) {
                        // プレイ回数が0回の場合はチュートリアルを読み込まない
                        homeFragment.homeViewModel.loadStatus.value = LoadStatus.Loaded
                        homeFragment.binding?.noPlayLayout?.visibility = View.VISIBLE
                        homeFragment.binding?.noPlayText?.visibility = View.VISIBLE
                    }
                    else if (tutorialDataEntity == null && homeFragment.binding?.application?.customerDataModel?.allPlayCount() == 1) {
                        // プレイ回数が1回の場合はボタンを表示する
                        homeFragment.homeViewModel.loadStatus.value = LoadStatus.Loaded
                        homeFragment.binding?.buttonLayout?.root?.visibility = View.VISIBLE
                    }
                    else {
                        viewModel.loadTutorialData()
                    }
                }
            }
            
            // Case 1 runs only while loading and while the fragment reports being at home. A null
            // comment asks for it again through getCurvesComment. A present comment ends loading
            // and opens one of two monthly goal screens.
            1 -> {
                val loadStatus = viewModel.loadStatus.value
                val comment = arg as CurvesCommentMonthlyGoal?
                if (loadStatus == LoadStatus.Loading && homeFragment.isAtHome) {
                    if (comment != null) {
                        viewModel.loadStatus.value = LoadStatus.Loaded
                        // The comment screen is used only when the customer's monthly goal action
                        // exists and has updatedByCvcsAt. Otherwise the plain monthly goal screen
                        // opens.
                        if (homeFragment.ownCustomer?.curvesCommentMonthlyGoalAction != null && homeFragment.ownCustomer?.curvesCommentMonthlyGoalAction?.updatedByCvcsAt != null) {
                            // 画像IDが1つならそのまま、複数ならランダムで決定
                            val rawValue = MonthlyGoalGirlId.GoalGirl301.rawValue
                            var newImageId = rawValue
                            if (comment.imageId.isNotEmpty()) {
                                val imageIds = comment.imageId.split(",")
                                if (imageIds.size == 1) {
                                    newImageId = imageIds[0]
                                }
                                else {
                                    newImageId = MonthlyGoalGirlId.convert(imageIds[imageIds.indices.random()]).rawValue
                                }
                            }
                            // monthlyGoalPlayCount is not covered by the checks above, so a null
                            // value throws here. The last argument is always null.
                            homeFragment.findNavController().navigate(ActionHomeFragmentToMonthlyGoalCommentFragment(homeFragment.ownCustomer?.curvesCommentMonthlyGoalAction?.monthlyGoalPlayCount!!, comment.backgroundId, newImageId, comment.id, null))
                        }
                        else {
                            homeFragment.findNavController().navigate(R.id.action_homeFragment_to_monthlyGoalFragment)
                        }
                    }
                    else {
                        homeFragment.homeViewModel.getCurvesComment()
                    }
                }
            }
    
            // Case 2 sets the achievement status to Loaded before looking at the count, so each
            // loading round records the history only once. A null count throws at the !! while
            // loading.
            2 -> {
                val status = viewModel.achievementLoadStatus.value
                val count = arg as Int?
                if (status == LoadStatus.Loading) {
                    viewModel.achievementLoadStatus.value = LoadStatus.Loaded
                    if (count!! > 0 && homeFragment.applicationContext.customerDataModel != null) {
                        val month = com.google.crypto.tink.c.toEpochMillis(LocalDateTime.now())
                        // The history entry ties the customer id to the value built on the line
                        // above and always sets the flag to true.
                        val history = AchievementViewHistoryEntity(homeFragment.applicationContext.customerDataModel!!.id, month, true)
                        // The database update runs asynchronously on the fragment's scope. The
                        // badge is shown without waiting for it.
                        homeFragment.scope.launch { viewModel.updateAchievementViewHistory(history) }
                        homeFragment.binding?.achievementBadge?.visibility = View.VISIBLE
                    }
                }
            }
    
            // Case 3 opens the stamp screen only when at least one difference-attendance stamp
            // rally exists. Null or empty data moves on to requesting the First tutorial. That
            // request throws if no customer data model is present.
            3 -> {
                val loadStatus = viewModel.loadStatus.value
                val stampRallyData = arg as DataCustomerCampaignStampRallyUnionAttendances?
                if (loadStatus == LoadStatus.Loading && homeFragment.isAtHome) {
                    val startAt = LocalDate.now()
                    if (stampRallyData != null && stampRallyData.differenceAttendanceStampRallies.isNotEmpty()) {
                        stampRallyData.let {
                            // StartAt is today's date, and IsHouse is always false on this path.
                            val args = bundleOf("StartAt" to startAt, "IsHouse" to false, "Campaign" to viewModel.currentCampaign, "StampRallies" to it)
                            viewModel.loadStatus.value = LoadStatus.Loaded
                            homeFragment.findNavController().navigate(R.id.action_homeFragment_to_stampFragment, args)
                        }
                    }
                    else {
                        homeFragment.homeViewModel.getTutorialData(homeFragment.applicationContext.customerDataModel?.id!!, TutorialType.First)
                    }
                }
            }
    
            // Case 4 applies the customer's status from lesson data. Only an ouchiStatus of
            // exactly 1 gives true in the pair; 0, 2 or any other value gives false. Both raw
            // fields are then copied into the app's customer data model.
            4 -> {
                val lesson = arg as DataLessons?
                if (lesson != null) {
                    if (lesson.customer.ouchiStatus != 1) {
                        homeFragment.homeViewModel.ouchiStatusAndRiyouKubun.value = Pair(false, lesson.customer.riyoKubun())
                    }
                    else {
                        homeFragment.homeViewModel.ouchiStatusAndRiyouKubun.value = Pair(true, lesson.customer.riyoKubun())
                    }

                    homeFragment.applicationContext.customerDataModel?.ouchiStatus = lesson.customer.ouchiStatus
                    homeFragment.applicationContext.customerDataModel?.riyouKubun = lesson.customer.riyouKubun

                    if (homeFragment.pref.canWorkout) {
                        // The first lesson in LessonStartAtOrderComparator order is treated as the
                        // next lesson. An empty list gives null and the no-lesson text.
                        val currentLesson = lesson.lessons.sortedWith(LessonStartAtOrderComparator()).firstOrNull()

                        if (lesson.customer.ouchiStatus != 1) {
                            // Falls back at three levels: no lesson, a lesson without startAt, or
                            // formatWith returning null. Each hides the lesson area and posts the
                            // home_no_lesson string. postValue is used, so the values reach
                            // observers on the main thread later.
                            viewModel.nextLessonText.postValue(currentLesson?.let {
                                it.startAt?.let { startAt ->
                                    val dayOfWeek = CurvesDayOfWeek.convert(com.google.crypto.tink.c.toLocalDateTime(startAt).dayOfWeek.value).dayOfWeekName
                                    com.google.crypto.tink.c.formatWith(com.google.crypto.tink.c.toLocalDateTime(startAt), "＜次回＞\nM/d(${dayOfWeek})\n H:mm～") ?: run {
                                        viewModel.lessonVisible.postValue(false)
                                        viewModel.getStringResource(R.string.home_no_lesson)
                                    }
                                } ?: run {
                                    viewModel.lessonVisible.postValue(false)
                                    viewModel.getStringResource(R.string.home_no_lesson)
                                }
                            } ?: run {
                                viewModel.lessonVisible.postValue(false)
                                viewModel.getStringResource(R.string.home_no_lesson)
                            })
                            viewModel.reserveLessonStatus.postValue(LoadStatus.Loaded)

                            // Buttons are enabled only when the next lesson's status equals
                            // STARTED and it is not full of live members. A full started lesson, a
                            // not-started lesson or no lesson at all leaves them disabled.
                            if (currentLesson != null && currentLesson.status == LessonStatus.STARTED.rawValue) {
                                // レッスンが開始済みの場合
                                if (currentLesson.isLiveMemberFull()) {
                                    // The full-lesson case disables the buttons inside a coroutine
                                    // on the fragment's scope rather than directly.
                                    homeFragment.scope.launch {
                                        showLessonStartNotification(homeFragment)
                                    }
                                }
                                else {
                                    homeFragment.setButtonsEnabled(true)
                                }
                            }
                            else {
                                homeFragment.setButtonsEnabled(false)
                            }
                        }
                        else {
                            // For ouchiStatus 1, the next-lesson text is built the same way, but
                            // the buttons are disabled whatever the lesson status is.
                            viewModel.nextLessonText.postValue(currentLesson?.let {
                                it.startAt?.let { startAt ->
                                    val dayOfWeek = CurvesDayOfWeek.convert(com.google.crypto.tink.c.toLocalDateTime(startAt).dayOfWeek.value).dayOfWeekName
                                    com.google.crypto.tink.c.formatWith(com.google.crypto.tink.c.toLocalDateTime(startAt), "＜次回＞\nM/d(${dayOfWeek})\n H:mm～") ?: run {
                                        viewModel.lessonVisible.postValue(false)
                                        viewModel.getStringResource(R.string.home_no_lesson)
                                    }
                                } ?: run {
                                    viewModel.lessonVisible.postValue(false)
                                    viewModel.getStringResource(R.string.home_no_lesson)
                                }
                            } ?: run {
                                viewModel.lessonVisible.postValue(false)
                                viewModel.getStringResource(R.string.home_no_lesson)
                            })
                            viewModel.reserveLessonStatus.postValue(LoadStatus.Loaded)
                            homeFragment.setButtonsEnabled(false)
                        }
                    }
                }
            }
    
            // Case 5 handles the news list. With at least one item while loading, the top item is
            // shown in a detail dialog and marked as read. With a null or empty list, it moves on
            // to the later startup requests.
            5 -> {
                var newsList = arg as List<DataInformation>?
                if (newsList != null && newsList.isNotEmpty()) {
                    if (viewModel.loadStatus.value == LoadStatus.Loading) {
                        // Sorting uses the delivery comparator, which wraps the source comparator,
                        // and the first element after sorting is the one displayed.
                        val news = newsList.sortedWith(DataInformationDeliveryComparator(DataInformationSourceComparator())).firstOrNull()
                        if (news != null) {
                            homeFragment.homeViewModel.loadStatus.value = LoadStatus.Loaded
                            InformationDetailDialogFragment.newInstance(news, InformationTransitionSource.Top).apply {
                                // The dismiss listener gets the view model, so closing the dialog
                                // can continue the home screen's flow.
                                dismissListener = HomeDialogDismissListener(viewModel)
                            }.show(homeFragment.parentFragmentManager, "InformationDetailFragment")
                            // The read notice is sent asynchronously, after the dialog has been
                            // shown.
                            homeFragment.scope.launch { viewModel.sendAlreadyRead(news.id) }
                        }
                    }
                }
                else {
                    // The admin information list (page 1) and the achievement history are
                    // requested only while the information status is still Loading. The customer
                    // id !! throws if no customer data model exists.
                    if (viewModel.informationStatus.value == LoadStatus.Loading) {
                        viewModel.getInformationList(InformationSource.ADMIN, 1)
                        viewModel.getAchievementViewHistory(homeFragment.applicationContext.customerDataModel?.id!!)
                    }
                    if (viewModel.loadStatus.value == LoadStatus.Loading) {
                        val customerCode = homeFragment.binding?.application?.customer?.customerCode
                        // A null or empty customer code leads to the First tutorial. Otherwise the
                        // tutorial dialog flag is cleared and the current month's campaigns load.
                        if (customerCode == null || customerCode.isEmpty()) {
                            homeFragment.homeViewModel.getTutorialData(homeFragment.applicationContext.customerDataModel?.id!!, TutorialType.First)
                        }
                        else {
                            homeFragment.mainViewModel.showTutorialDialog = false
                            val date = LocalDate.now().toString()
                            // LocalDate.toString gives ISO yyyy-MM-dd. Removing the dashes gives
                            // yyyyMMdd, and take(6) keeps yyyyMM as the year-month key.
                            viewModel.getCustomerCampaignsByYearMonth(date.replace("-", "").take(6))
                        }
                    }
                }
            }
    
            // Case 6 runs once per loading round of the information status. The do-while(false)
            // exists only so the labeled break can skip checkUpdateLessonSchedule when a new
            // notice is found.
            6 -> {
                val status = viewModel.informationStatus.value
                val newsList = arg as List<DataInformation>?
                if (status == LoadStatus.Loading) {
                    hasNewInformation@ do {
                        if (newsList != null) {
                            val now = LocalDate.now()
                            for (information in newsList) {
                                // The formatter is rebuilt from a string resource for each notice;
                                // a deliveryStartAt that is missing or does not match that resource
                                // pattern is skipped.
                                val dateTimeFormatter = DateTimeFormatter.ofPattern(viewModel.getStringResource(R.string.parts_information_new_start_at_date_format))
                                val startAt = try { LocalDate.parse(information.deliveryStartAt ?: continue, dateTimeFormatter) } catch (e: DateTimeParseException) { continue }
                                // until counts whole days from startAt to today. A start 6 days
                                // back gives 6 and counts as new; 7 days back gives 7 and does
                                // not. A future start gives a negative number, which also passes.
                                // Notices with a customerNoticeArticle never count.
                                if (startAt.until(now, ChronoUnit.DAYS) < 7 && information.customerNoticeArticle == null) {
                                    homeFragment.binding?.achievementBadge?.visibility = View.VISIBLE
                                    viewModel.informationStatus.value = LoadStatus.Loaded
                                    // 7日以内に新規お知らせがあった場合は次のチェックに行かず終了
                                    break@hasNewInformation
                                }
                            }
                        }
                        // Reached when the list is null or no notice qualifies. The information
                        // status stays Loading in that case.
                        viewModel.checkUpdateLessonSchedule()
                    } while (false)
                }
            }
            
            else -> {
                // The else branch handles the additional terms status. Disagree while at home
                // opens the privacy policy screen.
                val termsStatus = arg as TermsAgreeStatus?
                if (termsStatus == TermsAgreeStatus.Disagree && homeFragment.isAtHome) {
                    homeFragment.findNavController().navigate(R.id.action_homeFragment_to_privacyPolicyFragment)
                }
                else if (termsStatus == TermsAgreeStatus.None) {
                    // None returns before the reset below, so a None value never causes another
                    // write to additionalTermsAgreeStatus.
                    return
                }
                // Agree, null, or Disagree while away from home also end up here and are reset to
                // None.
                viewModel.additionalTermsAgreeStatus.value = TermsAgreeStatus.None
            }
            
        }
    }
}

// 満員の開始済みレッスンには参加できないため、LIVEボタンは無効のままにします
private fun showLessonStartNotification(homeFragment: HomeFragment) = homeFragment.setButtonsEnabled(false)
