/*
 * Fills one section of the information select screen from a list of DataInformation: mode 0 drives
 * recentSection and isLoading, and any other mode drives shopSection and isRefreshing. Each change
 * first posts the result of fragment.hasRecentInformation to that flag. An empty list disables the
 * section's button and greys its texts. Otherwise the button is enabled and only the first item's
 * date and title are shown, with the title cut by byte length in the given charset.
 */
package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.Observer
import com.google.crypto.tink.c
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.databinding.InformationSelectBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentInformationSelectViewModel
import java.nio.charset.Charset

/**
 * The charset is used only to measure and cut titles; mode chooses the section and the flag.
 */
class InformationSelectObserver(
    private val fragment: InformationSelectFragment,
    private val viewModel: FragmentInformationSelectViewModel,
    private val binding: InformationSelectBinding,
    private val charset: Charset,
    private val mode: Int
) : Observer<List<DataInformation>?> {

    override fun onChanged(value: List<DataInformation>?) {
        when (mode) {
            0 -> {
                val result: List<DataInformation>? = value
                // postValue hands the flag to the main thread later rather than setting it at
                // once.
                viewModel.isLoading.postValue(
                    if (fragment.hasRecentInformation(result)) true else false
                )
                // Null and an empty list are handled the same way: the placeholder title is shown
                // and the button cannot be pressed.
                if (result.isNullOrEmpty()) {
                    binding.recentSection.setTitleText(fragment.getString(R.string.information_select_no_information))
                    binding.recentSection.actionButton.isEnabled = false
                    binding.recentSection.labelText.setTextColor(
                        fragment.requireContext().getColor(R.color.disableButtonTextColor)
                    )
                    binding.recentSection.detailText.setTextColor(
                        fragment.requireContext().getColor(R.color.disableButtonTextColor)
                    )
                } else {
                    binding.recentSection.actionButton.isEnabled = true
                    // Only the first element is displayed; later elements are ignored here.
                    val tmp = result[0].deliveryStartAt
                    val date = tmp?.let { c.parseIsoDateTime(it) }
                    // formatDate is computed only when deliveryStartAt exists and
                    // c.parseIsoDateTime gives a non-null value.
                    val formatDate =
                        if (tmp != null && date != null) c.formatWith(date, fragment.getString(R.string.parts_information_date_format)) else null
                    // Important items are wrapped by the parts_information_important string before
                    // the length check, so the added text counts toward the 32-byte limit.
                    val title = if (result[0].isImportantBoolean) {
                        fragment.getString(
                            R.string.parts_information_important,
                            result[0].title
                        )
                    } else {
                        result[0].title
                    }
                    // Titles longer than 32 bytes are cut and end with an ellipsis.
                    if (title.toByteArray(charset).size > 32) {
                        // Example in UTF-8, where each kana takes 3 bytes: an 11-kana title is 33
                        // bytes and comes here, but a 10-kana title is 30 bytes and is shown in
                        // full.
                        binding.recentSection.setTitleText(
                            "$formatDate\n${
                                c.truncateToBytes(
                                    title,
                                    32,
                                    charset
                                )
                            }\u2026"
                        )
                    } else {
                        binding.recentSection.setTitleText("$formatDate\n$title")
                    }
                }
            }

            else -> {
                // Same steps as mode 0, applied to shopSection, with the result posted to
                // isRefreshing instead of isLoading.
                val result: List<DataInformation>? = value
                viewModel.isRefreshing.postValue(
                    if (fragment.hasRecentInformation(result)) true else false
                )
                if (result.isNullOrEmpty()) {
                    binding.shopSection.setTitleText(fragment.getString(R.string.information_select_no_information))
                    binding.shopSection.actionButton.isEnabled = false
                    binding.shopSection.labelText.setTextColor(
                        fragment.requireContext().getColor(R.color.disableButtonTextColor)
                    )
                    binding.shopSection.detailText.setTextColor(
                        fragment.requireContext().getColor(R.color.disableButtonTextColor)
                    )
                } else {
                    binding.shopSection.actionButton.isEnabled = true
                    val tmp = result[0].deliveryStartAt
                    val date = tmp?.let { c.parseIsoDateTime(it) }
                    val formatDate =
                        if (tmp != null && date != null) c.formatWith(date, fragment.getString(R.string.parts_information_date_format)) else null
                    val title = if (result[0].isImportantBoolean) {
                        fragment.getString(
                            R.string.parts_information_important,
                            result[0].title
                        )
                    } else {
                        result[0].title
                    }
                    // A title of exactly 32 bytes is not over the limit, so it is shown whole with
                    // no ellipsis.
                    if (title.toByteArray(charset).size > 32) {
                        binding.shopSection.setTitleText(
                            "$formatDate\n${
                                c.truncateToBytes(
                                    title,
                                    32,
                                    charset
                                )
                            }\u2026"
                        )
                    } else {
                        binding.shopSection.setTitleText("$formatDate\n$title")
                    }
                }
            }
        }
    }
}
