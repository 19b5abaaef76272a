/*
 * Shows the member's own achievement entries in a RecyclerView using two kinds of card. A board
 * card shows a result post with its heart count and opens editing on a thumbnail tap. A
 * questionnaire card shows the answers the member picked as coloured labels. getItemViewType maps
 * each item to view type 0 or 1, and onCreateViewHolder builds the matching holder for that
 * number. onBindViewHolder then calls bind through the shared abstract holder, so neither caller
 * needs the concrete type.
 */
package com.mibenex.memberapp.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.google.crypto.tink.setOnThrottledClickListener
import com.google.crypto.tink.toLocalDate
import com.google.crypto.tink.toLocalDateTime
import com.mibenex.memberapp.api.response.DataResultBoardsPager
import com.mibenex.memberapp.common.AchievementEditData
import com.mibenex.memberapp.common.AchievementOwnListType
import com.mibenex.memberapp.common.AchievementResultType
import com.mibenex.memberapp.common.WorkoutQuestionnaireType
import com.mibenex.memberapp.databinding.ItemCardBinding
import com.mibenex.memberapp.databinding.PartsAchievementOwnQuestionnaireBinding
import com.mibenex.memberapp.model.achievement.AchievementOwnListItem
import com.mibenex.memberapp.model.achievement.CustomerResultBoard
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * onSelectEdit is passed on to every board holder and receives a Bundle describing the tapped
 * board post; questionnaire holders never call it.
 */
