/*
 * Screen for creating or editing an achievement board entry: the user picks one of eight
 * result-type cards, sees a user icon, types a nickname, sees a comment and then submits. When
 * Bundle arguments are present it edits an existing entry: boardId is set, the fields are
 * pre-filled and the entry is later patched. With no arguments it creates a new one: a random icon
 * is stored in preferences, a default nickname is fetched and the entry is later posted. The view
 * model holds the nickname, comment and submit result as live data that the bound views observe.
 * Keyboard show and hide reach setImeVisible through ImeInsetsCallback on API 30 and later, or
 * through the hosting AchievementActivity callback below that, and swap the header icons.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.common.AchievementEditData
import com.mibenex.memberapp.common.AchievementResultType
import com.mibenex.memberapp.common.AchievementUserIconType
import com.mibenex.memberapp.databinding.ActivityMemberBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.fragment.lesson.ClickRouter
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAchievementOwnSubmitViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.mibenex.memberapp.viewmodel.getDefaultNickName
import com.mibenex.memberapp.viewmodel.patchResultBoards
import com.mibenex.memberapp.viewmodel.postResultBoards

class AchievementOwnSubmitFragment : BaseMemberFragment() {

    companion object {
        @JvmStatic
        fun setImeVisible(fragment: AchievementOwnSubmitFragment, visible: Boolean) {
            fragment.binding?.run {
                if (visible) {
                    logo.visibility = View.GONE
                    backgroundIcon.visibility = View.GONE
                    closeIcon.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the clear icon's space in the layout while
                    // the keyboard is shown.
                    clearIcon.visibility = View.INVISIBLE
                } else {
                    logo.visibility = View.VISIBLE
                    backgroundIcon.visibility = View.VISIBLE
                    closeIcon.visibility = View.GONE
                    clearIcon.visibility = View.VISIBLE
                    fragment.submitViewModel.nickNameText.setValue(inputField.text.toString())
                }
            }
        }
    }

    /**
     * The currently chosen result card, null until a card is tapped or selectResultType runs; it
     * lives on the fragment, so it survives view recreation.
     */
    var resultType: AchievementResultType? = null
    /**
     * Non-null only when editing an existing entry; submitResult patches when it is set and posts
     * when it is null.
     */
    var boardId: String? = null

    private val ownCustomer by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }
    var binding: ActivityMemberBinding? = null

    val pref by lazy { CurvesSharedPref(requireContext()) }
    /**
     * Status sent when posting a new entry; edits send status instead.
     */
    var defaultStatus: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the app handle system insets itself on API 30 and later, which the IME inset
            // animation callback registered in onViewCreated depends on.
            requireActivity().window.setDecorFitsSystemWindows(false)
        }
    }

    /**
     * ViewModelを取得します
     */
    val submitViewModel by lazy {
        ViewModelFactory(
            {
                FragmentAchievementOwnSubmitViewModel(
                    baseActivity
                )
            },
            FragmentAchievementOwnSubmitViewModel::class
        ).create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ActivityMemberBinding>(
            inflater,
            R.layout.fragment_achievement_own_submit,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner

            helpIcon.setOnClickListener(AchievementOwnSubmitClickListener(this@AchievementOwnSubmitFragment, 0))
            bottomLayout.setOnClickListener(AchievementOwnSubmitClickListener(this@AchievementOwnSubmitFragment, 1))

            // Each card handler clears all eight cards first, so exactly one stays selected, and
            // then records the matching type; itemEight maps to Tightened, which is also the
            // fallback type in selectResultType.
            itemEight.container.setOnClickListener {
                clearTabSelection()
                itemEight.card.isSelected = true
                resultType = AchievementResultType.Tightened
            }
            itemOne.container.setOnClickListener {
                clearTabSelection()
                itemOne.card.isSelected = true
                resultType = AchievementResultType.LoseWeight
            }
            itemSeven.container.setOnClickListener {
                clearTabSelection()
                itemSeven.card.isSelected = true
                resultType = AchievementResultType.Positive
            }
            itemSix.container.setOnClickListener {
                clearTabSelection()
                itemSix.card.isSelected = true
                resultType = AchievementResultType.Physical
            }
            itemFive.container.setOnClickListener {
                clearTabSelection()
                itemFive.card.isSelected = true
                resultType = AchievementResultType.Pain
            }
            itemThree.container.setOnClickListener {
                clearTabSelection()
                itemThree.card.isSelected = true
                resultType = AchievementResultType.Number
            }
            itemTwo.container.setOnClickListener {
                clearTabSelection()
                itemTwo.card.isSelected = true
                resultType = AchievementResultType.Maintain
            }
            itemFour.container.setOnClickListener {
                clearTabSelection()
                itemFour.card.isSelected = true
                resultType = AchievementResultType.Other
            }

            logo.setOnClickListener(ClickRouter(this@AchievementOwnSubmitFragment, this))

            // Tapping the header dismisses the keyboard, and the keyboard listeners then call
            // setImeVisible with false, which commits the nickname.
            headerLayout.setOnClickListener {
                val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(root.windowToken, 0)
            }

            val navController = NavHostFragment.findNavController(this@AchievementOwnSubmitFragment)

            val backStackEntry = navController.currentBackStackEntry
            val savedStateHandle = backStackEntry?.savedStateHandle
            // Observes the "comment" key of this destination's saved state, the usual channel for
            // a value handed back by a destination popped off the back stack.
            savedStateHandle?.getLiveData<String>("comment")?.observe(viewLifecycleOwner, AchievementOwnSubmitObserver(this@AchievementOwnSubmitFragment, 0))

            titleText.setOnClickListener(AchievementOwnSubmitClickListener(this@AchievementOwnSubmitFragment, 2))

            closeIcon.setOnClickListener {
                activity?.onBackPressed()
            }

            backgroundIcon.setOnClickListener {
                submitResult()
            }

            with(submitViewModel) {
                nickNameText.observe(viewLifecycleOwner, CallbackRouter(this@apply))
                submitResultData.observe(viewLifecycleOwner, AchievementOwnSubmitObserver(this@AchievementOwnSubmitFragment, 1))
                // 入力済みのコメントを表示する
                achievementStatus.observe(viewLifecycleOwner) { titleText.text = it }
            }
            binding = this
        }
        // Arguments present means editing, and the fields are filled from the bundle keys of
        // AchievementEditData.
        arguments?.let {
            /**
             * 既存の記録を編集する場合
             */
            boardId = it.getString(AchievementEditData.id.key)
            selectUserIcon(pref.achievementUserIconType)
            // A type already chosen on this fragment wins over the bundle, so coming back to this
            // screen after navigating away keeps the user's pick.
            resultType = resultType ?: AchievementResultType.convert(it.getInt(AchievementEditData.resultType.key))
            selectResultType(resultType!!.rawValue)
            binding?.inputField?.setText(it.getString(AchievementEditData.nickName.key), TextView.BufferType.EDITABLE)
            // The bundle comment is only a seed: a comment the view model already holds, for
            // example one returned through saved state, is not overwritten when the view is
            // recreated.
            submitViewModel.let { vm ->
                if (vm.achievementStatus.value.isNullOrEmpty()) {
                    vm.achievementStatus.setValue(it.getString(AchievementEditData.comment.key).toString())
                }
            }
            // Read from the bundle; updateStatusVisibility shows the arrow only when it equals 1.
            status = it.getInt(AchievementEditData.status.key)
            updateStatusVisibility()
        }
        if (arguments == null) {
            // A value of -1 means no icon is stored yet. A random icon from 1 to 6 is then picked
            // and persisted, so later visits and submissions use the same one.
            if (pref.achievementUserIconType == -1) {
                val rand = (1..6).random()
                selectUserIcon(rand)
                pref.achievementUserIconType = rand
            } else {
                selectUserIcon(pref.achievementUserIconType)
            }
            submitViewModel.let { vm ->
                if (vm.nickNameText.value.isNullOrEmpty()) {
                    // Fetches a default nickname based on the first six characters of the
                    // customer's name, only when the view model has none yet, so a nickname kept
                    // across view recreation is not replaced.
                    lifecycleScope.launch { vm.getDefaultNickName(ownCustomer?.name?.take(6).toString()) }
                }
            }
            // New entries hide the edit section.
            binding?.editLayout?.visibility = View.GONE
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding turns every binding?-guarded method into a no-op until the next
        // onCreateView.
        binding = null
    }

    /**
     * IMEのアニメーション監視
     * @param view: アニメーション表示の対象View
     * @param savedInstanceState: Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //IMEのアニメーション監視
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.R..Int.MAX_VALUE -> {
                // From API 30 (R up to Int.MAX_VALUE) keyboard changes come from inset animations.
                // Older versions use the hosting activity's callback, so there this fragment must
                // live in an AchievementActivity or the cast throws.
                view.setWindowInsetsAnimationCallback(
                    ImeInsetsCallback(
                        view,
                        this
                    )
                )
            }
            else -> {
                (activity as AchievementActivity).callback = (
                    object :
                        AchievementActivity.AchievementCallback {
                        override fun onVisibilityChanged(isImeShow: Boolean) {
                            setImeVisible(this@AchievementOwnSubmitFragment, isImeShow)
                        }
                    }
                )
            }
        }
    }

    /**
     * 選択状態をクリアします
     */
    fun clearTabSelection() {
        binding?.apply {
            itemEight.card.isSelected = false
            itemOne.card.isSelected = false
            itemSeven.card.isSelected = false
            itemSix.card.isSelected = false
            itemFive.card.isSelected = false
            itemThree.card.isSelected = false
            itemTwo.card.isSelected = false
            itemFour.card.isSelected = false
        }
    }

    var status: Int = 1

    /**
     * 状態表示を更新します
     */
    fun updateStatusVisibility() {
        // INVISIBLE keeps the arrow's space for any status other than 1.
        binding?.arrowIcon?.visibility = if (status == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 結果タイプを選択します
     * @param rawType: 結果タイプ
     */
    fun selectResultType(rawType: Int) {
        binding?.apply {
            // Maps a raw value to its type and card. Tightened is not listed, so its raw value and
            // any value matching none of the seven fall to the else branch and select itemEight
            // with Tightened. Other cards are not deselected here.
            val cardContainer = when (rawType) {
                AchievementResultType.LoseWeight.rawValue -> Pair(AchievementResultType.LoseWeight, itemOne)
                AchievementResultType.Positive.rawValue -> Pair(AchievementResultType.Positive, itemSeven)
                AchievementResultType.Physical.rawValue -> Pair(AchievementResultType.Physical, itemSix)
                AchievementResultType.Pain.rawValue -> Pair(AchievementResultType.Pain, itemFive)
                AchievementResultType.Number.rawValue -> Pair(AchievementResultType.Number, itemThree)
                AchievementResultType.Maintain.rawValue -> Pair(AchievementResultType.Maintain, itemTwo)
                AchievementResultType.Other.rawValue -> Pair(AchievementResultType.Other, itemFour)
                else -> null
            }

            //未選択の場合は初期値
            if (cardContainer != null) {
                cardContainer.second.card.isSelected = true
                resultType = cardContainer.first
            } else {
                itemEight.card.isSelected = true
                resultType = AchievementResultType.Tightened
            }
        }
    }
    /**
     * 選択中のユーザアイコンを表示します
     * @param type: アイコンタイプ
     */
    private fun selectUserIcon(type: Int) {
        binding?.apply {
            // Any type other than Icon2 to Icon6, including -1, shows icon 01.
            val iconResourceId = when (type) {
                AchievementUserIconType.Icon2.rawValue -> R.drawable.achievement_user_icon_02_selected
                AchievementUserIconType.Icon3.rawValue -> R.drawable.achievement_user_icon_03_selected
                AchievementUserIconType.Icon4.rawValue -> R.drawable.achievement_user_icon_04_selected
                AchievementUserIconType.Icon5.rawValue -> R.drawable.achievement_user_icon_05_selected
                AchievementUserIconType.Icon6.rawValue -> R.drawable.achievement_user_icon_06_selected
                else -> R.drawable.achievement_user_icon_01_selected
            }
            helpIcon.setImageResource(iconResourceId)
        }
    }

    /**
     * 結果を提出します
     */
    fun submitResult() = lifecycleScope.launch {
        // With boardId set, the entry is patched using status from the bundle. Without it, a new
        // entry is posted with defaultStatus, and the post path returns early when no result type
        // is chosen. The patch path expects resultType to be set, which onCreateView ensures for
        // edits.
        binding?.let {
            boardId?.let { id ->
                submitViewModel.patchResultBoards(
                    id = id,
                    nickName = it.inputField.text.toString(),
                    userIconType = pref.achievementUserIconType,
                    resultType = resultType!!.rawValue,
                    message = it.titleText.text.toString(),
                    status = status
                )
            } ?: run {
                submitViewModel.postResultBoards(
                    nickName = it.inputField.text.toString(),
                    userIconType = pref.achievementUserIconType,
                    resultType = resultType?.rawValue ?: return@launch,
                    status = defaultStatus,
                    message = it.titleText.text.toString()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the icon and result card, so an icon type stored in preferences while this
        // screen was paused is shown on return.
        selectUserIcon(pref.achievementUserIconType)
        resultType?.let { selectResultType(it.rawValue) }
    }
}
