/*
 * Entrance screen for changing personal information, offering a password-change button, a logout
 * button and a back button. For coach customers both buttons are drawn in a disabled style, and
 * tapping either opens an error dialog through showErrorDialog. Other customers get button
 * backgrounds chosen by the colour theme and are sent to the password screen or shown a logout
 * dialog. The binding is held only between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ClearDialogFlagListener
import com.mibenex.memberapp.activity.DialogDismissListener
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.databinding.PlanSelectBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.SimpleViewModel

/**
 * 個人情報変更エントランス画面
 */
class ChangePersonalInformationFragment : BaseMemberFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy reachable; it is null whenever no view exists.
     */
    var binding: PlanSelectBinding? = null

    val changePersonalInformationViewModel by lazy {
        ViewModelFactory({ SimpleViewModel() }, SimpleViewModel::class).getOrCreate(this)
    }
    /**
     * Lazy cast of the activity's application; the first read must happen while the fragment is
     * attached, because a null activity makes the cast fail.
     */
    val appContext by lazy { activity?.application as CurvesApplication }

    companion object {
        const val DEFAULT_INDEX = 0
        fun showErrorDialog(fragment: ChangePersonalInformationFragment, message: String) {
            // Builds a cancelable alert whose single positive button uses the shared
            // changeInfoDismiss listener, with the message text supplied by the caller.
            val dialog = AlertDialog.Builder(fragment.requireActivity())
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton(
                    fragment.getString(R.string.error_back_home),
                    DialogDismissListener.changeInfoDismiss
                ).create()

            // The window is made non-focusable before it is shown, and the dialog's decor view
            // receives the activity's system UI visibility flags, so the dialog opens with the
            // same system bar settings as the activity.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            fragment.baseActivity.window?.decorView?.systemUiVisibility?.let { systemUiVisibility ->
                dialog.window?.decorView?.systemUiVisibility = systemUiVisibility
            }

            // The listener is given both the dialog and the fragment and runs once the dialog is
            // shown.
            dialog.setOnShowListener(ClearDialogFlagListener(dialog, fragment))

            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val planSelectBinding =
            PlanSelectBinding.inflate(inflater, container, false).also { binding2 ->
                binding = binding2
                // The lifecycle owner is the view's, so any LiveData the layout observes through
                // the view model stops with the view.
                binding2.viewModel = changePersonalInformationViewModel
                binding2.lifecycleOwner = viewLifecycleOwner

                // マイページボタンviewの表示
                val customerData = appContext.customerDataModel
                // Evaluated once when the view is created, and only the appearance changes here,
                // so the buttons still receive clicks; that is why each click handler checks the
                // customer type again.
                if (customerData?.customerType == CustomerType.Coach.rawValue) {
                    // コーチのときボタンを無効化する
                    binding2.changePersonalInformationButtonPassword.buttonImage.setImageResource(R.drawable.button_back_gray_disabled)
                    binding2.changePersonalInformationButtonPassword.buttonText.setTextColor(
                        requireContext().getColor(R.color.disableButtonTextColor)
                    )
                    binding2.changePersonalInformationButtonLogout.buttonImage.setImageResource(R.drawable.button_back_gray_disabled)
                    binding2.changePersonalInformationButtonLogout.buttonText.setTextColor(
                        requireContext().getColor(R.color.disableButtonTextColor)
                    )
                } else {
                    // マイページボタンviewの表示
                    val cd = (activity?.application as CurvesApplication).customerDataModel
                    // Only the Vivid theme gets the vivid background; every other result of
                    // selectTheme falls back to the blue background.
                    if (ColorThemeType.selectTheme(cd?.appDesignType()) == ColorThemeType.Vivid) {
                        binding2.changePersonalInformationButtonPassword.buttonImage.setImageResource(R.drawable.button_background_mypage_vivid)
                        binding2.changePersonalInformationButtonLogout.buttonImage.setImageResource(R.drawable.button_background_mypage_vivid)
                    } else {
                        binding2.changePersonalInformationButtonPassword.buttonImage.setImageResource(R.drawable.button_back_blue)
                        binding2.changePersonalInformationButtonLogout.buttonImage.setImageResource(R.drawable.button_back_blue)
                    }
                }

                // 上下両方をボタン扱い
                c.setOnThrottledClickListener(binding2.changePersonalInformationButtonPassword.button) {
                    // Read at click time rather than reusing customerData, so the check uses the
                    // customer model that is current when the button is tapped.
                    val customerDataModel = appContext.customerDataModel
                    if (customerDataModel?.customerType == CustomerType.Coach.rawValue) {
                        // コーチのときボタンを無効にしているのでエラーとする
                        showErrorDialog(
                            fragment = this, getString(
                                R.string
                                    .change_personal_information_password_error_message
                            )
                        )
                    } else {
                        // パスワード変更画面へ
                        NavHostFragment.findNavController(this)
                            .navigate(R.id.action_changePersonalInformationFragment_to_updatePasswordFragment, null)
                    }
                }
                c.setOnThrottledClickListener(binding2.changePersonalInformationButtonLogout.button) {
                    val customerDataModel = appContext.customerDataModel
                    if (customerDataModel?.customerType == CustomerType.Coach.rawValue) {
                        // コーチのときボタンを無効にしているのでエラーとする
                        showErrorDialog(
                            fragment = this, getString(
                                R.string
                                    .change_personal_information_logout_error_message
                            )
                        )
                    } else {
                        // ログアウト
                        val logoutDialogFragment = LogoutDialogFragment().apply {
                            // Registering this fragment as target with request code 0 lets the
                            // logout dialog refer back to it; the dialog is shown on
                            // parentFragmentManager, the manager that holds this fragment.
                            setTargetFragment(this@ChangePersonalInformationFragment, 0)
                        }
                        logoutDialogFragment.show(parentFragmentManager, "LogoutDialogFragment")
                    }
                }
                // Back pops this screen from the navigation stack.
                c.setOnThrottledClickListener(binding2.commonButton.commonButtonBack) {
                    // 戻る
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }

        return planSelectBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
