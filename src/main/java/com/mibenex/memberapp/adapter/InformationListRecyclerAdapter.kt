/*
 * Binds DataInformation notices to data-bound list rows. Each row shows the formatted delivery
 * date followed by the title, with important titles wrapped in a resource format and cut to 32
 * Shift_JIS bytes plus an ellipsis. Tapping the description passes the whole notice to
 * showInformationDetail through the view holder. A new label appears only when deliveryStartAt
 * parses with the new-label pattern, is under 7 days old and has no customerNoticeArticle.
 * InformationDiffCallback matches rows by id and compares contents with equals.
 */
package com.mibenex.memberapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.setOnThrottledClickListener
import com.google.crypto.tink.parseIsoDateTime
import com.google.crypto.tink.formatWith
import com.google.crypto.tink.truncateToBytes
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.api.response.DataInformationPager
import com.mibenex.memberapp.databinding.InformationListBinding2
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel
import java.nio.charset.Charset
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

class InformationListRecyclerAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: FragmentInformationListViewModel,
    private val showInformationDetail: (NoticeArticle: DataInformation) -> Unit

) : ListAdapter<DataInformation, InformationListRecyclerAdapter.InformationViewHolder>(
    InformationDiffCallback
) {

    var informationPager: DataInformationPager = DataInformationPager()
    /**
     * A delegated property that reads and writes informationPager, so both names always hold the
     * same pager.
     */
    var pager by ::informationPager

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {

        val information: DataInformation = getItem(position)

        holder.binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@InformationListRecyclerAdapter.viewModel)

            val sjis = Charset.forName("SJIS")
            // Null when deliveryStartAt is null; otherwise the date is parsed and reformatted with
            // the resource date pattern.
            val publicationDate =
                information.deliveryStartAt
                    ?.parseIsoDateTime()
                    ?.formatWith(holder.context.getString(R.string.parts_information_date_format))

            var title: String = information.title

            if (information.isImportantBoolean) {
                title = holder.context.getString(R.string.parts_information_important,title)
            }

            var summary=title


            // Length is measured in Shift_JIS bytes, where full-width characters take 2 bytes and
            // ASCII takes 1. So 20 kanji (40 bytes) are cut to 32 bytes, roughly 16 characters,
            // while 32 ASCII characters stay whole. The ellipsis is added after the cut, so the
            // result can exceed 32 bytes.
            if (summary.toByteArray(sjis).size > 32) {

                summary= summary.truncateToBytes(32, sjis)
                summary="$summary…"
            }
            setText("$publicationDate $summary")
            // The listener captures this row's information, so a recycled holder gets a fresh
            // listener with the new item on each bind.
            description.setOnThrottledClickListener {
                holder.showInformationDetail(information)
            }

            // Built on every bind from the resource pattern. This is separate from the display
            // format, so deliveryStartAt must fit this pattern for the label check.
            val formatter =  DateTimeFormatter.ofPattern(
                holder.context.resources.getString(
                    R.string.parts_information_new_start_at_date_format
                ))

            // deliveryStartAt must match the new-label date pattern; a null or mismatched value
            // gives no date, so the new label is not shown.
            val informationDate = information.deliveryStartAt?.let {
                try { LocalDate.parse(it, formatter) } catch (e: DateTimeParseException) { null }
            }
            // The age check is strict, so only items 0 to 6 days old qualify: an item delivered
            // exactly 7 days ago is hidden. A future date gives a negative count and qualifies.
            // Any attached customerNoticeArticle hides the label regardless of date.
            if (informationDate != null
                && informationDate.until(LocalDate.now(), ChronoUnit.DAYS) < 7
                && information.customerNoticeArticle == null) {
                label.visibility = View.VISIBLE
            } else {
                label.visibility = View.INVISIBLE
            }
            // Applies pending binding changes immediately so the recycled row shows the new item
            // before RecyclerView measures and draws it.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val binding: InformationListBinding2 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.parts_information_list,
                parent,
                false
            )
        // The holder carries the detail callback so the click listener set during binding can
        // reach it.
        return InformationViewHolder(binding, parent.context, showInformationDetail)
    }

    /**
     * Rows are the same item when their ids match; the contents rely on DataInformation's equals
     * to decide whether to rebind.
     */
    object InformationDiffCallback : DiffUtil.ItemCallback<DataInformation>() {
        override fun areItemsTheSame(oldItem: DataInformation, newItem: DataInformation): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DataInformation,
            newItem: DataInformation
        ): Boolean {
            return oldItem.equals(newItem)
        }
    }

    class InformationViewHolder(
        val binding: InformationListBinding2,
        val context: Context,
        val showInformationDetail: (NoticeArticle: DataInformation) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
