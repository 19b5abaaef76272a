/*
 * Routes callbacks from many screens through one class. Each constructor records a kind number and
 * the object to act on. The LiveData observer, predicate and tab-title methods then branch on kind
 * and cast target back to the type that kind was built from. A router is built around one screen,
 * binding, view model or value, and then registered wherever one of the implemented interfaces is
 * needed. Most screen-specific behaviour sits in onChanged: storing loaded data, enabling
 * controls, showing dialogs or navigating.
 */
package com.mibenex.memberapp.fragment.lesson

import kotlinx.coroutines.launch
import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ClearDialogFlagListener as AlertDialogShowListener
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.DataInformationArticles
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.AchievementPopupStatus
import com.mibenex.memberapp.common.AchievementSearchCondition
import com.mibenex.memberapp.common.AchievementSearchType
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.common.PageType
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.databinding.ActivityMemberBinding
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.databinding.SettingsBaseBinding
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.extension.DateExtension
import com.mibenex.memberapp.fragment.main.AchievementIntroductionDismissListener as AchievementDoLikeDismissListener
import com.mibenex.memberapp.fragment.main.AchievementSearchDismissListener as AchievementGuidanceDismissListener
import com.mibenex.memberapp.fragment.main.AchievementTutorialSearchConditionDialogFragment as AchievementGuidanceViewDialogFragment
import com.mibenex.memberapp.fragment.main.AchievementIntroductionDoLikeDialogFragment
import com.mibenex.memberapp.fragment.main.AchievementIntroductionSearchDialogFragment
import com.mibenex.memberapp.fragment.main.AchievementSearchDialogListener as AchievementSearchDismissListener
import com.mibenex.memberapp.fragment.main.AchievementTabEveryoneFragment
import com.mibenex.memberapp.fragment.main.ChangePersonalInformationFragment
import com.mibenex.memberapp.fragment.main.CommunicationSpeedCheckFragment
import com.mibenex.memberapp.fragment.main.ConfirmPasswordDialogFragment
import com.mibenex.memberapp.fragment.main.ConfirmThemeDialogFragment
import com.mibenex.memberapp.fragment.main.InformationListFragment
import com.mibenex.memberapp.fragment.main.LogoutDialogFragment
import com.mibenex.memberapp.fragment.main.MeasurementGraphFragment
import com.mibenex.memberapp.fragment.main.MonthlyGoalCommentFragment
import com.mibenex.memberapp.fragment.main.DialogClickHandler as PrivacyPolicyDialogOkListener
import com.mibenex.memberapp.fragment.main.PrivacyPolicyFragment
import com.mibenex.memberapp.fragment.main.RecordedVideo15ListFragment
import com.mibenex.memberapp.fragment.main.SelectThemeFragment
import com.mibenex.memberapp.fragment.main.StartUpProgramFragment
import com.mibenex.memberapp.fragment.main.StretchFragment
import com.mibenex.memberapp.fragment.main.UpdatePasswordFragment
import com.mibenex.memberapp.fragment.main.UpdatePasswordConfirmDismissListener
import com.mibenex.memberapp.fragment.main.ExerciseTeachingMaterialUpdatedAtComparator
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentSelectThemeViewModel

import jp.melrovio.streaksplayer.util.STRPredicate

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

