/*
 * Builds a dialog from ButtonHeaderBinding that names the introduced person and offers a close
 * button and a submit button. The submit handler reads ownCustomer, which is taken lazily from the
 * application. It either shows a nested AlertDialog whose message depends on riyoKubun(), or calls
 * listener's onSubmit and dismisses. nickname and listener are plain properties, so the caller
 * sets them before the dialog is created.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.DialogDismissListener
import com.mibenex.memberapp.activity.WindowFlagShowListener
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.databinding.ButtonHeaderBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.store.R

/**
 * 達成報告(紹介タイプ)の遷移前ダイアログフラグメント
 */
class AchievementIntroductionSubmitDialogFragment: BaseDialogFragment() {

    /**
     * Assigned in onCreateDialog before the dialog's content view is set; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonHeaderBinding
    /** 紹介された人の名前 */
    var nickname: String? = null
    /** 達成報告遷移リスナー */
    var listener: SubmitListener? = null
    // region 保持データ
    /** 自分の情報 */
    val ownCustomer: CustomerDataModel? by lazy { (activity?.application as CurvesApplication).customerDataModel }
    // endregion

    // region データバインダとの紐づけ
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ButtonHeaderBinding.inflate(LayoutInflater.from(activity)).apply {
            lifecycleOwner = this@AchievementIntroductionSubmitDialogFragment
            // nickname is formatted into the title only once, when the dialog is created, so
            // changing it afterwards does not update the shown text.
            titleText.text = getString(R.string.achievement_introduction_submit_text, nickname)
            // 閉じるボタン
            c.setOnThrottledClickListener(buttonClose) { dismiss() }

            // This only swaps the button image, and the click handler below is attached either
            // way. With a null ownCustomer the first test is true, because null differs from
            // rawValue, so the disabled image is shown.
            if ((ownCustomer?.customerType != CustomerType.General.rawValue) || (ownCustomer?.ouchiStatus == 1)) {
                buttonAchievementPost.setImageResource(R.drawable.button_achievement_post_disabled)
            }
            // 達成報告ボタン
            c.setOnThrottledClickListener(buttonAchievementPost) {
                // When ouchiStatus is 1, the handler shows the message and returns before onSubmit
                // and dismiss, so this dialog stays open. A null ownCustomer does not match and
                // falls through to submit.
                if (ownCustomer?.ouchiStatus == 1) {
                    // For example, RiyouKubun30 gets the same message as RiyouKubun10, while a
                    // null riyoKubun() or any other value gets the none message.
                    val message = when (ownCustomer?.riyoKubun()) {
                        RiyouKubun.RiyouKubun10, RiyouKubun.RiyouKubun30 -> getString(R.string.achievement_posts_suspended_message_10)
                        RiyouKubun.RiyouKubun20 -> getString(R.string.achievement_posts_suspended_message_20)
                        else -> getString(R.string.achievement_posts_suspended_message_none)
                    }
                    showMessageDialog(message)
                    return@setOnThrottledClickListener
                }
                // listener is nullable; if it was never set, the click only dismisses.
                listener?.onSubmit()
                dismiss()
            }
        }

        // requestWindowFeature runs before setContentView, the order Android requires for window
        // features.
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }
    //endregion

    /**
     * 投稿停止中のメッセージダイアログを表示する
     */
    private fun showMessageDialog(message: String) {
        val dialog = AlertDialog.Builder(requireActivity())
            .setCancelable(true)
            .setMessage(message)
            .setPositiveButton(getString(R.string.error_back_home), DialogDismissListener.INSTANCE)
            .create()
        // フォーカスを取らずに表示し、画面のシステムUIの表示状態を引き継ぐ
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        activity?.window?.decorView?.let { decorView ->
            dialog.window?.decorView?.systemUiVisibility = decorView.systemUiVisibility
        }
        // WindowFlagShowListener is given both the dialog and this fragment and is called once the
        // dialog is shown.
        dialog.setOnShowListener(WindowFlagShowListener(dialog, this))
        dialog.show()
    }

    override fun onDestroyView() = super.onDestroyView()

    /**
     * 達成報告遷移リスナー
     */
    fun interface SubmitListener {
        /**
         * 達成報告画面に遷移する
         */
        fun onSubmit()
    }

    companion object {
        const val defaultCode = 0
    }
}
