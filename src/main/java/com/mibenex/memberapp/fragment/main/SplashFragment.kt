/*
 * Decides where the app goes at startup. With no stored access token, onCreateView starts a ping
 * request and sets autoLoginPending so that onResume schedules nothing. The ping may refresh the
 * stored token, and in-house members who still lack one are logged in with their saved
 * credentials. With a token, the screen routes at once from the shared MeasurementViewModel flags,
 * or else onResume calls showNextFragment after a delay. Work runs in a main-thread coroutine
 * scope whose jobs are cancelled in onDestroyView, and a failed auto-login replaces the activity
 * with an error screen.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.crypto.tink.c
import com.google.gson.Gson
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.Login
import com.mibenex.memberapp.api.response.DataAccessToken
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.databinding.EmptyBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SplashFragment : BaseMemberFragment() {

    companion object {

        private const val defaultIndex = 0
    }

    private var binding: EmptyBinding? = null
    /**
     * Set true before the ping starts so onResume posts no delayed navigation. The ping path
     * clears it only right before it calls showNextFragment itself.
     */
    private var autoLoginPending: Boolean = false
    val pref: CurvesSharedPref by lazy { CurvesSharedPref(CurvesApplication.instance) }
    private val handler = Handler()

    /**
     * Dispatchers.Main keeps navigation and preference writes from coroutines on the main thread.
     * The scope is not tied to the lifecycle, so onDestroyView has to cancel its children.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val wmainViewModel by lazy {
        ViewModelFactory({ MeasurementViewModel() }, MeasurementViewModel::class)
            .provideViewModel(requireActivity())
    }

    /**
     * Execute Version Check Process.
     *
     */
    private suspend fun executeVersionCheck() {
        // Any exception is logged and the method returns with autoLoginPending still true, so no
        // navigation follows from this path.
        val response = try {
            ApiClient(baseActivity, true)
                .requestWithParams(HttpMethod.GET, getString(R.string.request_path_auth_customer_ping), DataAccessToken::class.java,
                    mapOf<String, Any>())
        } catch (ex: Throwable) {
            ErrorLogger.logError(ex, "SplashFragment")
            return
        }
        // A null response or a null token leaves the stored token unchanged.
        val accessToken = response?.accessToken
        if (accessToken != null) {
            pref.accessToken = accessToken
        }
        if (pref.isInhouseMember) {
            val token = pref.accessToken
            // The walkthrough flag is cleared before logging in, so any later showNextFragment
            // call skips the walkthrough.
            if (token == null || token.isEmpty()) {
                pref.showsWalkThrough = false
                executeLogin()
            } else {
                autoLoginPending = false
                showNextFragment()
            }
        } else {
            autoLoginPending = false
            showNextFragment()
        }
    }

    private suspend fun getOwnCustomer() {
        // Failures are dropped silently and leave the screen where it is.
        val result = try {
            ApiClient(baseActivity, true).request(HttpMethod.GET, getString(R.string.request_path_customer), DataCustomer::class.java)
        } catch (e: Throwable) {
            return
        }
        // The customer and thisDateAt are stored on the application before home is shown. A null
        // result navigates nowhere.
        if (result != null) {
            val application = activity?.application as CurvesApplication
            application.customer = result.customer
            application.thisDateAt = result.thisDateAt
            // When this call yields null, the method returns without navigating.
            val onPageFragment = c.findNavControllerIfAdded(this) ?: return
            onPageFragment.navigate(R.id.action_splashFragment_to_homeFragment, null)
        }
    }

    /**
     * The walkthrough takes priority. Otherwise a stored token leads to home through the customer
     * fetch, and no token leads to password login.
     */
    private fun showNextFragment() {
        if (pref.showsWalkThrough) {
            val onPageFragment = c.findNavControllerIfAdded(this) ?: return
            onPageFragment.navigate(R.id.action_splashFragment_to_walkThroughFragment, null)
        } else {
            if (pref.accessToken.isNotEmpty()) {
                scope.launch {
                    getOwnCustomer()
                }
                return
            }
            val onPageFragment = c.findNavControllerIfAdded(this) ?: return
            onPageFragment.navigate(R.id.action_splashFragment_to_passwordLoginFragment, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmptyBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // With a token, this routes only when isEditing or isReady is set. If neither is set,
        // onResume's delayed call picks the next screen.
        if (pref.accessToken.isEmpty()) {
            autoLoginPending = true
            scope.launch { executeVersionCheck() }
        } else {
            if (wmainViewModel.isEditing) {
                c.findNavControllerIfAdded(this)?.navigate(R.id.action_splashFragment_to_myPageFragment, null)
            } else if (wmainViewModel.isReady) {
                c.findNavControllerIfAdded(this)?.navigate(R.id.action_splashFragment_to_homeFragment, null)
            }
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if (autoLoginPending) {
            return
        }
        // Waits 1500 ms, then calls showNextFragment. Every resume while no ping is pending posts
        // another call.
        handler.postDelayed( {
            showNextFragment()
        }, 1500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the child jobs are cancelled, so the scope can still launch work if the view is
        // created again.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    private suspend fun executeLogin() {
        val response = try {
            // The stored customer code and password are sent as a JSON body.
            val login = Login(pref.customerCode, pref.loginPassword)
            val client = ApiClient(baseActivity, true)
            client.request(HttpMethod.POST, getString(R.string.request_path_auth_customer_login), DataAccessToken::class.java, Gson().toJson(login, Login::class.java))
        } catch (ex: Throwable) {
            ex.toString()
            showAutoLoginError()
            return
        }
        // A response without a token is handled the same way as an exception.
        val accessToken = response?.accessToken ?: run {
            showAutoLoginError()
            return
        }
        pref.accessToken = accessToken
        getOwnCustomer()
    }

    private fun showAutoLoginError() {
        val intent = Intent(getActivity(), AppErrorActivity::class.java)
        intent.putExtra("autoLoginError", true)
        intent.putExtra("errorMessage", getString(R.string.auto_login_error_message))
        startActivity(intent)
        // Finishing the host activity means going back does not return to this splash screen.
        activity?.finish()
    }
}