// Shared callback for several screens; kind selects which target and handling apply.
class CallbackRouter : jp.melrovio.streaksplayer.imaad.AdManager.AdManagerCallback,  STRPredicate<Any?>, TabLayoutMediator.TabConfigurationStrategy, Observer<Any?>
{
    /**
     * Set once by the constructor that was called. onChanged and test branch on it, so it must
     * match the runtime type of target.
     */
    val kind: Int
    /**
     * Held as Any, so every handler casts it back to the type its kind implies. If kind and target
     * disagree, the cast throws ClassCastException.
     */
    val target: Any
    /** The ad playback controller an ad manager's callback reaches (kind 16). */
    @JvmField var adPlaybackCallback: Any? = null
    /**
     * Kotlin picks the overload from the argument's static type. For example, an argument typed
     * STRPredicate selects kind 18, and only arguments that fit no more specific overload reach
     * the Any overload, which gives kind 17.
     */
    constructor(fragment: InformationListFragment) { kind = 4 ; target = fragment }
    constructor(fragment: CommunicationSpeedCheckFragment) { kind = 3 ; target = fragment }
    constructor(fragment: AchievementTabEveryoneFragment) { kind = 2 ; target = fragment }
    constructor(binding: SettingsBaseBinding) { kind = 0 ; target = binding }
    /**
     * Kind 16 keeps the controller both as target and in adPlaybackCallback, so the same instance
     * is reachable through either field.
     */
    constructor(source: jp.melrovio.streaksplayer.imaad.AdPlaybackController) { kind = 16 ; target = source ; adPlaybackCallback = source }
    /**
     * Kind 18 wraps another predicate, and test returns the opposite of that predicate's result.
     */
    constructor(predicate: STRPredicate<Any?>) { kind = 18 ; target = predicate }
    constructor(binding: ActivityMemberBinding) { kind = 1 ; target = binding }
    constructor(binding: TutorialPagerBinding) { kind = 15 ; target = binding }
    constructor(fragment: LogoutDialogFragment) { kind = 5 ; target = fragment }
    constructor(fragment: MeasurementGraphFragment) { kind = 6 ; target = fragment }
    constructor(fragment: MonthlyGoalCommentFragment) { kind = 7 ; target = fragment }
    constructor(fragment: PrivacyPolicyFragment) { kind = 8 ; target = fragment }
    constructor(fragment: RecordedVideo15ListFragment) { kind = 9 ; target = fragment }
    constructor(viewModel: FragmentSelectThemeViewModel) { kind = 10 ; target = viewModel }
    constructor(fragment: SelectThemeFragment) { kind = 11 ; target = fragment }
    constructor(fragment: StartUpProgramFragment) { kind = 12 ; target = fragment }
    constructor(fragment: StretchFragment) { kind = 13 ; target = fragment }
    constructor(fragment: UpdatePasswordFragment) { kind = 14 ; target = fragment }
    /**
     * Catch-all overload, kind 17. The value is matched later in test by equality.
     */
    constructor(value: Any) { kind = 17 ; target = value }
    /**
     * Kind 17 matches by equality with the wrapped value. Every other kind negates the wrapped
     * predicate, so for those target must be an STRPredicate.
     */
    override fun test(value: Any?): Boolean =
        when (kind) {
            // Uses the equals of target. For example, a router built from "A" returns true for "A"
            // and false for null, because target itself is non-null.
            17 -> target == value
            else -> !(target as STRPredicate<Any?>).test(value)
        }
    /**
     * Called by TabLayoutMediator for each tab. Positions 0 to 2 get body composition, body size
     * and body weight titles from the fragment's resources. Any other position returns early, so
     * setText is skipped and that tab keeps its current text.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> (target as MeasurementGraphFragment).getString(R.string.measurement_graph_body_composition)
                1 -> (target as MeasurementGraphFragment).getString(R.string.measurement_graph_body_size)
                2 -> (target as MeasurementGraphFragment).getString(R.string.measurement_graph_body_weight)
                else -> return
            }
        )
    }
    /**
     * Receives LiveData values for every kind and casts value to the type that kind's source
     * emits. Kind 15 is handled by the final branch, which enables the tutorial pager's right
     * arrow.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 only reacts to true, enabling the title button's icon. False leaves the
            // current enabled state untouched, so this branch never disables it.
            0 -> if (value as Boolean) (target as SettingsBaseBinding).titleButton.apngIcon.isEnabled = true
            // Kind 1 copies the observed string into the input field as editable text. A null
            // value is allowed by the nullable cast.
            1 -> (target as ActivityMemberBinding).inputField.setText((value as String?), TextView.BufferType.EDITABLE)
            2 -> {
                val fragment = (target as AchievementTabEveryoneFragment)
                val count = (value as Int)
                // Kind 2: value is a count that drives the popup sequence. A count of 3 or more
                // ends the popups at once unless the fragment was opened from a lesson. A
                // lesson-sourced count of 3 or more falls through to the lower branches.
                if (count >= 3 && fragment.transitionSource.rawValue != AchievementTransitionSource.Lesson.rawValue) {
                    fragment.popupStatus = AchievementPopupStatus.AllFinish
                    fragment.stopPopupTimer()
                } else {
                    // Counts of 1 or 2 before any popup has run restart the popup timer with a 100
                    // ms delay. The timer is stopped first so the new delay takes effect.
                    if (count in 1..2 && (fragment.popupStatus == AchievementPopupStatus.Init)) {
                        fragment.popupDelay = 100L
                        fragment.stopPopupTimer()
                        fragment.startPopupTimer()
                    }
                    if (fragment.popupStatus == AchievementPopupStatus.FirstFinish) {
                        if (fragment.getOwnCustomer()?.customerType == CustomerType.General.rawValue) {
                            when (count) {
                                0 -> {
                                    if (!fragment.getOwnCustomer()?.registeredAt.isNullOrEmpty()) {
                                        fragment.isGuidanceShown = true
                                        // Age and result filters are reset to their "all" values
                                        // before the history filter is chosen. Each assignment is
                                        // guarded so the LiveData is only set when the value
                                        // actually differs.
                                        if (fragment.viewModel.ageCondition.value != AchievementSearchCondition.AgeAll) {
                                            fragment.viewModel.ageCondition.value = AchievementSearchCondition.AgeAll
                                        }
                                        if (fragment.viewModel.resultCondition.value != AchievementSearchCondition.ResultAll) {
                                            fragment.viewModel.resultCondition.value = AchievementSearchCondition.ResultAll
                                        }

                                        //履歴をセットする
                                        val registeredAt = fragment.getOwnCustomer()?.registeredAt?.let { com.google.crypto.tink.c.toLocalDate(it) }
                                        val nowAt = LocalDate.now()
                                        // Whole months from the registration date to today, with
                                        // any partial month dropped. For example, 14 months and 20
                                        // days gives 14.
                                        val historyMonth = registeredAt!!.until(nowAt, ChronoUnit.MONTHS).toInt()

                                        // Stays HistoryAll only when historyMonth matches no range
                                        // below, which happens only for a negative value (a
                                        // registration date after today). In that case
                                        // historyCondition is also left unchanged.
                                        var searchCondition: AchievementSearchCondition = AchievementSearchCondition.HistoryAll

                                        // Labels indexed 0 to 6 in step with the month ranges
                                        // below, so the array needs at least seven entries.
                                        val historyStr = fragment.resources.getStringArray(R.array.achievement_search_dialog_history)

                                        // Buckets the months into ranges. For example, 14 falls in
                                        // 12..35, giving ThreeYear and the label at index 3. A
                                        // value of 130 reaches the final branch and gives
                                        // TenYearOver with index 6.
                                        when (historyMonth) {
                                            in 0..2 -> {
                                                searchCondition = AchievementSearchCondition.ThreeMonthLess
                                                fragment.historyCondition = historyStr[0]
                                            }
                                            in 3..5 -> {
                                                searchCondition = AchievementSearchCondition.HalfYear
                                                fragment.historyCondition = historyStr[1]
                                            }
                                            in 6..11 -> {
                                                searchCondition = AchievementSearchCondition.OneYear
                                                fragment.historyCondition = historyStr[2]
                                            }
                                            in 12..35 -> {
                                                searchCondition = AchievementSearchCondition.ThreeYear
                                                fragment.historyCondition = historyStr[3]
                                            }
                                            in 36..59 -> {
                                                searchCondition = AchievementSearchCondition.FiveYear
                                                fragment.historyCondition = historyStr[4]
                                            }
                                            in 60..119 -> {
                                                searchCondition = AchievementSearchCondition.TenYear
                                                fragment.historyCondition = historyStr[5]
                                            }
                                            else -> if (historyMonth >= 120) {
                                                searchCondition = AchievementSearchCondition.TenYearOver
                                                fragment.historyCondition = historyStr[6]
                                            }
                                        }
                                        // The converted condition goes to the dismiss listener.
                                        // The dialog itself only receives the label text chosen
                                        // above.
                                        AchievementSearchCondition.convert(AchievementSearchType.History, searchCondition.rawValue).let { condition ->
                                            AchievementGuidanceViewDialogFragment().let {
                                                it.setCondition(fragment.historyCondition)
                                                it.setOnDismissListener(AchievementGuidanceDismissListener(fragment, condition))
                                                it.show(fragment.parentFragmentManager, "AchievementGuidanceViewDialogFragment")
                                            }
                                        }
                                    } else {
                                        fragment.showFinishPopup()
                                    }
                                }
                                1 -> {
                                    // Count 1 shows the do-like introduction. Its dismiss listener
                                    // receives the fragment so the sequence can continue from
                                    // there.
                                    AchievementIntroductionDoLikeDialogFragment().let {
                                        it.setOnDismissListener(AchievementDoLikeDismissListener(fragment))
                                        it.show(fragment.parentFragmentManager, "AchievementConfirmSubmitDialogFragment")
                                    }
                                }
                                2 -> {
                                    // Count 2 shows the search introduction, using the same
                                    // fragment tag as the count 1 dialog.
                                    AchievementIntroductionSearchDialogFragment().let {
                                        it.setOnDismissListener(AchievementSearchDismissListener(fragment))
                                        it.show(fragment.parentFragmentManager, "AchievementConfirmSubmitDialogFragment")
                                    }
                                }
                                else -> {
                                    if (fragment.transitionSource.rawValue != AchievementTransitionSource.Lesson.rawValue) {
                                        fragment.popupStatus = AchievementPopupStatus.AllFinish
                                        fragment.stopPopupTimer()
                                    } else {
                                        fragment.showFinishPopup()
                                    }
                                }
                            }
                        } else {
                            // The timer is stopped before the status is set to AllFinish.
                            fragment.stopPopupTimer()
                            fragment.popupStatus = AchievementPopupStatus.AllFinish
                        }
                    }
                }
            }
            3 -> {
                // Kind 3: a level of 1 or more navigates to the level screen with the level in the
                // "level" argument. Zero or below navigates to the error screen with a fixed
                // reason string.
                if ((value as Int) >= 1) {
                    (target as CommunicationSpeedCheckFragment).findNavController().navigate(
                        R.id.action_communicationSpeedCheckFragment_to_communicationSpeedLevelFragment,
                        bundleOf("level" to value)
                    )
                }
                else {
                    (target as CommunicationSpeedCheckFragment).findNavController().navigate(
                        R.id.action_communicationSpeedCheckFragment_to_communicationSpeedCheckErrorFragment,
                        bundleOf("reason" to (target as CommunicationSpeedCheckFragment).getString(R.string.communication_speed_bubble_error))
                    )
                }
            }
            4 -> {
                val fragment = (target as InformationListFragment)
                // Kind 4: a null articles value leaves the adapter untouched.
                val articles = (value as DataInformationArticles?)
                if (articles != null) {
                    // The adapter's pager is updated before the list, so it reflects the page just
                    // received.
                    fragment.informationAdapter.pager = articles.pager
                    // Pages after the first are appended to a new list built from currentList.
                    // Page 1 or lower replaces the whole list, so a refresh drops older pages.
                    if (articles.pager.page > 1) {
                        val list = fragment.informationAdapter.currentList.toMutableList()
                        articles.notices.forEach {list.add(it)}
                        fragment.informationAdapter.submitList(list)
                    } else {
                        fragment.informationAdapter.submitList(articles.notices)
                    }
                }
            }
            5 -> {
                // Kind 5: only a true value logs out. It deletes all notifications through the
                // target fragment's activity, opens MainActivity, then dismisses this dialog.
                // False does nothing.
                if (value as Boolean) {
                    (target as LogoutDialogFragment).targetFragment.let {
                        (it as ChangePersonalInformationFragment).baseActivity.deleteNotification(NotificationType.AllDelete)
                        (target as LogoutDialogFragment).startActivity(
                            Intent((target as LogoutDialogFragment).context, MainActivity::class.java)
                        )
                        (target as LogoutDialogFragment).dismiss()
                    }
                }
            }
            // Kind 7 stores the customer and its date in the application object before navigating
            // home, so the home screen can read them.
            7 -> {
                (value as DataCustomer).let {
                    ((target as MonthlyGoalCommentFragment).activity?.application as CurvesApplication)
                        .let { application ->
                            application.customerDataModel = it.customer
                            application.thisDateAt = it.thisDateAt
                        }
                }
                (target as MonthlyGoalCommentFragment).findNavController().navigate(R.id.action_monthlyGoalCommentFragment_to_homeFragment, null)
            }
            8 -> {
                // Kind 8: any status other than Agree, including null, is ignored.
                if ((value as TermsAgreeStatus?) == TermsAgreeStatus.Agree) {
                    (target as PrivacyPolicyFragment).let { frg ->
                        val firstLoginDate = frg.appContext.customerDataModel?.firstLoginAt?.let { com.google.crypto.tink.c.toLocalDate(it) }
                        // Within the first-login period a non-cancelable notice is shown.
                        // Otherwise the app navigates straight home.
                        if (DateExtension.isWithinFirstLoginPeriod(firstLoginDate!!)) {
                            AlertDialog.Builder(frg.baseActivity).let { b ->
                                b.setCancelable(false)
                                b.setMessage(frg.getString(R.string.first_login_dialog_message))
                                b.setPositiveButton(frg.getString(R.string.dialog_ok), PrivacyPolicyDialogOkListener(frg))
                                // FLAG_NOT_FOCUSABLE is set before show, and the activity's
                                // systemUiVisibility is copied to the dialog, so opening it keeps
                                // the activity's system bar state. The show listener receives both
                                // dialog and fragment.
                                b.create().also { d ->
                                    d.window?.setFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    )
                                    frg.baseActivity.window?.decorView?.systemUiVisibility?.let {
                                        d.window?.decorView?.systemUiVisibility = it
                                    }
                                    d.setOnShowListener(AlertDialogShowListener(d, frg))
                                    val displayMetrics = d.context.resources.displayMetrics
                                    val params = d.window?.attributes
                                    // Dialog width is 60% of the screen width. For example, 1080
                                    // px gives 648 px.
                                    params?.width = (displayMetrics.widthPixels * 0.6).toInt()
                                    d.window?.attributes = params
                                    // The message view and positive button are resized after show
                                    // because an AlertDialog's buttons exist only once it has been
                                    // created and shown.
                                    d.show()
                                    (d.findViewById<View>(android.R.id.message) as? TextView)?.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        frg.resources.getDimension(R.dimen.common_back_button_text_max_size)
                                    )
                                    // The positive button is stretched to full width and centered,
                                    // with the same text size as the message.
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).let {
                                        it.gravity = Gravity.CENTER
                                        d.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            frg.resources.getDimension(R.dimen.common_back_button_text_max_size)
                                        )
                                        d.getButton(DialogInterface.BUTTON_POSITIVE).layoutParams = it
                                    }
                                }
                            }
                        } else {
                            frg.findNavController().navigate(R.id.action_privacyPolicyFragment_to_homeFragment, null)
                        }
                    }
                }
            }
            9 -> {
                (target as RecordedVideo15ListFragment).let { tgt ->
                    tgt.videos.clear()
                    // Kind 9 replaces the fragment's videos with the newly loaded materials before
                    // picking which ones the buttons display.
                    tgt.videos.addAll((value as ExerciseMaterials).exerciseTeachingMaterials as MutableList<ExerciseTeachingMaterialModel>)
                    tgt.binding.let { binding ->
                        val buttonItems = arrayOf<View>(
                            binding.stepOne.root,
                            binding.stepTwo.root,
                            binding.stepThree.root
                        )
                        // Materials are sorted by the updated-at comparator, so for each slot
                        // lastOrNull picks the last match in that order. For example, if two
                        // materials have displayPosition 2, the one sorted later fills the second
                        // button.
                        val sortedMaterials = tgt.videos.sortedWith(ExerciseTeachingMaterialUpdatedAtComparator())
                        var displayPosition = 1
                        // Slots are walked in order with displayPosition 1, 2 and 3. A slot with
                        // no matching material keeps its current visibility and click handling.
                        for (v in buttonItems) {
                            val model = try {
                                sortedMaterials.lastOrNull { it.displayPosition == displayPosition }
                            }
                            catch (e: IndexOutOfBoundsException) {
                                v.visibility = View.INVISIBLE
                                continue
                            }
                            if (model != null) {
                                v.visibility = View.VISIBLE
                                v.isEnabled = true
                                DataBindingUtil.getBinding<OutlineCardBinding>(v)?.let { b ->
                                    if (model.name.length <= 8) { b.outlineText.maxLines = 1 }
                                    if (model.description.length <= 8) { b.label.maxLines = 1 }
                                    // Thumbnails load in the fragment's coroutine scope, so the
                                    // loop does not wait for them.
                                    tgt.coroutineScope.launch { tgt.loadThumbnail(model, b) }
                                }
                                // The listener receives all three buttons along with the chosen
                                // material.
                                v.setOnClickListener(LessonItemClickListener(buttonItems, tgt, model))
                            }
                            displayPosition++
                        }
                    }
                }
            }
            10 -> {
                // Kind 10: only a Loaded status triggers getOwmCustomer. Null and other statuses
                // are ignored.
                if ((value as LoadStatus?) == LoadStatus.Loaded) (target as FragmentSelectThemeViewModel).let { vm ->
                    vm.getOwmCustomer()
                }
            }
            11 -> {
                (value as DataCustomer?)?.let {
                    ((target as SelectThemeFragment).activity?.application as CurvesApplication)
                        .let { application ->
                            application.customerDataModel = it.customer
                            application.thisDateAt = it.thisDateAt
                        }
                    // Kind 11: the confirm dialog is shown only after the customer and date are
                    // stored. A null value skips both steps.
                    ConfirmThemeDialogFragment().show((target as SelectThemeFragment).parentFragmentManager, "ConfirmThemeDialogFragment")
                }
            }
            // Kind 12: a null page type is ignored. Otherwise the buttons are set up in a
            // coroutine for that type.
            12 -> {(target as StartUpProgramFragment).let { tgt -> (value as PageType?)?.let { type -> tgt.coroutineScope.launch { tgt.setupButtons(type) } } } }
            13 -> {
                (target as StretchFragment).let { tgt ->
                    tgt.materials.clear()
                    // Kind 13 replaces the materials before setupButtons runs, so the buttons see
                    // only the new set.
                    tgt.materials.addAll((value as ExerciseMaterials).exerciseTeachingMaterials as MutableList<ExerciseTeachingMaterialModel>)
                    tgt.scope.launch { tgt.setupButtons() }
                }
            }
            14 -> {
                // Kind 14: Loaded shows the password confirmation dialog, whose dismiss listener
                // gets the fragment. None re-enables the update button. Any other status changes
                // nothing.
                val status = value as LoadStatus?
                if (status == LoadStatus.Loaded) ((target as UpdatePasswordFragment).let {frg -> ConfirmPasswordDialogFragment().let { d -> d.setOnDismissListener(UpdatePasswordConfirmDismissListener(frg)); d }.show(frg.parentFragmentManager, "ConfirmPasswordDialogFragment") } ) else if (status == LoadStatus.None) (target as UpdatePasswordFragment).binding?.updateButton?.isEnabled = true
            }
            else -> { (target as TutorialPagerBinding).rightArrow.isEnabled = true }
        }
    }
}
