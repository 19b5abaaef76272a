/*
 * Shows one notice from its arguments in a non-cancelable dialog and renders its content in one of
 * two ways. If the content contains any color, link or bold marker, onCreateDialog turns those
 * markers into HTML tags, with replaceLinkMarkers inserting anchors, and shows the result in a
 * TextView. Otherwise it wraps the content in an HTML page, styled with a bundled font served
 * through an asset loader, and shows it in a WebView. Closing the dialog reaches onDismiss, which
 * notifies the optional dismissListener.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.google.crypto.tink.c
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.InformationTransitionSource
import com.mibenex.memberapp.databinding.WebPageBinding2
import com.mibenex.memberapp.fragment.BaseDialogFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.NullStateViewModel

class InformationDetailDialogFragment: BaseDialogFragment() {

    /**
     * Callback that onDismiss invokes after the dialog closes, so the host can react.
     */
    interface InformationDismissListener {
        fun onDismiss()
    }

    /**
     * Created on first access, which happens in onCreateDialog when it is bound to the layout as
     * stateViewModel.
     */
    private val informationDetailViewModel by lazy {
        ViewModelFactory(
            { NullStateViewModel() }, NullStateViewModel::class
        ).get(this)
    }

    /**
     * Assigned in onCreateDialog; reading it before that call throws.
     */
    lateinit var binding: WebPageBinding2

    var dismissListener: InformationDismissListener? = null

    companion object {
        // the notice and where it was opened from, under the argument keys onCreateDialog reads
        fun newInstance(information: DataInformation, transitionSource: InformationTransitionSource) = InformationDetailDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("information", information); putSerializable("transition_source", transitionSource) }
        }
    }

    /**
     * Requires arguments holding both keys written by newInstance; the casts below throw if either
     * value is missing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with setCanceledOnTouchOutside(false) below, back presses and outside taps do
        // not close the dialog, leaving the close button as the way to dismiss it.
        isCancelable = false
        binding = WebPageBinding2.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )

        val information = arguments?.getSerializable("information") as DataInformation
        val transitionSource = arguments?.getSerializable("transition_source") as InformationTransitionSource

        binding.apply {
            fragment = this@InformationDetailDialogFragment
            stateViewModel = informationDetailViewModel
        }

        val text = information.content

        // Each marker resource is compiled as a regular expression and tested against the raw
        // content; one hit is enough to choose the TextView path over the WebView path.
        val isContainedDecorationString = (Regex(getString(R.string.information_detail_decoration_color_red)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_gray)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_deeppink)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_green)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_blue)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_purple)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_color_brown)).containsMatchIn(text) ||
                Regex(getString(R.string.information_detail_decoration_link)).containsMatchIn(text))

        if (isContainedDecorationString){

            binding.layoutTextInformation.visibility = View.VISIBLE

            val textView = binding.textInformationWebView
            val linkText = information.content
            // Each link's captured group is taken in order and used for the link marker at the same
            // position. With no match, the href is null and is still formatted into the anchor string.
            val linkHrefs = Regex(getString(R.string.information_detail_decoration_link_regex)).findAll(linkText).map { it.groupValues.getOrNull(1) }.toList()
            // Translate the decoration markup into HTML tags
            val htmlTextEng = linkText.replace(
                getString(R.string.information_detail_decoration_color_red),
                getString(R.string.information_detail_decoration_font_red))
                .replace(getString(R.string.information_detail_decoration_color_gray),
                    getString(R.string.information_detail_decoration_font_gray))
                .replace(getString(R.string.information_detail_decoration_color_deeppink),
                    getString(R.string.information_detail_decoration_font_deeppink))
                .replace(getString(R.string.information_detail_decoration_color_green),
                    getString(R.string.information_detail_decoration_font_green))
                .replace(getString(R.string.information_detail_decoration_color_blue),
                    getString(R.string.information_detail_decoration_font_blue))
                .replace(getString(R.string.information_detail_decoration_color_purple),
                    getString(R.string.information_detail_decoration_font_purple))
                .replace(getString(R.string.information_detail_decoration_color_brown),
                    getString(R.string.information_detail_decoration_font_brown))
                .replace(getString(R.string.information_detail_decoration_color_end),
                    getString(R.string.information_detail_decoration_font_end))
                .replace(getString(R.string.information_detail_decoration_new_line),
                    getString(R.string.information_detail_decoration_br))
                .replace(getString(R.string.information_detail_decoration_bold),
                    getString(R.string.information_detail_decoration_big))
                .replace(getString(R.string.information_detail_decoration_bold_end),
                    getString(R.string.information_detail_decoration_big_end))
                .let { replaceLinkMarkers(it, linkHrefs) }
                .replace(getString(R.string.information_detail_decoration_link_end),
                    getString(R.string.information_detail_decoration_a_end))

            // Compact mode keeps block elements from adding extra blank lines; LinkMovementMethod
            // on the next line is what makes the generated anchors respond to taps.
            textView.text = Html.fromHtml(htmlTextEng, Html.FROM_HTML_MODE_COMPACT)
            binding.textInformationWebView.movementMethod = LinkMovementMethod.getInstance()
        }else{
            binding.binding2WebView.visibility = View.VISIBLE
            val assetLoader = WebViewAssetLoader.Builder()
                .setDomain("appassets.androidplatform.net")
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(requireActivity()))
                .build()

            binding.webview.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    // Requests outside the /res/ path get null from the loader, so the WebView
                    // loads them itself.
                    return assetLoader.shouldInterceptRequest(request.url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Always returns true, so the WebView never navigates away from the notice; a
                // tapped link is handed to any app that can view it, and nothing happens when no
                // activity resolves the intent.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (request?.url != null) {
                        val uri: Uri = Uri.parse(request.url.toString())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                    return true
                }
            }

            // Only the newline marker is converted here; everything else in the content is passed
            // to the page as raw HTML.
            val newLineReplacedStr = information.content.replace(
                getString(R.string.information_detail_decoration_new_line),
                getString(R.string.information_detail_decoration_br)
            )
            // The 4.5vw font size scales text with the viewport width; the img rules keep images
            // within the screen width and keep their aspect ratio.
            val header = "<html>\n" +
                    "    <head>\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                    "    <meta http-equiv=\"content-type\" content=\"text/html;charset=UTF-8\">" +
                    "        <style>\n" +
                    "            @font-face {\n" +
                    "                font-family: kazesawa-bold;\n" +
                    "                src: url('https://appassets.androidplatform.net/res/font/kazesawa_bold.ttf') format('truetype');\n" +
                    "            }\n" +
                    "            img{\n" +
                    "                max-width: 100% ;\n" +
                    "                height: auto !important;\n" +
                    "                width: auto !important;\n" +
                    "            }\n" +
                    "            body{\n" +
                    "                font-family: kazesawa-bold;\n" +
                    "                font-size:4.5vw;\n" +
                    "                }\n" +
                    "            p{\n" +
                    "                margin-top: 0;\n" +
                    "                margin-bottom: 0;\n" +
                    "            }\n" +
                    "        </style>\n" +
                    "    </head>\n" +
                    "    <body>"
            val footer = "    </body>\n" +
                    "</html>"

            val htmlTextEng = header + newLineReplacedStr + footer

            // Using the asset domain as the base URL gives the page that origin, so the font
            // request goes to the intercepted host rather than being treated as a cross-origin
            // load.
            binding.webview.loadDataWithBaseURL("https://appassets.androidplatform.net/",htmlTextEng,"text/html; charset=utf-8","UTF8",null)
        }

        // The source icon appears only when the dialog was opened from Top; a source id matching
        // neither SHOP nor ADMIN leaves the image view visible without an icon set here.
        if (transitionSource == InformationTransitionSource.Top){
            binding.informationImage.visibility = View.VISIBLE
            if (information.source == InformationSource.SHOP.id){
                binding.informationImage.setImageResource(R.drawable.information_store_icon)
            }else if (information.source == InformationSource.ADMIN.id){
                binding.informationImage.setImageResource(R.drawable.information_admin_icon)
            }
        }

        c.setOnThrottledClickListener(binding.buttonClose) {
            // dismiss() ends in onDismiss below, which forwards the event to dismissListener.
            this.dismiss()
        }

        // requestWindowFeature must run before setContentView, which is why the title is removed
        // before the binding's root is attached.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Splits on the link marker as a literal string and puts an anchor at each split point. For
     * example, text with two markers splits into three parts; the first part is kept, the second
     * is preceded by an anchor built from hrefs[0] and the third by one built from hrefs[1]. Text
     * with no marker yields a single part and is returned unchanged.
     */
    private fun replaceLinkMarkers(text: String, hrefs: List<String?>): String {
        val parts = text.split(getString(R.string.information_detail_decoration_link))
        val result = StringBuilder(parts[0])
        for (i in 1 until parts.size) {
            result.append(getString(R.string.information_detail_decoration_a, hrefs.getOrNull(i - 1))).append(parts[i])
        }
        return result.toString()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the framework's own dismissal handling; with no listener set, nothing
        // further happens.
        dismissListener?.onDismiss()
    }
}
