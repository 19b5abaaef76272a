/*
 * Displays the page stored in the asset_license_file_path string resource in a zoomable WebView,
 * with a back button that pops the navigation back stack. All setup happens once, when the view is
 * created.
 */
package com.mibenex.memberapp.fragment.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.WebViewBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class LicenseFragment : BaseMemberFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val page =
            DataBindingUtil.inflate<WebViewBinding>(inflater, R.layout.fragment_license, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
            }
        page.commonButton.commonButtonBack.setOnThrottledClickListener {
            findNavController().popBackStack()
        }
        page.webView.apply {
            // The wide viewport together with overview mode makes the page open zoomed out to the
            // screen width, and zoom support lets the user enlarge it. DOM storage and JavaScript
            // allow pages that depend on scripts to render.
            settings.apply {
                setSupportZoom(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            webChromeClient = WebChromeClient()
            // Setting a plain WebViewClient keeps link clicks inside this WebView instead of
            // opening an external browser.
            webViewClient = WebViewClient()
            loadUrl(getString(R.string.asset_license_file_path))
        }
        return page.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
