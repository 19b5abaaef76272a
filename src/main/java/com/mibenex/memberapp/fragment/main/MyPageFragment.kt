package com.mibenex.memberapp.fragment.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.activity.DialogDismissListener
import com.mibenex.memberapp.activity.WindowFlagShowListener
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.MyPageEventType
import com.mibenex.memberapp.databinding.MyPageBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentMyPageViewModel

class MyPageFragment : BaseMemberFragment() {

    companion object{

        const val initialState = 0
    }

    /*  変数  */
    val ownCustomer by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }
    // MyPageViewModel
    private val myPageViewModel by lazy {
        ViewModelFactory({FragmentMyPageViewModel(baseActivity)}, FragmentMyPageViewModel::class).get(this)
    }

    /*  Override関数  */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MyPageBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = myPageViewModel

        // ボタンのテーマカラーを設定
        when (ColorThemeType.selectTheme((activity?.application as CurvesApplication).customerDataModel?.appDesignType())){
            ColorThemeType.Vivid -> {
                binding.apply {
                    buttonMyPageVisitList.ivButtonImage.setImageResource(R.drawable.button_my_page_visit_list_vivid)
                    buttonMyPageProgramGuide.ivButtonImage.setImageResource(R.drawable.button_my_page_program_guide_vivid)
                    buttonMyPageMeasurement.ivButtonImage.setImageResource(R.drawable.button_my_page_measurement_vivid)
                    buttonMyPageBoard.ivButtonImage.setImageResource(R.drawable.button_my_page_board_vivid)
                    buttonMyPageExplanation.ivButtonImage.setImageResource(R.drawable.button_my_page_explanation_vivid)
                    buttonMyPageInformation.ivButtonImage.setImageResource(R.drawable.button_my_page_information_vivid)
                    buttonMyPageSetting.ivButtonImage.setImageResource(R.drawable.button_my_page_setting_vivid)
                    buttonMyPageInquiry.ivButtonImage.setImageResource(R.drawable.button_my_page_inquiry_vivid)
                }
            }
            else -> {
                binding.apply {
                    buttonMyPageVisitList.ivButtonImage.setImageResource(R.drawable.button_my_page_visit_list)
                    buttonMyPageProgramGuide.ivButtonImage.setImageResource(R.drawable.button_my_page_program_guide)
                    buttonMyPageMeasurement.ivButtonImage.setImageResource(R.drawable.button_my_page_measurement)
                    buttonMyPageBoard.ivButtonImage.setImageResource(R.drawable.button_my_page_board)
                    buttonMyPageExplanation.ivButtonImage.setImageResource(R.drawable.button_my_page_explanation)
                    buttonMyPageInformation.ivButtonImage.setImageResource(R.drawable.button_my_page_information)
                    buttonMyPageSetting.ivButtonImage.setImageResource(R.drawable.button_my_page_setting)
                    buttonMyPageInquiry.ivButtonImage.setImageResource(R.drawable.button_my_page_inquiry)
                }
            }
        }

        // ボタン表示処理(活動停止中はボタン色を変更)
        if (ownCustomer?.ouchiStatus == 1){
            binding.buttonMyPageExplanation.ivButtonImage.setImageResource(R.drawable.button_my_page_explanation_disabled)
        }

        // クリックリスナ
        myPageViewModel.run {
            // 来店履歴
            c.setOnThrottledClickListener(binding.buttonMyPageVisitList.button) {
                sendEventLog(MyPageEventType.VisitList)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_visitListFragment, null)
            }
            // プログラムガイド
            c.setOnThrottledClickListener(binding.buttonMyPageProgramGuide.button) {
                sendEventLog(MyPageEventType.ProgramGuide)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_programGuideFragment, null)
            }
            // 解説
            c.setOnThrottledClickListener(binding.buttonMyPageExplanation.button) {
                if (ownCustomer?.ouchiStatus == 1){
                    // 活動停止中はポップアップを表示させる
                    val message = getString(R.string.error_my_page_suspended_account)
                    val dialog = AlertDialog.Builder(requireActivity()).apply {
                        setCancelable(true)
                        setMessage(message)
                        setPositiveButton(getString(R.string.error_back_home), DialogDismissListener.myPageDismiss)
                    }.create()
                    dialog.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    //show dialog with window flags set from parent
                    baseActivity.window?.decorView?.systemUiVisibility?.let {
                        dialog.window?.decorView?.systemUiVisibility = it
                    }
                    dialog.setOnShowListener(WindowFlagShowListener(dialog, this@MyPageFragment))
                    dialog.show()
                }else{
                    sendEventLog(MyPageEventType.Explanation)
                    NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_explanationPartsListFragment, null)
                }
            }
            // 各種お知らせ
            c.setOnThrottledClickListener(binding.buttonMyPageInformation.button) {
                sendEventLog(MyPageEventType.Information)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_informationSelectFragment, null)
            }
            // 設定
            c.setOnThrottledClickListener(binding.buttonMyPageSetting.button) {
                sendEventLog(MyPageEventType.Setting)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_settingFragment, null)
            }
            // お問い合わせ
            c.setOnThrottledClickListener(binding.buttonMyPageInquiry.button) {
                sendEventLog(MyPageEventType.Inquiry)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_inquiryFragment, null)
            }
            // 測定値
            c.setOnThrottledClickListener(binding.buttonMyPageMeasurement.button) {
                sendEventLog(MyPageEventType.Measurement)
                NavHostFragment.findNavController(this@MyPageFragment).navigate(R.id.action_myPageFragment_to_measurementGraphFragment, null)
            }
            // 掲示板
            c.setOnThrottledClickListener(binding.buttonMyPageBoard.button) {
                sendEventLog(MyPageEventType.Board)
                val intent = Intent(context, AchievementActivity::class.java)
                intent.putExtra("transition_source", AchievementTransitionSource.MyPage)
                startActivity(intent)
            }
        }
        // サイドメニュー開閉
        binding.layoutMyPageHeader.buttonMenu.setOnClickListener {
            baseActivity.menuDrawerListener.openMenuDrawer()
        }
        myPageViewModel.checkedFlag.value = false

        myPageViewModel.adminNotices.observe(viewLifecycleOwner) {
            if (myPageViewModel.checkedFlag.value == false){
                // 未読のお知らせが含まれている場合
                if (it != null && !it[it.size-1].isRead){
                    binding.iconMyPageInformationNotice.visibility = View.VISIBLE
                    myPageViewModel.checkedFlag.value = true
                }
            }
        }

        myPageViewModel.shopNotices.observe(viewLifecycleOwner) {
            if (myPageViewModel.checkedFlag.value == false){
                // 未読のお知らせが含まれている場合
                if (it != null && !it[it.size-1].isRead){
                    binding.iconMyPageInformationNotice.visibility = View.VISIBLE
                }
            }
        }

        // 各種お知らせ情報取得(admin側)
        myPageViewModel.getInformationList(InformationSource.ADMIN, 1)
        // レッスンスケジュールの更新確認
        myPageViewModel.checkUpdateLessonSchedule()
        // 実績の閲覧履歴を取得
        ownCustomer?.id?.let { id ->
            myPageViewModel.getAchievementViewHistory(id)
        }
        return binding.root
    }

}
