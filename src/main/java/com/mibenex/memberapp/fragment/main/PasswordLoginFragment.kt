/*
 * Signs a member in with a customer code and password, then loads the member's record and checks
 * agreement to the terms. A tap on the OK button disables it and runs executeLogin on the
 * fragment's main-thread scope. A returned token is stored in shared preferences and pushed into
 * the view model's text, whose observer goes on with getOwnCustomer and the Tos check. Each
 * checkTermsUpdate result lands in termsStatus or privacyStatus, whose observers drive the next
 * step. A failed login shows an error dialog, and dismissing that dialog re-enables the button.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.logError
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.Login
import com.mibenex.memberapp.api.response.DataAccessToken
import com.mibenex.memberapp.api.response.DataAgreeTerms
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.databinding.EditFormBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementViewModel
import com.mibenex.memberapp.viewmodel.TermsAgreementViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PasswordLoginFragment: BaseMemberFragment() {
    /**
     * Built on the main dispatcher and not tied to any lifecycle, so its coroutines may touch
     * views directly; onDestroyView only cancels its children.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    private var binding: EditFormBinding? = null
    val pref by lazy {
        CurvesSharedPref(CurvesApplication.instance)
    }

    /**
     * Obtained against the activity, unlike passwordLoginViewModel, which is obtained against this
     * fragment.
     */
    private val mainViewModel: MeasurementViewModel by lazy {
        ViewModelFactory(
            { MeasurementViewModel() },
            MeasurementViewModel::class
        ).get(requireActivity())
    }

    val passwordLoginViewModel: TermsAgreementViewModel by lazy {
        ViewModelFactory(
            { TermsAgreementViewModel() },
            TermsAgreementViewModel::class
        ).get(this)
    }

    suspend fun checkTermsUpdate(type: TermsType) {
        // Any thrown error is logged and ends the call, so neither status changes and no status
        // observer fires.
        val res = try {
            ApiClient(baseActivity)
                .request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_get_agree_terms, type.rawValue),
                DataAgreeTerms::class.java
            )
        } catch (t: Throwable) {
            t.logError("PasswordLoginFragment")
            return
        }
        // A null response likewise changes nothing, and a type other than Tos or PrivacyPolicy is
        // ignored.
        res?.let { dataAgreeTerms ->
            if (type == TermsType.Tos) {
                passwordLoginViewModel.termsStatus.setValue(
                    TermsAgreeStatus.valueOf(dataAgreeTerms.isAgree)
                )
            } else if (type == TermsType.PrivacyPolicy) {
                passwordLoginViewModel.privacyStatus.setValue(
                    TermsAgreeStatus.valueOf(dataAgreeTerms.isAgree)
                )
            }
        }
    }

    suspend fun executeLogin() {
        val token = try {
            val customerCode = binding?.editCustomerCode?.text.toString().trim()
            val password = binding?.editPassword?.text.toString().trim()
            // Unlike the terms request, this passes true as the second argument; the body is the
            // Login object serialized to JSON.
            ApiClient(baseActivity, true).request(
                HttpMethod.POST,
                getString(R.string.request_path_auth_customer_login),
                DataAccessToken::class.java,
                Gson().toJson(
                    Login(
                        customerCode = customerCode,
                        password = password,
                    ),
                    Login::class.java,
                )
            )
        } catch (t: Throwable) {
            t.toString()
            showErrorDialog()
            return
        }
        // A response without a token is handled like a thrown error: the dialog shows and the
        // button stays disabled until it is dismissed.
        val accessToken = token?.accessToken
        if (accessToken == null) {
            showErrorDialog()
            return
        }

        // The fields are read again here rather than reusing the values sent, so the stored values
        // are whatever the boxes hold once the request returns.
        val customerCode = binding?.editCustomerCode?.text.toString().trim()
        pref.customerCode = customerCode
        val password = binding?.editPassword?.text.toString().trim()
        pref.loginPassword = password
        pref.accessToken = accessToken
        // Kept last so the preferences already hold the token when the text observer starts
        // onLoggedIn.
        passwordLoginViewModel.text.setValue(accessToken)
    }

    suspend fun getOwnCustomer() {
        // On failure it returns without touching the preferences or the application's customer
        // fields.
        val dataCustomer = try {
            ApiClient(baseActivity, true).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer),
                DataCustomer::class.java,
            )
        } catch (t: Throwable) {
            return
        }
        dataCustomer?.let {
            // Only a play count of exactly 0 resets tutorialCount; any other count leaves it as it
            // was.
            if ( dataCustomer.customer.playDayCount == 0 ) {
                pref.tutorialCount = 0
            }
            // Written to the application object bound to the layout, not to this fragment.
            binding?.application?.customerDataModel = dataCustomer.customer
            binding?.application?.thisDateAt = dataCustomer.thisDateAt
        }
    }

    // PasswordLoginObserver(0): with the token stored, the member's data is fetched and the terms checked
    fun onLoggedIn() = scope.launch {
        // Both calls run one after the other in the same coroutine, so the Tos check starts only
        // after the customer request has finished.
        getOwnCustomer()
        checkTermsUpdate(TermsType.Tos)
    }

    // PasswordLoginObserver(1): the terms agreed, the privacy policy is checked
    fun onTosAgreed() = scope.launch {
        checkTermsUpdate(TermsType.PrivacyPolicy)
    }

    fun showErrorDialog() {
        PasswordLoginErrorDialogFragment().apply {
            dismissListener = object : PasswordLoginErrorDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    // The only place the OK button is enabled again; after a successful login it
                    // stays disabled.
                    binding?.buttonOk?.isEnabled = true
                }
            }
        }.show(parentFragmentManager,
            PasswordLoginErrorDialogFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditFormBinding.inflate(inflater, container, false)
        binding?.run {
            application = activity?.application as CurvesApplication
            setViewModel(passwordLoginViewModel)
            setStateViewModel(mainViewModel)
            lifecycleOwner = viewLifecycleOwner
            com.google.crypto.tink.c.setOnThrottledClickListener(buttonOk) {
               scope.launch {
                   // Disabling before the request keeps repeated taps from starting a second login
                   // while one is in flight.
                   buttonOk.isEnabled = false
                   executeLogin()
               }
            }
            textVersion.text = "ver3.0.0"
            val nonMemberText = nonMemberTextLink.text.toString()
            com.google.crypto.tink.c.setTextUnderlined(
                nonMemberTextLink,
                nonMemberText,
                nonMemberText,
            )
            nonMemberTextLink.setOnClickListener(FragmentClickListener(this@PasswordLoginFragment))
            val viewModel = passwordLoginViewModel
            // the index selects which observer body runs
            viewModel.text.observe(viewLifecycleOwner, PasswordLoginObserver(this@PasswordLoginFragment, 0))
            viewModel.termsStatus.observe(viewLifecycleOwner, PasswordLoginObserver(this@PasswordLoginFragment, 1))
            viewModel.privacyStatus.observe(viewLifecycleOwner, PasswordLoginObserver(this@PasswordLoginFragment, 2))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cancelling only the children keeps the scope's own job active, so launches after the
        // view is recreated still run.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }
}
