/*
 * Shows either the contact inquiry page or the FAQ page in a WebView, chosen by the inquiryType
 * navigation argument. While this screen is open the activity's orientation is left unlocked. Both
 * ways out, the back-press handler and the my page button, set sensor landscape again before they
 * move the navigation controller, so the orientation is restored before the next screen appears.
 * Links load inside the embedded WebView through InquiryWebViewClient.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.common.InquiryType
import com.mibenex.memberapp.databinding.WebPageBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class InquiryWebViewFragment : BaseMemberFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read lazily from the fragment's arguments, and only inquiryType is used.
     */
    private val navArgs: InquiryWebViewFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because this fragment is passed as the lifecycle owner, the callback is active only
        // while the fragment is started and is removed when it is destroyed. It is enabled from
        // the start, so it replaces the default back behaviour on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Go back to landscape before leaving this screen
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                findNavController().popBackStack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Releases any orientation lock so the page can be read in portrait or landscape as the
        // device allows, and the exits below lock landscape again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val page = DataBindingUtil.inflate<WebPageBinding>(
            inflater,
            R.layout.fragment_inquiry_web_view,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        page.webView.apply {
            webViewClient = InquiryWebViewClient()
            settings.javaScriptEnabled = true
            // Contact selects the inquiry URL, and every other InquiryType value falls through to
            // the FAQ URL.
            val url = getString(
                if (navArgs.inquiryType == InquiryType.Contact) {
                    R.string.request_url_mibenex_ex_inquiry
                } else {
                    R.string.request_url_mibenex_ex_faq
                }
            )
            loadUrl(url)
        }
        page.headerImage.setOnClickListener(
            BindingClickListener(
                page,
                this
            )
        )
        page.myPageButton.setOnThrottledClickListener {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            findNavController().navigate(R.id.action_inquiryWebViewFragment_to_myPageFragment)
        }
        return page.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class InquiryWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load every requested link itself rather than handing it
         * to another app, so browsing stays inside this screen.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return false
        }
    }
}
