/*
 * Lets the member pick a monthly goal count from ten items and passes it to the comment screen.
 * The keys start disabled and become enabled once TextViewModel.data emits. The enter key then
 * reads that value as an Int and navigates with it plus backgroundId, imageId and id from the nav
 * args.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.databinding.MonthlyGoalBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.ClickRouter
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.TextViewModel

class MonthlyGoalCountFragment : BaseMemberFragment() {
    /**
     * Held in a field so the public setButtonsEnabled can reach the views; while it is null, that
     * method does nothing.
     */
    private var binding: MonthlyGoalBaseBinding? = null
    private val navArgs: MonthlyGoalCountFragmentArgs by navArgs()
    /**
     * The JVM name avoids a getter clash with getMonthlyGoalCountViewModel(); the model is created
     * against this fragment on first access.
     */
    @get:JvmName("lazyMonthlyGoalCountViewModel")
    val monthlyGoalCountViewModel: TextViewModel by lazy {
        ViewModelFactory({ TextViewModel(baseActivity) }, TextViewModel::class).create(this)
    }
    var inputValue = ""
    companion object {
        const val defaultCode = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Must be assigned before setButtonsEnabled(false) runs below, or the initial disabling
        // would be skipped.
        binding = MonthlyGoalBaseBinding.inflate(inflater, container, false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner

            // ボタンの初期設定（無効化）
            setButtonsEnabled(false)

            val itemBindings = arrayOf(
                itemOne, itemTwo, itemThree, itemFour, itemFive,
                itemSix, itemSeven, itemEight, itemNine, itemTen
            )

            // Handle item clicks
            for (itemBinding in itemBindings) {
                // Each of the ten rows gets its own ClickRouter carrying that row's binding.
                itemBinding.rootLayout.setOnClickListener(ClickRouter(this@MonthlyGoalCountFragment, itemBinding))
            }

            // Use LiveData observer to enable buttons when item is selected
            monthlyGoalCountViewModel.data.observe(viewLifecycleOwner) {
                // ボタンを有効にする
                setButtonsEnabled(true)
            }

            // Handle "Back Key" button click
            buttonBackKey.keyButton.setOnClickListener(FragmentClickListener(this@MonthlyGoalCountFragment))
            // Handle "Enter Key" button click
            com.google.crypto.tink.c.setOnThrottledClickListener(buttonTenKeyEnter.redKeyButton) {
                // 選ばれた数字を取得し、次のフラグメントへ遷移
                val selectedNumber = monthlyGoalCountViewModel.data.value!!.toInt()
                // 数字をナビゲーションの引数として渡す
                val action = ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment(
                         selectedNumber, navArgs.backgroundId,navArgs.imageId, navArgs.id, null)
               // The enter key is only enabled after data emits, so a value is expected; null
               // throws at !!, and non-integer text throws NumberFormatException, while "7"
               // becomes 7.
               androidx.navigation.fragment.NavHostFragment.findNavController(this@MonthlyGoalCountFragment).navigate(action)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getMonthlyGoalCountViewModel(): TextViewModel {
        return monthlyGoalCountViewModel
    }

    // ボタンの有効/無効を設定するメソッド
    fun setButtonsEnabled(isEnabled: Boolean) {
        // Of the ten items only itemOne's row and label are toggled, together with both keys and
        // their labels.
        binding?.apply {
            itemOne.rootLayout.isEnabled = isEnabled
            itemOne.label.isEnabled = isEnabled

            buttonBackKey.keyButton.isEnabled = isEnabled
            buttonBackKey.keyLabel.isEnabled = isEnabled
            buttonTenKeyEnter.redKeyButton.isEnabled = isEnabled
            buttonTenKeyEnter.redKeyLabel.isEnabled = isEnabled
        }
    }
}
