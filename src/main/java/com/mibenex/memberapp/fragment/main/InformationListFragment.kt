/*
 * Shows a scrolling list of notices for the source passed in the navigation arguments, and opens a
 * detail dialog when an item is tapped. onCreateView binds the lazily created view model and
 * builds the RecyclerView with an adapter that calls back into showInformationDetail. It then
 * requests the list with the value 1. Articles reach the screen through informationArticles and a
 * CallbackRouter. Tapping an item sends the read request, clears that LiveData and shows the
 * dialog; when readStatus turns true, the list is requested again from the same source.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.adapter.InformationListRecyclerAdapter
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.common.InformationTransitionSource
import com.mibenex.memberapp.databinding.InformationListBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentInformationListViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.mibenex.memberapp.viewmodel.sendAlreadyRead

/**
 * お知らせ一覧画面
 */
class InformationListFragment : BaseMemberFragment() {

    companion object {
        /**
         * Every load passes defaultPosition + 1, so the first load and the reload after reading
         * both use 1.
         */
        private const val defaultPosition = 0
    }

    /**
     * viewBinding
     */
    private var binding: InformationListBinding? = null
    private var adapter: InformationListRecyclerAdapter? = null
    /**
     * Non-null view of the adapter; it throws NullPointerException if read before onCreateView has
     * created it.
     */
    val informationAdapter get() = adapter!!
    /**
     * Plain public field rather than a property, starting as ADMIN; onCreateView overwrites it
     * from the navigation arguments before the first load.
     */
    @JvmField
    var source: InformationSource = InformationSource.ADMIN

    private val args: InformationListFragmentArgs by navArgs()

    /**
     * viewModelの遅延初期化
     */
    private val informationListViewModel: FragmentInformationListViewModel by lazy {
        // Created through lazy on first access, so the view model is built with baseActivity when
        // onCreateView or getViewModel first touches it.
        ViewModelFactory(
            { FragmentInformationListViewModel(baseActivity) },
            FragmentInformationListViewModel::class
        ).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = InformationListBinding.inflate(inflater, container, false)
        binding?.apply {
            viewModel = informationListViewModel   // viewModel 設定
            lifecycleOwner = viewLifecycleOwner

            recycler.run {
                layoutManager = LinearLayoutManager(context)
                // The cast cannot fail because a LinearLayoutManager was assigned on the line
                // above; the scroll listener takes the concrete type.
                val lm = recycler.layoutManager as LinearLayoutManager

                this@InformationListFragment.adapter = InformationListRecyclerAdapter(
                    viewLifecycleOwner,
                    informationListViewModel,
                    this@InformationListFragment::showInformationDetail
                )
                setAdapter(this@InformationListFragment.adapter)
                // Inside run, adapter resolves to the RecyclerView's own adapter set on the
                // previous line, whose declared type is generic, hence the cast back.
                addOnScrollListener(InformationListScrollListener(lm, adapter as InformationListRecyclerAdapter, this@InformationListFragment))
            }

            // Must come before the load below and before the readStatus reload, both of which read
            // this field.
            source = args.source

            com.google.crypto.tink.c.setOnThrottledClickListener(commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@InformationListFragment).navigateUp()
            }

            // レコードリスト取得
            informationListViewModel.loadInformationList(source, defaultPosition + 1)

            // observe
            informationListViewModel.informationArticles.observe(viewLifecycleOwner, CallbackRouter(this@InformationListFragment))

            // Fires after a detail view marks an item read; true requests the list again with 1,
            // so the list cleared in showInformationDetail is filled again.
            informationListViewModel.readStatus.observe(
                viewLifecycleOwner,
            ) {
                // 既読になったら一覧を読み直す
                if (it == true) informationListViewModel.loadInformationList(source, defaultPosition + 1)
            }

        }
        return binding?.root
    }

    /**
     * お知らせ詳細表示
     */
    private fun showInformationDetail(information: DataInformation) {
        // 既読処理
        lifecycleScope.launch { informationListViewModel.sendAlreadyRead(information.id) }
        // 一覧データをクリア
        informationListViewModel.informationArticles.value = null

        // 詳細表示（ダイアログ）
        val detailView = InformationDetailDialogFragment().apply {
            // The tapped item and List as transition source are passed as Serializable values
            // under these keys; the read request and the clearing of the list have already
            // happened by the time the dialog is built.
            arguments = Bundle().apply {
                putSerializable("information", information)
                putSerializable("transition_source", InformationTransitionSource.List)
            }
        }
        // Shown through the parent fragment manager, so the dialog is not a child of this
        // fragment.
        detailView.show(parentFragmentManager, "InformationDetailFragment")
    }

    /**
     * ビュー破棄
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is destroyed, so this fragment no longer holds the old
        // view hierarchy.
        binding = null
    }

    /**
     * Returns the same lazily created view model, creating it on the first call.
     */
    fun getViewModel() : FragmentInformationListViewModel {
        return informationListViewModel
    }
}
