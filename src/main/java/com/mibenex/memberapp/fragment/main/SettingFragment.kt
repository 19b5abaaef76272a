/*
 * Builds the settings menu. It styles every menu button for the customer's colour theme, fills in
 * the version text, and decides whether the personal-information button is shown. Each button is
 * wired to a navigation action, an external browser intent or a network check. Customer data is
 * read from CurvesApplication once, when the view is created, so a theme chosen on the selection
 * screen shows here only after the view is rebuilt. The communication button checks the active
 * network first: off Wi-Fi it shows a confirmation dialog that cannot be cancelled, and on Wi-Fi
 * it navigates to the speed check screen.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.WindowFlagShowListener
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.common.TosViewType
import com.mibenex.memberapp.databinding.ThemeSelectBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.EmptyStateViewModel

//設定画面
class SettingFragment:BaseMemberFragment() {

    private var binding: ThemeSelectBinding? = null
    /**
     * The constructor reference serves as the factory function, so the view model is built with no
     * arguments on first access in onCreateView.
     */
    private val viewModel: EmptyStateViewModel by lazy {ViewModelFactory(
        ::EmptyStateViewModel
                , EmptyStateViewModel::class)
        .get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ThemeSelectBinding.inflate(
                inflater,
                container, false)

        // Everything below runs only when inflation produced a binding. The application's
        // customerDataModel drives the theme and visibility decisions that follow.
        binding?.also { gb ->

            val app = activity?.application as CurvesApplication

            gb.viewModel     = this.viewModel
            gb.lifecycleOwner  = this.viewLifecycleOwner

            // selectTheme receives the customer's appDesignType, or null when there is no
            // customer. Only a Vivid result picks the vivid drawables; any other result gets the
            // default background. Every button is restyled in both branches, so a new menu button
            // must be added to both lists.
            val theme  = ColorThemeType.selectTheme(app.customerDataModel?.appDesignType()) == ColorThemeType.Vivid

            if (theme) {
                gb.buttonSettingTheme.button   .setBackgroundResource(R.drawable.button_background_mypage_vivid)
                gb.buttonSettingTos.button .setBackgroundResource(R.drawable.button_background_mypage_vivid)
                gb.buttonSettingPrivacyPolicy.button    .setBackgroundResource(R.drawable.button_background_mypage_vivid)
                gb.buttonSettingLicense.button     .setBackgroundResource(R.drawable.button_background_mypage_vivid)
                gb.buttonSettingChange.button    .setBackgroundResource(R.drawable.button_background_mypage_vivid)
                gb.buttonSettingCommunication.button      .setBackgroundResource(R.drawable.button_background_mypage_vivid)
            } else {
                gb.buttonSettingTheme.button   .setBackgroundResource(R.drawable.button_background_mypage)
                gb.buttonSettingTos.button .setBackgroundResource(R.drawable.button_background_mypage)
                gb.buttonSettingPrivacyPolicy.button    .setBackgroundResource(R.drawable.button_background_mypage)
                gb.buttonSettingLicense.button    .setBackgroundResource(R.drawable.button_background_mypage)
                gb.buttonSettingChange.button  .setBackgroundResource(R.drawable.button_background_mypage)
                gb.buttonSettingCommunication.button    .setBackgroundResource(R.drawable.button_background_mypage)
            }

            // The version is a literal passed into the format resource, so it has to be edited
            // here by hand.
            gb.titleText.text = getString(R.string.setting_version_format , "3.0.0")

            // Coach is tested before isRentalPad, so a coach keeps the button even on a rental
            // pad. With no customer, both tests fail and the button stays visible. INVISIBLE keeps
            // the button's layout space, so the buttons around it do not shift.
            val customer = app.customerDataModel

            //レンタルパッドの場合はパーソナル情報を変更できるボタンを非表示にする（コーチの場合は表示）
            if(customer?.customerType == CustomerType.Coach.rawValue){
                gb.buttonSettingChange.button.visibility = View.VISIBLE
            }else if(customer?.isRentalPad() == true) {
                gb.buttonSettingChange.button.visibility = View.INVISIBLE
            }else{
                gb.buttonSettingChange.button.visibility = View.VISIBLE
            }

            //配色設定
            c.setOnThrottledClickListener(gb.buttonSettingTheme.button) {
                NavHostFragment.findNavController(this).navigate(R.id.action_settingFragment_to_selectThemeFragment, null)
            }

            //利用規約
            c.setOnThrottledClickListener(gb.buttonSettingTos.button) {
                // Unlike the other buttons, this one navigates with a directions object. It
                // carries TosViewType.Read and a null second argument.
                NavHostFragment.findNavController(this).navigate(ActionSettingFragmentToTosFragment(TosViewType.Read, null))
            }

            //プライバシーポリシー
            c.setOnThrottledClickListener(gb.buttonSettingPrivacyPolicy.button) {
                val url = this.getString(R.string.request_url_mibenex_ex_privacy_policy)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // resolveActivity is null when no installed app can open the URL. In that case the
                // click is ignored instead of startActivity throwing ActivityNotFoundException.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }

            //ライセンス
            c.setOnThrottledClickListener(gb.buttonSettingLicense.button) {
                NavHostFragment.findNavController(this).navigate(R.id.action_settingFragment_to_licenseFragment, null)
            }

            //パーソナル情報変更
            c.setOnThrottledClickListener(gb.buttonSettingChange.button) {
                NavHostFragment.findNavController(this).navigate(R.id.action_settingFragment_to_changePersonalInformationFragment, null)
            }

            //通信速度チェック機能
            c.setOnThrottledClickListener(gb.buttonSettingCommunication.button) {
                // ConnectivityManagerのインスタンスを取得
                val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // 現在アクティブなネットワークを取得
                val nwForWifi = connectivityManager.activeNetwork
                // ネットワークの能力を取得
                val networkCapabilities = connectivityManager.getNetworkCapabilities(nwForWifi)
                // With no active network, or no capabilities for it, this is null and the click
                // does nothing: no dialog and no navigation.
                networkCapabilities?.let {
                    // 現在のネットワークtransportがWi-Fiかどうか
                    if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // Any transport other than Wi-Fi, for example cellular only, gets the
                        // warning dialog instead of the speed check screen.
                        val title = TextView(baseActivity)
                        title.text = this.getString(R.string.wifi_dialog_title)
                        title.setTextColor(requireContext().getColor(R.color.black))
                        // Padding is in raw pixels: 50 on the left and top, none on the right and
                        // bottom.
                        title.setPadding(50, 50, 0, 0)
                        // dpじゃなくてpxなのでdimenを使う
                        title.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            title.resources.getDimension(R.dimen.alert_wifi_workout_dialog_title_text_size)
                        )

                        // Not cancelable, so the user must press one of the two buttons. Both
                        // buttons share SettingDialogClickListener with this fragment and differ
                        // only by the code, 0 for OK and 1 for the settings button.
                        val dialog = AlertDialog.Builder(activity, R.style.WifiDialogStyle)
                            .setCancelable(false)
                            .setCustomTitle(title)
                            .setPositiveButton(
                                this.getString(R.string.wifi_dialog_ok),
                                SettingDialogClickListener(
                                    this,
                                    0
                                )
                            )
                            .setNegativeButton(
                                this.getString(R.string.wifi_dialog_setting),
                                SettingDialogClickListener(
                                    this,
                                    1
                                )
                            )
                            .create()

                        // The flag is set before show so the dialog's window is created
                        // non-focusable. The activity's system UI visibility flags are then copied
                        // onto the dialog's decor view so both windows start with the same flags.
                        dialog.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )

                        baseActivity.window?.let { w ->
                            w.decorView?.systemUiVisibility?.let { uv ->
                                dialog.window?.decorView?.systemUiVisibility = uv
                            }
                        }

                        // The listener receives the dialog and this fragment and runs once the
                        // dialog is showing, after the window flags above are already in place.
                        dialog.setOnShowListener(WindowFlagShowListener(dialog, this))
                        dialog.show()
                    } else {
                        NavHostFragment.findNavController(this).navigate(R.id.action_settingFragment_to_communicationSpeedCheckFragment, null)
                    }
                }
            }

            //Back
            c.setOnThrottledClickListener(gb.commonButton.commonButtonBack) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can stay on the back stack after its view is destroyed. Nulling the binding
        // drops the old view hierarchy, and onCreateView inflates a fresh one on return.
        binding = null
    }

}
