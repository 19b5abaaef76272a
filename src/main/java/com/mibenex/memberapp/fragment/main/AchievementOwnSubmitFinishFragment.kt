/*
 * Shows the finish screen after a self-initiated achievement report, built from ButtonGridBinding
 * with a title containing the customer's name. Both icons share one click listener class, told
 * apart by the index 0 or 1 passed along with this fragment.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.ButtonGridBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.store.R

/**
 * 達成報告(自発タイプ)完了画面フラグメント
 */
class AchievementOwnSubmitFinishFragment: BaseMemberFragment() {

    // region 保持データ
    /** 自分の情報 */
    private val ownCustomer: CustomerDataModel? by lazy { (activity?.application as CurvesApplication).customerDataModel }
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ButtonGridBinding.inflate(
            inflater,
            container,
            false
        ).run {
            // Using viewLifecycleOwner ties binding observation to the view, which can be
            // destroyed and recreated while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner

            // テキスト
            text.text = getString(R.string.achievement_own_submit_finish_title, ownCustomer?.name)

            leftIcon.setOnClickListener(AchievementSubmitFinishClickListener(this@AchievementOwnSubmitFinishFragment, 0))
            rightIcon.setOnClickListener(AchievementSubmitFinishClickListener(this@AchievementOwnSubmitFinishFragment, 1))

            root // Viewを返却
        }

    override fun onDestroyView() = super.onDestroyView()

    companion object {
        const val defaultCode = 0
    }
}
