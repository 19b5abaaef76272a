/*
 * Shows the terms-of-service screen, loads the terms text and records the member's agreement over
 * the network. onCreateView inflates the shared account layout and binds it to a TosViewModel. It
 * picks the disclosure text, wires the back and agree buttons and attaches observers to the view
 * model's two status values, then starts loading the terms. Each network method wraps its
 * ApiClient request in runCatching, writes a non-null result into view model LiveData and logs any
 * failure. The binding exists only between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.AgreeTerms
import com.mibenex.memberapp.api.response.DataAgreeTerms
import com.mibenex.memberapp.api.response.DataTerm
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.databinding.AccountBaseBinding
import com.mibenex.memberapp.extension.isToday
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.TosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class TosFragment : BaseMemberFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after it is destroyed.
     */
    var binding : AccountBaseBinding? = null

    private val pref by lazy {
        CurvesSharedPref(requireContext())
    }

    /**
     * Coroutines started here resume on the main thread, so the LiveData value assignments after
     * each request happen on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    private val navArgs by navArgs<TosFragmentArgs>()
    /**
     * Lazy, so the factory creates or fetches the view model on first use inside onCreateView.
     */
    val tosViewModel by lazy {
        ViewModelFactory({ TosViewModel() }, TosViewModel::class).get(this)
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        /**
         * 共通レイアウト設定
         */
        binding = AccountBaseBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            accountViewModel = tosViewModel
            lifecycleOwner = viewLifecycleOwner
            application = activity?.application as CurvesApplication

            val customerDataModel = application?.customerDataModel
            // A null firstLoginAt makes localDate null, so the comparison below is false and the
            // update text is shown. A first login dated today shows tos_disc, and any other date
            // shows tos_disc_update.
            val firstLoginAt = customerDataModel?.firstLoginAt
            val localDate: LocalDate? = firstLoginAt?.let { date -> com.google.crypto.tink.c.toLocalDate(date) }
            txtDisc.text = if (localDate?.isToday() == true) {
                getText(R.string.tos_disc)
            } else {
                getText(R.string.tos_disc_update)
            }

            /**
             * 戻るボタンイベント
             */
            com.google.crypto.tink.c.setOnThrottledClickListener(commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@TosFragment).navigateUp()
            }

            /**
             * 同意ボタンイベント
             */
            com.google.crypto.tink.c.setOnThrottledClickListener(buttonAgree) {
                // agreeTos suspends, so the click starts it inside the scope.
                scope.launch {
                    agreeTos()
                }
            }
        }
        tosViewModel.apply {
            // The view type from the navigation arguments is stored before the observers are
            // attached and the terms are loaded.
            tosViewType.value = navArgs.viewType
            // These observers are bound to the view lifecycle and get 0 for the terms status and 1
            // for the privacy status.
            termsStatus.observe(
                viewLifecycleOwner,
                TosAgreeStatusObserver(this@TosFragment, 0)
            )
            privacyStatus.observe(
                viewLifecycleOwner,
                TosAgreeStatusObserver(this@TosFragment, 1)
            )
        }

        // The terms load after the observers are in place.
        scope.launch {
            getTerm()
        }

        return binding?.root
    }

    /**
     * POSTs an AgreeTerms built from the Tos raw value converted to Int. Only a non-null response
     * sets termsStatus to Agree and triggers its observer. A null response or a failure leaves the
     * status unchanged, and a failure is only logged.
     */
    private suspend fun agreeTos() {
        runCatching {
            val agreeTos = AgreeTerms(TermsType.Tos.rawValue.toInt())
            ApiClient(baseActivity).request(
                HttpMethod.POST,
                getString(R.string.request_path_customer_agree_terms),
                EmptyData::class.java,
                Gson().toJson(agreeTos, AgreeTerms::class.java)
            )
        }.onSuccess {
            it?.let {
                tosViewModel.termsStatus.value = TermsAgreeStatus.Agree
            }
        }.onFailure {
            ErrorLogger.log(it, "TosFragment")
        }
    }

    /**
     * GETs the member's privacy policy agreement and stores isAgree, converted by
     * TermsAgreeStatus.valueOf, in privacyStatus.
     */
    internal suspend fun checkAgreePrivacyPolicy() {
        runCatching {
            ApiClient(baseActivity).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_get_agree_terms,
                TermsType.PrivacyPolicy.rawValue),
                DataAgreeTerms::class.java
            )
        }.onSuccess {
            it?.let {
                tosViewModel.privacyStatus.value =
                    TermsAgreeStatus.valueOf(it.isAgree)
            }
        }.onFailure {
            ErrorLogger.log(it, "TosFragment")
        }
    }

    /**
     * Fetches the Tos term and puts its term field in termDetail for the bound layout.
     */
    private suspend fun getTerm() {
        runCatching {
            ApiClient(baseActivity).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_terms,
                TermsType.Tos.rawValue),
                DataTerm::class.java
            )
        }.onSuccess {
            it?.let {
                tosViewModel.termDetail.value = it.term
            }
        }.onFailure {
            ErrorLogger.log(it, "TosFragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super.onDestroyView, so it is not used after the view is
        // gone.
        binding = null
    }
}
