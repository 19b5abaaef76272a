/*
 * Loads the privacy policy text from the server when the view is created and lets the user agree
 * to it. Both requests run as coroutines in a main-thread scope owned by the fragment, and
 * onDestroyView cancels them and releases the binding. A successful fetch writes the term into the
 * view model's termDetail, which the data-bound layout reads. A successful agree sets agreeStatus
 * to Agree, and that value goes to an observer built from CallbackRouter on this fragment.
 * Failures in either request are only logged.
 */
package com.mibenex.memberapp.fragment.main

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.crypto.tink.c
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.AgreeTerms
import com.mibenex.memberapp.api.response.DataTerm
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.databinding.ScrollTextBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.TermDetailViewModel
import kotlinx.coroutines.Dispatchers

class PrivacyPolicyFragment : BaseMemberFragment() {

    /**
     * Only the children are cancelled in onDestroyView, so the scope itself stays usable and a
     * recreated view can launch on it again.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned in onCreateView, so reading app or appContext before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: CurvesApplication
    val appContext get() = app
    var binding: ScrollTextBinding? = null

    /**
     * Lazy, so the view model is first created inside onCreateView, once the fragment is attached.
     */
    private val privacyPolicyViewModel by lazy {
        ViewModelFactory({ TermDetailViewModel() }, TermDetailViewModel::class).get(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        app = (activity?.application as CurvesApplication)
        binding = ScrollTextBinding.inflate(inflater, container, false)
        binding?.let { view ->
            view.setViewModel(privacyPolicyViewModel)
            view.setLifecycleOwner(viewLifecycleOwner)
            // Tapping the agree button sends the agreement to the server
            c.setOnThrottledClickListener(view.buttonAgree) {
                scope.launch {
                    agreePrivacyPolicy()
                }
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        privacyPolicyViewModel.agreeStatus.observe(viewLifecycleOwner, CallbackRouter(this))
        scope.launch {
            getPrivacyPolicy()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope.coroutineContext.cancelChildren()
        // Nulled so the fragment does not hold on to a destroyed view hierarchy.
        binding = null
    }

    private suspend fun getPrivacyPolicy() {
        var response: DataTerm? = null
        var error: Throwable? = null

        try {
            response = ApiClient(baseActivity).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_terms, TermsType.PrivacyPolicy.rawValue),
                DataTerm::class.java
            )
        } catch (e: Throwable) {
            error = e
        }

        when {
            error == null -> {
                // A null response with no error leaves termDetail unchanged.
                response?.let {
                    privacyPolicyViewModel.termDetail.value = it.term
                }
            }
            else -> {
                ErrorLogger.log(error, "PrivacyPolicyFragment")
            }
        }
    }

    private suspend fun agreePrivacyPolicy() {
        var response: EmptyData? = null
        var error: Throwable? = null

        try {
            // If rawValue is not numeric, toInt throws NumberFormatException inside the try, and
            // it is logged in the same way as a request failure.
            val termId = AgreeTerms(TermsType.PrivacyPolicy.rawValue.toInt())
            response = ApiClient(baseActivity).request(
                HttpMethod.POST,
                getString(R.string.request_path_customer_agree_terms),
                EmptyData::class.java,
                Gson().toJson(termId, AgreeTerms::class.java)
            )
        } catch (e: Throwable) {
            error = e
        }

        when {
            error == null -> {
                // agreeStatus changes only when the call succeeds and returns a non-null body, so
                // the observer never sees a failed agree.
                response?.let {
                    privacyPolicyViewModel.agreeStatus.value = TermsAgreeStatus.Agree
                }
            }
            else -> {
                ErrorLogger.log(error, "PrivacyPolicyFragment")
            }
        }
    }
}