class AchievementOwnRecyclerAdapter(
    private val onSelectEdit: (Bundle) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this list directly, so a
     * position means the same item in all three. Assigning a new list does not notify the adapter
     * by itself, because the property has no custom setter.
     */
    var items: List<AchievementOwnListItem> = ArrayList()

    init {
        DataResultBoardsPager()
    }

    /**
     * The cast holds because onCreateViewHolder only returns subclasses of
     * AchievementOwnViewHolder; any other holder type would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AchievementOwnViewHolder).bind(items[position])
    }

    /**
     * viewType comes from getItemViewType, so the numbers 0 and 1 must match in both methods. Any
     * other value throws, for example if a new type number were returned without a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // The binding is inflated with attachToRoot false because RecyclerView attaches
                // the row view itself.
                val binding: ItemCardBinding = ItemCardBinding.inflate(layoutInflater, parent, false)
                AchievementOwnBoardViewHolder(binding, parent.context, onSelectEdit)
            }
            1 -> {
                val binding: PartsAchievementOwnQuestionnaireBinding = PartsAchievementOwnQuestionnaireBinding.inflate(layoutInflater, parent, false)
                // The questionnaire holder gets no edit callback, so these cards have no tap
                // action.
                AchievementOwnQuestionnaireViewHolder(binding, parent.context)
            }
            else -> throw IllegalArgumentException("onCreateViewHolder() unknown viewType !!!")
        }
    }

    override fun getItemCount(): Int = items.count()

    /**
     * Only Board items get type 0. Every other AchievementOwnListType falls through to 1 and is
     * drawn as a questionnaire card.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].achievementOwnListType is AchievementOwnListType.Board) 0 else 1

    /**
     * A common base with one bind method lets onBindViewHolder hand any item to either card type
     * with a single call.
     */
    abstract inner class AchievementOwnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: AchievementOwnListItem)
    }

    /**
     * This holder binds a board post. Its onSelectEdit is the same callback the adapter received.
     */
    inner class AchievementOwnBoardViewHolder(
        private val binding: ItemCardBinding,
        private val context: Context,
        private val onSelectEdit: (Bundle) -> Unit
    ) : AchievementOwnViewHolder(binding.root) {

        override fun bind(item: AchievementOwnListItem) {
            with(binding) {
                // Board cards date themselves by createdAt. The formatted string receives year,
                // month and day as three separate numbers.
                val localDate: LocalDate = item.createdAt.toLocalDate()
                descriptionText.text = context.getString(
                    R.string.parts_achievement_own_list_update_at,
                    localDate.year, localDate.monthValue, localDate.dayOfMonth
                )
                // When customerResultBoard is null, only descriptionText is written in this bind.
                item.customerResultBoard?.let { customerResultBoard: CustomerResultBoard ->
                    countText.text = AchievementResultType.getResultTypeTitle(customerResultBoard.resultType)
                    dateText.text = customerResultBoard.message
                    // The shown count adds coach likes and member likes together.
                    val allCount = customerResultBoard.coachLikeCount + customerResultBoard.customerLikeCount
                    val localDateTime: LocalDateTime = customerResultBoard.createdAt.toLocalDateTime()
                    val nowDateTime: LocalDateTime = LocalDateTime.now()
                    // With zero likes, a post less than five minutes old shows 1 instead of 0.
                    // Created 3 minutes ago shows 1; created 6 minutes ago shows 0. At exactly
                    // five minutes isBefore is false, so it shows 0. Above 99 the overflow string
                    // is used: 100 likes shows that string, while 99 shows 99.
                    nameText.text = if (allCount == 0 && nowDateTime.isBefore(localDateTime.plusMinutes(5))) context.getString(R.string.parts_achievement_own_list_heart_count, 1)
                    else if (allCount > 99) context.getString(R.string.parts_achievement_own_list_heart_count_over)
                    else context.getString(R.string.parts_achievement_own_list_heart_count, allCount)
                    // The listener is set again on every bind, so it always refers to the board
                    // post bound last. The icon-type preference is written before onSelectEdit
                    // runs.
                    thumbnailImage.setOnThrottledClickListener {
                        // アイコンを更新
                        CurvesSharedPref(context).achievementUserIconType = customerResultBoard.iconType
                        // The id is sent as a String and the other fields are sent as they are,
                        // each under its AchievementEditData key.
                        onSelectEdit(
                            bundleOf(
                                AchievementEditData.id.key to customerResultBoard.id.toString(),
                                AchievementEditData.nickName.key to customerResultBoard.nickName,
                                AchievementEditData.resultType.key to customerResultBoard.resultType,
                                AchievementEditData.comment.key to customerResultBoard.message,
                                AchievementEditData.status.key to customerResultBoard.status,
                            )
                        )
                    }
                }
            }
        }
    }

    inner class AchievementOwnQuestionnaireViewHolder(
        private val binding: PartsAchievementOwnQuestionnaireBinding,
        private val context: Context
    ): AchievementOwnViewHolder(binding.root) {
        /**
         * This holder shows up to eight selected answers of a workout questionnaire as labels with
         * a shared background colour.
         */
        override fun bind(item: AchievementOwnListItem) {
            with(binding) {
                // Questionnaire cards date themselves by updateAt, not createdAt as board cards
                // do.
                val localDate = item.updateAt.toLocalDate()
                updateTime.text = context.getString(R.string.parts_achievement_own_list_update_at, localDate.year, localDate.monthValue, localDate.dayOfMonth)

                // When customerAchievementQuestionnaire is null, only updateTime is written in
                // this bind.
                item.customerAchievementQuestionnaire?.let { customerWorkoutQuestionnaire ->
                    val options: ArrayList<String?> = when (customerWorkoutQuestionnaire.workoutQuestionnaireType()) {
                        // Each branch builds exactly eight labels. The position of each label
                        // matches the flags button1Id to button8Id, so options[i] is the label for
                        // flag i+1. Every list ends with the "other" label at index 7.
                        WorkoutQuestionnaireType.Type1 -> {
                            arrayListOf<String?>(
                                context.getString(R.string.parts_achievement_own_questionnaire_sweat1),
                                context.getString(R.string.parts_achievement_own_questionnaire_refreshed),
                                context.getString(R.string.parts_achievement_own_questionnaire_fun),
                                context.getString(R.string.parts_achievement_own_questionnaire_stress_relief),
                                context.getString(R.string.parts_achievement_own_questionnaire_body_warm),
                                context.getString(R.string.parts_achievement_own_questionnaire_feel_better),
                                context.getString(R.string.parts_achievement_own_questionnaire_shoulders_refreshed),
                                context.getString(R.string.parts_achievement_own_questionnaire_other)
                            )
                        }
                        // Type2 and Type3 use the same eight labels as Type1.
                        WorkoutQuestionnaireType.Type2, WorkoutQuestionnaireType.Type3 -> {
                            arrayListOf<String?>(
                                context.getString(R.string.parts_achievement_own_questionnaire_sweat1),
                                context.getString(R.string.parts_achievement_own_questionnaire_refreshed),
                                context.getString(R.string.parts_achievement_own_questionnaire_fun),
                                context.getString(R.string.parts_achievement_own_questionnaire_stress_relief),
                                context.getString(R.string.parts_achievement_own_questionnaire_body_warm),
                                context.getString(R.string.parts_achievement_own_questionnaire_feel_better),
                                context.getString(R.string.parts_achievement_own_questionnaire_shoulders_refreshed),
                                context.getString(R.string.parts_achievement_own_questionnaire_other)
                            )
                        }
                        // Type4 uses its own labels at indexes 0 to 4. Indexes 5 and 6 share the
                        // pain and physical-condition labels with Type5 and the else branch.
                        WorkoutQuestionnaireType.Type4 -> {
                            arrayListOf<String?>(
                                context.getString(R.string.parts_achievement_own_questionnaire_sweat2),
                                context.getString(R.string.parts_achievement_own_questionnaire_stiff_shoulder),
                                context.getString(R.string.parts_achievement_own_questionnaire_posture_better),
                                context.getString(R.string.parts_achievement_own_questionnaire_constipation_improved),
                                context.getString(R.string.parts_achievement_own_questionnaire_difficult_gain_weight),
                                context.getString(R.string.parts_achievement_own_questionnaire_pain_eased),
                                context.getString(R.string.parts_achievement_own_questionnaire_maintaining_physical_condition),
                                context.getString(R.string.parts_achievement_own_questionnaire_other)
                            )
                        }
                        WorkoutQuestionnaireType.Type5 -> {
                            arrayListOf<String?>(
                                context.getString(R.string.parts_achievement_own_questionnaire_less_tired),
                                context.getString(R.string.parts_achievement_own_questionnaire_improved_swelling),
                                context.getString(R.string.parts_achievement_own_questionnaire_hard_to_catch_cold),
                                context.getString(R.string.parts_achievement_own_questionnaire_improved_urine_leakage),
                                context.getString(R.string.parts_achievement_own_questionnaire_tightened),
                                context.getString(R.string.parts_achievement_own_questionnaire_pain_eased),
                                context.getString(R.string.parts_achievement_own_questionnaire_maintaining_physical_condition),
                                context.getString(R.string.parts_achievement_own_questionnaire_other)
                            )
                        }
                        else -> {
                            // Every questionnaire type not named above falls here.
                            arrayListOf<String?>(
                                context.getString(R.string.parts_achievement_own_questionnaire_got_stronger),
                                context.getString(R.string.parts_achievement_own_questionnaire_coldness_improved),
                                context.getString(R.string.parts_achievement_own_questionnaire_stress_relief),
                                context.getString(R.string.parts_achievement_own_questionnaire_can_sleep),
                                context.getString(R.string.parts_achievement_own_questionnaire_lost_weight),
                                context.getString(R.string.parts_achievement_own_questionnaire_pain_eased),
                                context.getString(R.string.parts_achievement_own_questionnaire_maintaining_physical_condition),
                                context.getString(R.string.parts_achievement_own_questionnaire_other)
                            )
                        }
                    }

                    // Every slot starts hidden, so only this item's selected answers are shown.
                    selectedAchievement1.visibility = View.GONE
                    // Every slot is reset, not only those used before, so a recycled view keeps no
                    // visible slot from an earlier item.
                    selectedAchievement2.visibility = View.GONE
                    selectedAchievement3.visibility = View.GONE
                    selectedAchievement4.visibility = View.GONE
                    selectedAchievement5.visibility = View.GONE
                    selectedAchievement6.visibility = View.GONE
                    selectedAchievement7.visibility = View.GONE
                    selectedAchievement8.visibility = View.GONE
                    // optionCount is the number of slots filled so far and also the index of the
                    // next free slot.
                    var optionCount = 0
                    // The eight flags are listed in button order, so forEachIndexed gives index 0
                    // for button1Id through index 7 for button8Id. That index is the one used to
                    // look up options.
                    arrayListOf<Boolean>(
                        customerWorkoutQuestionnaire.button1Id, customerWorkoutQuestionnaire.button2Id, customerWorkoutQuestionnaire.button3Id, customerWorkoutQuestionnaire.button4Id,
                        customerWorkoutQuestionnaire.button5Id, customerWorkoutQuestionnaire.button6Id, customerWorkoutQuestionnaire.button7Id, customerWorkoutQuestionnaire.button8Id
                    ).forEachIndexed { index: Int, boolean: Boolean ->
                        if (boolean) {
                            // Selected answers fill the option slots in order, so the Nth true
                            // flag goes to slot N-1 while its label still comes from its own
                            // index. For example, flags 2 and 5 set put options[1] in selectedAchievement1 and
                            // options[4] in selectedAchievement2. Slots past the last selected answer stay
                            // hidden.
                            when (optionCount) {
                                // There are only eight flags, so optionCount never reaches 8 and
                                // the when needs no else.
                                0 -> {
                                    selectedAchievement1.visibility = View.VISIBLE
                                    selectedAchievement1.text = options[index]
                                    optionCount++
                                }
                                1 -> {
                                    selectedAchievement2.visibility = View.VISIBLE
                                    selectedAchievement2.text = options[index]
                                    optionCount++
                                }
                                2 -> {
                                    selectedAchievement3.visibility = View.VISIBLE
                                    selectedAchievement3.text = options[index]
                                    optionCount++
                                }
                                3 -> {
                                    selectedAchievement4.visibility = View.VISIBLE
                                    selectedAchievement4.text = options[index]
                                    optionCount++
                                }
                                4 -> {
                                    selectedAchievement5.visibility = View.VISIBLE
                                    selectedAchievement5.text = options[index]
                                    optionCount++
                                }
                                5 -> {
                                    selectedAchievement6.visibility = View.VISIBLE
                                    selectedAchievement6.text = options[index]
                                    optionCount++
                                }
                                6 -> {
                                    selectedAchievement7.visibility = View.VISIBLE
                                    selectedAchievement7.text = options[index]
                                    optionCount++
                                }
                                7 -> {
                                    selectedAchievement8.visibility = View.VISIBLE
                                    selectedAchievement8.text = options[index]
                                    optionCount++
                                }
                            }
                        }
                    }

                    // colorId is reduced to a remainder before a background is chosen. For
                    // example, 4 gives 1 (pink), 5 gives 2 (blue) and 6 gives 0 (green). Kotlin's
                    // % keeps the sign of the dividend, so a negative colorId such as -1 gives -1
                    // and falls to green.
                    val colorId: Int = customerWorkoutQuestionnaire.colorId % 3
                    val drawableId: Int = if (colorId == 1) R.drawable.background_achievement_own_questionnaire_pink
                    else if (colorId == 2) R.drawable.background_achievement_own_questionnaire_blue
                    else R.drawable.background_achievement_own_questionnaire_green
                    // All eight slots get the background, hidden ones included, so every slot
                    // carries this item's colour regardless of which ones are shown.
                    selectedAchievement1.setBackgroundResource(drawableId)
                    selectedAchievement2.setBackgroundResource(drawableId)
                    selectedAchievement3.setBackgroundResource(drawableId)
                    selectedAchievement4.setBackgroundResource(drawableId)
                    selectedAchievement5.setBackgroundResource(drawableId)
                    selectedAchievement6.setBackgroundResource(drawableId)
                    selectedAchievement7.setBackgroundResource(drawableId)
                    selectedAchievement8.setBackgroundResource(drawableId)
                }
            }
        }
    }
}
