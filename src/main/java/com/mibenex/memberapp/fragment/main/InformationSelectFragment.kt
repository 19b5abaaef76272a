/*
 * Builds the notice selection screen, which fetches admin and shop notices, shows each through its
 * own observer and offers a button to open the shop list. onCreateView requests both sources with
 * the value 1. It observes adminInformation and shopInformation with InformationSelectObserver
 * instances tagged 0 and 1, each given the binding and a Shift_JIS charset. The two floating
 * buttons get click listeners tagged 0 and 1 in the same way. hasRecentInformation uses delivery
 * start dates to decide whether a list holds a notice started less than seven days ago.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.databinding.InformationSelectBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentInformationSelectViewModel
import java.nio.charset.Charset
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

class InformationSelectFragment : BaseMemberFragment() {

    companion object {
        /**
         * Base for the tags: 0 for the admin floating button, and plus one (1) for the store
         * button and both list requests.
         */
        private const val defaultFlag = 0
    }

    /**
     * viewModelの遅延初期化
     */
    private val informationSelectViewModel: FragmentInformationSelectViewModel by lazy {
        ViewModelFactory(
            { FragmentInformationSelectViewModel(baseActivity) },
            FragmentInformationSelectViewModel::class
        ).get(this)
    }

    /**
     * 新着情報取得
     */
    fun hasRecentInformation(
        infoList: List<DataInformation>?
    ): Boolean {
        // Read once per call, so every item is measured against the same today.
        val today = LocalDate.now()
        infoList?.let {
            // 配信開始から7日未満 かつ customerNoticeArticle なし
            for (info in it) {
                // 比較日の文字列を日付型に変換
                val startAt = info.deliveryStartAt ?: continue
                // The pattern comes from a string resource, so the fragment must be attached to a
                // context; text that does not fit the pattern is skipped.
                val startDate = try {
                    LocalDate.parse(
                        startAt,
                        DateTimeFormatter.ofPattern(this.getString(R.string.parts_information_new_start_at_date_format))
                    )
                } catch (e: DateTimeParseException) {
                    continue
                }
                // Whole days from start to today. A start three days ago gives 3, which returns
                // true if customerNoticeArticle is null; seven days ago gives 7 and does not
                // count. A start after today gives a negative count, which is below 7.
                val days = ChronoUnit.DAYS.between(startDate, today)
                if (days < 7 && info.customerNoticeArticle == null) {
                    return true
                }
            }
        }
        // Reached for a null or empty list, and when no item passes both checks.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        // バインド
        val binding = InformationSelectBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = informationSelectViewModel

            // Charset.forName accepts "SJIS" as an alias of Shift_JIS; this one instance is shared
            // by both observers.
            val charset = Charset.forName("SJIS")

            // 店舗のお知らせ一覧画面遷移
            com.google.crypto.tink.c.setOnThrottledClickListener(buttonInformationStore.button) {
                // Opens the list screen for SHOP with null as the second argument.
                androidx.navigation.fragment.NavHostFragment.findNavController(this@InformationSelectFragment).navigate(
                    ActionInformationSelectFragmentToInformationListFragment(
                        InformationSource.SHOP, null
                    )
                )
            }

            // The two listeners differ only in the flag: 0 here and 1 for the store button.
            floatingText.buttonBackNext.setOnClickListener(
                InformationSelectClickListener(
                    this@InformationSelectFragment,
                    defaultFlag
                )
            )
            floatingTextStore.buttonBackNext.setOnClickListener(
                InformationSelectClickListener(
                    this@InformationSelectFragment,
                    defaultFlag + 1
                )
            )

            // 法人(管理会社)のお知らせ情報取得する処理
            informationSelectViewModel.getInformationList(InformationSource.ADMIN, defaultFlag + 1)

            // 店舗のお知らせ情報取得する処理
            informationSelectViewModel.getInformationList(InformationSource.SHOP, defaultFlag + 1)

            // お知らせ情報の監視
            informationSelectViewModel.adminInformation.observe(viewLifecycleOwner, InformationSelectObserver(
                this@InformationSelectFragment,
                informationSelectViewModel,
                this,
                charset,
                0))

            // The shop observer gets index 1 and the admin one 0; both receive the binding itself
            // as this, and both sources were requested just above.
            informationSelectViewModel.shopInformation.observe(viewLifecycleOwner, InformationSelectObserver(
                this@InformationSelectFragment,
                informationSelectViewModel,
                this,
                charset,
                1))
        }

        return binding.root
    }

    /**
     * Only calls super; the binding is a local in onCreateView, so there is nothing to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
