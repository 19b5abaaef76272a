/*
 * Shows measurement graphs in a tabbed pager and leads either to the chart screen or back.
 * onCreateView inflates the binding and fills a ViewPager2 from MeasurementGraphPagerAdapter. A
 * TabLayoutMediator using CallbackRouter links the pager to the TabLayout, and since swiping is
 * off, only the tab listener moves the pager. The close handler clears the measurement on the
 * activity-created MeasurementViewModel before popping. contentType from the fragment's own view
 * model feeds the layout's model variable.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mibenex.memberapp.adapter.MeasurementGraphPagerAdapter
import com.mibenex.memberapp.databinding.AchievementPagerBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.CallbackRouter
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementGraphContentViewModel
import com.mibenex.memberapp.viewmodel.MeasurementViewModel

class MeasurementGraphFragment : BaseMemberFragment() {
    private lateinit var measurementResultTabAdapter: MeasurementGraphPagerAdapter
    private lateinit var viewPager: ViewPager2

    /**
     * Created on first access against this fragment; its contentType LiveData drives binding.model
     * below.
     */
    private val graphViewModel: MeasurementGraphContentViewModel by lazy {
        ViewModelFactory({ MeasurementGraphContentViewModel(baseActivity) },
            MeasurementGraphContentViewModel::class).create(this)
    }
    /**
     * The JVM name keeps this property's generated getter from clashing with getMainViewModel()
     * below; requireActivity() throws if first accessed while detached.
     */
    @get:JvmName("lazyMainViewModel")
    private val mainViewModel: MeasurementViewModel by lazy {
        ViewModelFactory({ MeasurementViewModel() }, MeasurementViewModel::class).create(requireActivity())
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = AchievementPagerBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // ViewPager2の設定
        measurementResultTabAdapter = MeasurementGraphPagerAdapter(this)
        viewPager = binding.measurementViewPager.apply {
            isUserInputEnabled = false  // スライドを無効にする
            adapter = measurementResultTabAdapter
        }

        // TabLayoutのリスナーを追加
        val tabLayout = binding.measurementTab
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // タブの位置へViewPager2の現在のアイテムを変更
                tab?.let {
                    // Passing false jumps straight to the page with no scroll animation.
                    viewPager.setCurrentItem(it.position, false)
                }
            }
        })

        // ViewPager2とTabLayoutのリンク
        TabLayoutMediator(tabLayout, viewPager, CallbackRouter(this)).attach()

        //遷移
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.buttonMeasurementNum) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_measurementGraphFragment_to_measurementChartFragment, null)
        }
        //バツタンで閉じる
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.buttonClose) {
            // Cleared before navigating so the view model created against the activity no longer
            // holds the measurement once this screen closes.
            mainViewModel.measurement = null
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_measurementGraphFragment_pop, null)
        }

        // Tied to the view lifecycle, so the observer is removed with the view and never writes to
        // a stale binding.
        graphViewModel.contentType.observe(viewLifecycleOwner) { graphData ->
            binding.model = graphData
        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun getMainViewModel(): MeasurementViewModel {
        return mainViewModel
    }

    /**
     * Removes every occurrence of the string resource marker; null input returns an empty string,
     * and text without the marker comes back unchanged.
     */
    fun removeNewLineDecoration(text: String?): String {
        return text?.replace(getString(R.string.information_detail_decoration_new_line), "") ?: ""
    }
}
