/*
 * Drives the home screen's reaction to several view-model results through one Observer class,
 * whose constructor argument kind picks what it does. Each kind expects one payload type: comment
 * lists, tutorial data, achievement view history, customer data, a suspension pair, the
 * next-lesson text, information lists, a terms status or a Boolean flag. The view model's
 * popupLoadStatus, achievementLoadStatus and informationLoadStatus act as gates: most branches act
 * only while their status is Loading, and mark it Loaded when done. Some branches start follow-up
 * requests instead, so one load can pass through several chained results before its status is
 * marked Loaded.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.PlanType
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TosViewType
import com.mibenex.memberapp.common.TutorialType
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity
import com.mibenex.memberapp.model.message.CurvesComment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel
import com.mibenex.memberapp.viewmodel.getMonthlyGoalComment
import com.mibenex.memberapp.viewmodel.getResultBoardsUpdateCount
import com.mibenex.memberapp.viewmodel.insertAchievementViewHistory
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit
import com.mibenex.memberapp.viewmodel.getMonthlyGoalComment
import com.mibenex.memberapp.viewmodel.getResultBoardsUpdateCount
import com.mibenex.memberapp.viewmodel.insertAchievementViewHistory

/**
 * Each instance must observe a LiveData whose value matches the cast used in its kind branch; any
 * other payload type makes the cast throw ClassCastException.
 */
