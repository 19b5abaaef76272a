/*
 * Presents a logout confirmation dialog with logout and cancel buttons. Pressing logout starts a
 * coroutine on the main dispatcher that posts to the customer logout endpoint. On a non-null
 * response, the stored access token, customer code and login password are emptied and the in-house
 * member flag is cleared. The BooleanStateViewModel's isActive is then set to true, MainActivity
 * is started and the dialog is dismissed. This dialog observes isActive through CallbackRouter, so
 * setting it reaches that router, while failures are only logged and leave the dialog open.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.activity.logError
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataAccessToken
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.databinding.TwoIconBinding
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.BooleanStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LogoutDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: TwoIconBinding
    /**
     * This scope is cancelled when the dialog fragment is destroyed, so a request already started
     * stops once the dialog closes.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built on first use from the application instance rather than the fragment's context.
     */
    val pref by lazy {
        CurvesSharedPref(CurvesApplication.instance)
    }
    /**
     * Created lazily against the host activity through ViewModelFactory, so the isActive value is
     * tied to that activity.
     */
    private val viewModel by lazy {
        ViewModelFactory({ BooleanStateViewModel() }, BooleanStateViewModel::class).lazyCreateActivityViewModel(requireActivity())
    }

    private suspend fun executeLogout() {
        // runCatching sends any exception from building the client or sending the request to
        // onFailure, so errors are logged instead of propagating out of the coroutine.
        runCatching {
            val apiClient = ApiClient(activity as BaseActivity, true)
            apiClient.request(HttpMethod.POST, getString(R.string.request_path_customer_logout), DataAccessToken::class.java)
        }.fold(
            onSuccess = { response ->
                if (response != null) {
                    // Clear the stored login state and restart from the main screen
                    pref.accessToken = ""
                    pref.customerCode = ""
                    pref.loginPassword = ""
                    // LiveData.setValue must be called on the main thread, which holds here
                    // because scope runs on Dispatchers.Main.
                    viewModel.isActive.setValue(true)
                    pref.isInhouseMember = false
                    startActivity(Intent(context, MainActivity::class.java))
                    // When the response is null, none of these steps run: nothing is cleared and
                    // the dialog stays open.
                    dismiss()
                }
            },
            onFailure = { e ->
                e.logError("LogoutDialogFragment")
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<TwoIconBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_dialog_logout,
            null,
            false
        ).apply {
            // The dialog fragment itself is the lifecycle owner, because this binding is inflated
            // for a dialog with no parent view.
            lifecycleOwner = this@LogoutDialogFragment
        }
        binding.buttonLogout.setOnThrottledClickListener {
            // Launched in scope rather than a lifecycle scope, so only the cancel in onDestroy
            // stops a running request.
            scope.launch {
                executeLogout()
            }
        }
        binding.buttonCancel.setOnThrottledClickListener {
            dismiss()
        }
        viewModel.isActive.observe(this, CallbackRouter(this))
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Tapping outside does not close the dialog, so the user must choose one of the two
            // buttons or press back.
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
