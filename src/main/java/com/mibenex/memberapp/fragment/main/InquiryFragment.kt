/*
 * Shows the FAQ and contact menu: two image buttons styled by the customer's design theme, each
 * leading to the same FAQ destination with a different InquiryType, plus a back button. The theme
 * is read from the application's customer data each time the view is created.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.InquiryType
import com.mibenex.memberapp.databinding.LessonStepBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

/**
 * よくある質問・お問い合わせ画面
 */
class InquiryFragment : BaseMemberFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = LessonStepBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner

            // テーマに応じて背景変更
            val colorType =
                (this@InquiryFragment.activity?.application as CurvesApplication).customerDataModel?.appDesignType()
            val selectTheme = ColorThemeType.selectTheme(colorType)
            // Only Vivid gets the vivid backgrounds; every other result, including whatever
            // selectTheme returns for a null type, falls to the default images.
            when (selectTheme) {
                ColorThemeType.Vivid -> {
                    // ビビットテーマに切り替え
                    inquiryButtonInquiry.buttonImage.setImageResource(R.drawable.button_background_mypage_vivid)
                    inquiryButtonFaq.buttonImage.setImageResource(R.drawable.button_background_mypage_vivid)
                }
                else -> {
                    // デフォルトテーマに切り替え
                    inquiryButtonInquiry.buttonImage.setImageResource(R.drawable.button_background_mypage)
                    inquiryButtonFaq.buttonImage.setImageResource(R.drawable.button_background_mypage)
                }
            }

            // お問い合わせボタン設定
            com.google.crypto.tink.c.setOnThrottledClickListener(inquiryButtonInquiry.button) {
                // Contact and Faq share one action to FaqFragment and differ only in the
                // InquiryType, with null as the second argument.
                androidx.navigation.fragment.NavHostFragment.findNavController(this@InquiryFragment).navigate(
                    ActionInquiryFragmentToFaqFragment(InquiryType.Contact, null)
                )
            }
            // よくある質問ボタン設定
            com.google.crypto.tink.c.setOnThrottledClickListener(inquiryButtonFaq.button) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@InquiryFragment).navigate(
                    ActionInquiryFragmentToFaqFragment(InquiryType.Faq, null)
                )
            }

            // The back button pops this screen from the navigation stack.
            com.google.crypto.tink.c.setOnThrottledClickListener(commonButton.commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@InquiryFragment).navigateUp()
            }
        }

        return binding.root
    }

    /**
     * ビュー破棄
     */
    override fun onDestroyView() {
        // Only calls super; the binding is local to onCreateView, so there is nothing to clear.
        super.onDestroyView()
    }
}