class HomeFragmentObserver2(
    val viewModel: FragmentHomeViewModel,
    val homeFragment: HomeFragment,
    val kind: Int
) : Observer<Any?> {

    /**
     * Takes the same arguments with the fragment first and passes them to the primary constructor
     * in its order.
     */
    constructor(homeFragment: HomeFragment, viewModel: FragmentHomeViewModel, kind: Int) :
            this(viewModel, homeFragment, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        // Kinds 0 to 7 have their own branches; any other kind treats the payload as a nullable
        // Boolean flag for new information.
        when (kind) {
            0 -> {
                val comments = data as List<CurvesComment>?
                if (viewModel.popupLoadStatus.value == LoadStatus.Loading && homeFragment.isAtHome) {
                    if (!comments.isNullOrEmpty()) {
                        // The status is marked Loaded before navigating, so a repeated emission no
                        // longer passes the Loading check above.
                        homeFragment.viewModel.popupLoadStatus.setValue(LoadStatus.Loaded)
                        val controller = homeFragment.findNavController()
                        val id = comments[0].id
                        val comment = comments[0].comment
                        val map = HashMap<String, Any>()
                        // A null id or comment throws IllegalArgumentException, so no navigation
                        // happens with a missing argument.
                        if (id == null) {
                            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                        }
                        map["id"] = id
                        if (comment == null) {
                            throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
                        }
                        map["comment"] = comment
                        val bundle = Bundle()
                        // Both keys were just put into the map, so both values always reach the
                        // bundle as strings.
                        if (map.containsKey("id")) {
                            bundle.putString("id", map["id"] as String?)
                        }
                        if (map.containsKey("comment")) {
                            bundle.putString("comment", map["comment"] as String?)
                        }
                        controller.navigate(R.id.action_homeFragment_to_curvesCommentFragment, bundle)
                    } else {
                        // With no comment, the Achievement tutorial data is requested only when
                        // the play day count is 4 or more; at 3 nothing is requested and the popup
                        // stays Loading. A null binding, customer or count makes the !! throw.
                        val playDayCount = homeFragment.binding?.application?.customer?.playDayCount
                        if (playDayCount!! >= 4) {
                            val model = homeFragment.viewModel
                            val customerId = homeFragment.applicationContext.customer?.id
                            model.getTutorialData(customerId!!, TutorialType.Achievement)
                        }
                    }
                }
            }
            1 -> {
                val entity = data as TutorialDataEntity?
                if (viewModel.popupLoadStatus.value == LoadStatus.Loading) {
                    // The popup is marked Loaded whatever the entity holds; only a null entity
                    // makes the invite view visible.
                    viewModel.popupLoadStatus.setValue(LoadStatus.Loaded)
                    if (entity == null) {
                        homeFragment.binding?.newInviteAchievement?.inviteAchievement?.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                val entity = data as AchievementViewHistoryEntity?
                if (viewModel.achievementLoadStatus.value == LoadStatus.Loading) {
                    if (entity != null) {
                        // A history that still shows new keeps the badge visible and falls through
                        // to mark the load as done.
                        if (entity.showsNew) {
                            homeFragment.binding?.newBadge?.visibility = View.VISIBLE
                        } else {
                            val zoneOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())
                            val lastViewDate = Instant.ofEpochMilli(entity.lastViewAt).atZone(zoneOffset).toLocalDate()
                            // TemporalAdjusters.next always moves forward: a Wednesday view maps
                            // to the Monday five days later, a Monday view to the Monday seven
                            // days later.
                            val nextMondayDate = lastViewDate.with(org.threeten.bp.temporal.TemporalAdjusters.next(DayOfWeek.MONDAY))
                            // A new week has started since the last view: fetch the result board update count
                            if ((nextMondayDate.compareTo(LocalDate.now()) == 0 || nextMondayDate.isBefore(LocalDate.now()))
                                && lastViewDate.isBefore(LocalDate.now())
                            ) {
                                val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
                                val lastViewDateTime = Instant.ofEpochMilli(entity.lastViewAt).atZone(offset).toLocalDateTime()
                                // If c.formatWith returns null for the last view time, the current
                                // local time formatted the same way is used instead.
                                var lastReadAt: String? = com.google.crypto.tink.c.formatWith(lastViewDateTime, "yyyy-MM-dd HH:mm:ss")
                                if (lastReadAt == null) {
                                    val now: String? = com.google.crypto.tink.c.formatWith(LocalDateTime.now(), "yyyy-MM-dd HH:mm:ss")
                                    lastReadAt = now.toString()
                                }
                                viewModel.getResultBoardsUpdateCount(lastReadAt)
                                // Returns without marking achievementLoadStatus Loaded, so it
                                // stays Loading after the update count request.
                                return
                            }
                        }
                        // Reached when the history shows new or no new week has begun since the
                        // last view.
                        viewModel.achievementLoadStatus.setValue(LoadStatus.Loaded)
                    } else {
                        // With no history yet, a record is stored with the current time and
                        // showsNew true, and the badge is shown. achievementLoadStatus is left
                        // Loading here, and nothing happens if there is no customer id.
                        if (homeFragment.applicationContext.customer?.id != null) {
                            val nowMillis = com.google.crypto.tink.c.toEpochMillis(LocalDateTime.now())
                            val customerId = homeFragment.applicationContext.customer?.id
                            val historyEntity = AchievementViewHistoryEntity(customerId!!, nowMillis, true)
                            homeFragment.scope.launch { viewModel.insertAchievementViewHistory(historyEntity) }
                            homeFragment.binding?.newBadge?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            3 -> {
                val dataCustomer = data as DataCustomer
                val pref: CurvesSharedPref
                val type: PlanType
                // Plan mapping: ouchiStatus 1 with useOffline gives StorePlan, 0 with useOffline
                // gives DoublePlan, and every other case gives HousePlan, including 0 without
                // useOffline and 1 without it.
                if (dataCustomer.customer.ouchiStatus != 0 || dataCustomer.customer.useOffline) {
                    if (dataCustomer.customer.ouchiStatus == 1 && dataCustomer.customer.useOffline) {
                        pref = homeFragment.pref
                        type = PlanType.StorePlan
                    } else if (dataCustomer.customer.ouchiStatus == 0 && dataCustomer.customer.useOffline) {
                        pref = homeFragment.pref
                        type = PlanType.DoublePlan
                    } else {
                        pref = homeFragment.pref
                        type = PlanType.HousePlan
                    }
                } else {
                    pref = homeFragment.pref
                    type = PlanType.HousePlan
                }
                pref.planType = type.rawValue
                // When ouchiStatus is 0, only a comment request is made: the curves comment if the
                // monthly goal action was viewed, otherwise the monthly goal comment.
                if (dataCustomer.customer.ouchiStatus == 0) {
                    if (dataCustomer.customer.curvesCommentMonthlyGoalAction?.viewed == true) {
                        homeFragment.viewModel.getCurvesComment()
                    } else {
                        val model = homeFragment.viewModel
                        // thisDateAt is read before it is replaced with this response's value
                        // further down, so the target month comes from the previously stored date.
                        // An empty string is sent if that date is null or either conversion
                        // returns null.
                        val thisDateAt = homeFragment.applicationContext.thisDateAt
                        val targetYm = thisDateAt
                            ?.let { com.google.crypto.tink.c.parseIsoDateTime(it) }
                            ?.let { com.google.crypto.tink.c.formatWith(it, viewModel.getStringResource(R.string.format_yyyyMM)) }
                            ?: ""
                        model.getMonthlyGoalComment(targetYm)
                    }
                } else {
                    // informationLoadStatus is set to Loading before the request, so handlers
                    // gated on it will act on the result. The customer id still comes from the
                    // earlier stored customer, and the !! throws if it is null.
                    viewModel.informationLoadStatus.setValue(LoadStatus.Loading)
                    viewModel.getInformationList(InformationSource.ADMIN, 1)
                    val customerId = homeFragment.applicationContext.customer?.id
                    viewModel.getAchievementViewHistory(customerId!!)
                }
                // The new customer data is stored only after the follow-up requests above have
                // been issued.
                homeFragment.applicationContext.customer = dataCustomer.customer
                homeFragment.applicationContext.thisDateAt = dataCustomer.thisDateAt
                homeFragment.applicationContext.stampedFirstYyyymm = dataCustomer.stampedFirstYyyymm
                homeFragment.pref.highTouched = false
            }
            4 -> {
                val pair = data as Pair<Boolean, RiyouKubun>?
                if (pair != null) {
                    val binding = homeFragment.binding
                    if (binding != null) {
                        // A true first value disables five menu buttons and shows the suspended
                        // panel. RiyouKubun10 and RiyouKubun30 show text_10, RiyouKubun20 shows
                        // text_20, both centered with the supplement hidden.
                        if (pair.first) {
                            // Suspended account: lock the menu and show the notice
                            binding.reserveButton.isEnabled = false
                            binding.workoutButton.isEnabled = false
                            binding.resultButton.isEnabled = false
                            binding.informationButton.isEnabled = false
                            binding.achievementButton.isEnabled = false
                            binding.suspendedAccount.root.visibility = View.VISIBLE
                            val riyouKubun = pair.second
                            val messageText: TextView
                            val message: String
                            if (riyouKubun == RiyouKubun.RiyouKubun10 || riyouKubun == RiyouKubun.RiyouKubun30) {
                                messageText = binding.suspendedAccount.messageText
                                message = viewModel.getStringResource(R.string.parts_home_suspended_account_text_10)
                            } else {
                                // Any other RiyouKubun shows the generic text, left-aligned with
                                // the supplement visible, and returns early.
                                if (riyouKubun != RiyouKubun.RiyouKubun20) {
                                    binding.suspendedAccount.messageText.text =
                                        viewModel.getStringResource(R.string.parts_home_suspended_account_text)
                                    binding.suspendedAccount.supplementView.visibility = View.VISIBLE
                                    binding.suspendedAccount.messageText.gravity = Gravity.LEFT
                                    return
                                }
                                messageText = binding.suspendedAccount.messageText
                                message = viewModel.getStringResource(R.string.parts_home_suspended_account_text_20)
                            }
                            messageText.text = message
                            binding.suspendedAccount.messageText.gravity = Gravity.CENTER
                            binding.suspendedAccount.supplementView.visibility = View.GONE
                        } else if (homeFragment.reloadPending) {
                            // The flag is cleared before refreshing, so one pending reload
                            // triggers one refresh; the buttons are left as they are in this path.
                            homeFragment.reloadPending = false
                            homeFragment.viewModel.refreshHome()
                        } else {
                            // The workout button is not set here; buttonDateLimit is called with
                            // pref.canWorkout instead.
                            binding.reserveButton.isEnabled = true
                            binding.resultButton.isEnabled = true
                            binding.informationButton.isEnabled = true
                            binding.achievementButton.isEnabled = true
                            val canWorkout = homeFragment.pref.canWorkout
                            homeFragment.buttonDateLimit(canWorkout)
                            binding.suspendedAccount.root.visibility = View.GONE
                        }
                    }
                }
            }
            5 -> {
                // A null text shows the no-lesson string instead of the last lesson shown.
                val reserveText = data as String?
                reserveText?.let {
                    homeFragment.binding?.nextLessonText?.text = it
                } ?: run {
                    homeFragment.binding?.nextLessonText?.text = viewModel.getStringResource(R.string.home_no_lesson)
                }
            }
            6 -> {
                val informationList = data as List<DataInformation>?
                if (viewModel.informationLoadStatus.value == LoadStatus.Loading) {
                    if (informationList != null) {
                        val today = LocalDate.now()
                        for (information in informationList) {
                            // The formatter is rebuilt from the string resource for every item.
                            val formatter = DateTimeFormatter.ofPattern(
                                viewModel.getStringResource(R.string.parts_information_new_start_at_date_format)
                            )
                            // A missing start date, or one that does not match the format string, is skipped.
                            val startDate = try { LocalDate.parse(information.deliveryStartAt ?: continue, formatter) } catch (e: DateTimeParseException) { continue }
                            // Information delivered within the last week and without an article counts as new
                            if (startDate.until(today, ChronoUnit.DAYS) < 7L && information.customerNoticeArticle == null) {
                                homeFragment.binding?.newBadge?.visibility = View.VISIBLE
                                viewModel.informationLoadStatus.setValue(LoadStatus.Loaded)
                                return
                            }
                        }
                    }
                    // When the list is null or has no new item, the shop list is requested next
                    // and informationLoadStatus stays Loading.
                    viewModel.getInformationList(InformationSource.SHOP, 1)
                }
            }
            7 -> {
                val status = data as TermsAgreeStatus?
                when (status) {
                    TermsAgreeStatus.Agree -> {
                        homeFragment.scope.launch {
                            homeFragment.homeViewModel.requestAgreeTos()
                        }
                    }
                    // Disagree opens the terms screen for agreement only while the fragment is at
                    // home; otherwise the status is still reset below.
                    TermsAgreeStatus.Disagree -> if (homeFragment.isAtHome) {
                        val controller = androidx.navigation.fragment.NavHostFragment.findNavController(homeFragment)
                        val agreement = TosViewType.Agreement
                        controller.navigate(ActionHomeFragmentToTosFragment(agreement, null))
                    }
                    // Returning on None means the reset below runs only after Agree, Disagree or
                    // null, so a None emission never sets None again.
                    TermsAgreeStatus.None -> return
                    else -> {}
                }
                // Resetting to None keeps a replayed status from requesting agreement or
                // navigating a second time.
                viewModel.termsAgreeStatus.setValue(TermsAgreeStatus.None)
            }
            else -> {
                val hasNew = data as Boolean?
                if (viewModel.informationLoadStatus.value == LoadStatus.Loading) {
                    // The status is marked Loaded before the flag is read. A null flag while
                    // loading makes the !! throw after that.
                    viewModel.informationLoadStatus.setValue(LoadStatus.Loaded)
                    if (hasNew!!) {
                        homeFragment.binding?.newBadge?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
