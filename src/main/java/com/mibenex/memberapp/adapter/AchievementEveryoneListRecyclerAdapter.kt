/*
 * Turns a list of CustomerResultBoard records into data-bound rows. For each row, onBindViewHolder
 * builds a title from nickname, age and experience, uses the message as subtitle and the result
 * type title as description, picks an avatar and title color from iconType, wires a like button
 * that calls doLike at most once, and shows a new marker by comparing createdAt with
 * accessDateText. accessDateText is read on each bind, so changing it only affects rows bound
 * afterwards. AchievementDiffCallback matches rows by id and rebinds a row when equals reports a
 * change.
 */
package com.mibenex.memberapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.setOnThrottledClickListener
import com.google.crypto.tink.toLocalDate
import com.mibenex.memberapp.api.response.DataResultBoardsPager
import com.mibenex.memberapp.common.AchievementResultType
import com.mibenex.memberapp.common.AchievementUserIconType
import com.mibenex.memberapp.databinding.AchievementEveryoneItemBinding
import com.mibenex.memberapp.model.achievement.CustomerResultBoard
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentAchievementTabEveryoneViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * doLike receives the row's id when the user likes an entry that was not already liked.
 */
class AchievementEveryoneListRecyclerAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: FragmentAchievementTabEveryoneViewModel,
    private val doLike: (roleId: Int) -> Unit
) :
    ListAdapter<CustomerResultBoard,
            AchievementEveryoneListRecyclerAdapter.AchievementViewHolder
            >(AchievementDiffCallback) {

    var resultBoardsPager: DataResultBoardsPager = DataResultBoardsPager()
    // Parsed with toLocalDate on every bind and used as the reference day for each row's new
    // marker.
    var accessDateText: String = ""

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {

        val resultBoard: CustomerResultBoard = getItem(position)

        holder.binding.apply {
            val accessDate: LocalDate = accessDateText.toLocalDate()
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@AchievementEveryoneListRecyclerAdapter.viewModel)
            // An aroundAge of -1 selects the "none" text; any other value is put into the age
            // format as a string, so 30 is passed as "30".
            val ageText: String =
                when (resultBoard.aroundAge) {
                    -1 -> holder.context.getString(R.string.parts_achievement_everyone_list_none)
                    else -> holder.context.getString(
                        R.string.parts_achievement_everyone_list_age,
                        resultBoard.aroundAge.toString()
                    )
                }
            // Experience is -1 for none, shown in months below 12, and otherwise shown in whole
            // years by integer division, dropping the remainder: 11 gives 11 months, 30 gives 2
            // years.
            val experienceMonthText =
                when {
                    resultBoard.experienceMonths == -1 ->
                        holder.context.getString(R.string.parts_achievement_everyone_list_none)

                    resultBoard.experienceMonths < 12 -> holder.context.getString(
                        R.string.parts_achievement_everyone_list_history_month,
                        resultBoard.experienceMonths.toString()
                    )
                    else -> holder.context.getString(
                        R.string.parts_achievement_everyone_list_history_year,
                        (resultBoard.experienceMonths / 12).toString()
                    )
                }
            setTitle(
                holder.context.getString(
                    R.string.parts_achievement_everyone_list_nick_name,
                    resultBoard.nickName,
                    ageText,
                    experienceMonthText
                )
            )
            setSubtitle(resultBoard.message)
            setDescription(
                holder.context.getString(
                    R.string.parts_achievement_everyone_list_result_type,
                    AchievementResultType.getResultTypeTitle(resultBoard.resultType)
                )
            )

            // Violet is kept for Icon1 and for any unrecognised iconType, which also falls back to
            // the first avatar image.
            var iconColor = R.color.iconColorViolet
            when (resultBoard.iconType) {
                AchievementUserIconType.Icon1.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_01)
                }
                AchievementUserIconType.Icon2.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_02)
                    iconColor = R.color.iconColorYellow
                }
                AchievementUserIconType.Icon3.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_03)
                    iconColor = R.color.iconColorBlue
                }
                AchievementUserIconType.Icon4.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_04)
                    iconColor = R.color.iconColorPink
                }
                AchievementUserIconType.Icon5.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_05)
                    iconColor = R.color.iconColorOrange
                }
                AchievementUserIconType.Icon6.rawValue -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_06)
                    iconColor = R.color.iconColorGreen
                }
                else -> {
                    userIcon.setImageResource(R.drawable.achievement_user_icon_01)
                }
            }
            // Applied after the when block so that the title color always matches the avatar
            // picked above.
            titleText.setTextColor(holder.context.getColor(iconColor))

            userHeartIcon.setImageResource(
                if (resultBoard.liked) R.drawable.achievement_icon_heart_pressed
                else R.drawable.achievement_icon_heart_default
            )
            // The tap takes effect only while liked is false. It marks the shared model object as
            // liked and swaps the image right away without waiting for doLike, so later taps and
            // later rebinds of the same item show the pressed heart.
            userHeartIcon.setOnThrottledClickListener {

                if (!resultBoard.liked) {
                    doLike(resultBoard.id)
                    resultBoard.liked = true
                    userHeartIcon.setImageResource(R.drawable.achievement_icon_heart_pressed)
                }
            }

            // until counts the days from createdAt to the access date. For example, created on the
            // 1st and accessed on the 8th gives 7, so the marker shows. A createdAt after the
            // access date gives a negative count, which also shows it. INVISIBLE keeps the icon's
            // space in the layout.
            if (resultBoard.createdAt.toLocalDate().until(accessDate, ChronoUnit.DAYS) <= 7) {
                newIcon.visibility = View.VISIBLE
            } else {
                newIcon.visibility = View.INVISIBLE
            }
        }
    }

    // attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
    // the layout params resolve.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding: AchievementEveryoneItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.parts_achievement_everyone_list,
                parent,
                false
            )
        return AchievementViewHolder(binding, parent.context)
    }

    // Rows are the same item when their ids match. Contents count as changed whenever
    // CustomerResultBoard's equals says so, and that triggers a rebind.
    object AchievementDiffCallback : DiffUtil.ItemCallback<CustomerResultBoard>() {
        override fun areItemsTheSame(
            oldItem: CustomerResultBoard,
            newItem: CustomerResultBoard
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CustomerResultBoard,
            newItem: CustomerResultBoard
        ): Boolean {
            return oldItem.equals(newItem)
        }
    }

    // Keeps the parent's context for string and color lookups during binding.
    class AchievementViewHolder(
        val binding: AchievementEveryoneItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
