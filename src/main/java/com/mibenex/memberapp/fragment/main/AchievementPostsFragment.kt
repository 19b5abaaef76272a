/*
 * Shows a two-tab achievement posts screen in which the tabs switch a ViewPager2 page and toggle
 * which of three buttons is visible, while the post button either navigates to the own-submit
 * screen or shows an error dialog depending on the customer record held by the application. All
 * wiring happens in onCreateView. The binding and adapter are set up first, then the tab listener
 * is added before the mediator attaches and before the ownSubmitFlag argument selects a tab, so
 * that those selections already update the buttons. Click handlers are registered next, and a
 * view-history entity is handed to the view model last.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.adapter.AchievementTabPagerAdapter
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.databinding.AchievementTabBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAchievementPostsViewModel
import org.threeten.bp.LocalDateTime
import com.mibenex.memberapp.viewmodel.updateAchievementViewHistory

class AchievementPostsFragment : BaseMemberFragment() {
    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    /**
     * Assigned only in onCreateView, so touching it earlier throws for an uninitialized lateinit.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: AchievementTabPagerAdapter
    private val navArgs: AchievementPostsFragmentArgs by navArgs()
    private lateinit var transitionSource: AchievementTransitionSource
    /**
     * Read once on first access and cached, so later changes to the application's
     * customerDataModel are not seen by this fragment instance.
     */
    val ownCustomer: CustomerDataModel? by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    /**
     * Built through ViewModelFactory with this fragment as owner, and lazily created on its first
     * use when the view history is updated.
     */
    private val achievementPostsViewModel: FragmentAchievementPostsViewModel by lazy {
        ViewModelFactory(
            { FragmentAchievementPostsViewModel() },
            FragmentAchievementPostsViewModel::class
        ).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: AchievementTabBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_achievement_posts, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        this.adapter = AchievementTabPagerAdapter(this)
        this.viewPager = binding.achievementViewPager
        // Swiping is disabled, so the page changes only through tab selection in the listener
        // below.
        this.viewPager.isUserInputEnabled = false
        binding.achievementViewPager.adapter = adapter

        // Taken from the hosting activity's intent rather than from navArgs, and read only by the
        // two back-style button handlers.
        this.transitionSource = activity?.intent?.getSerializableExtra("transition_source") as AchievementTransitionSource
        val tabLayout = binding.achievementTab
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
                // no op
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                // no op
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let {
                    // When the given tab is selected, show the tab contents in the container
                    val position = it.position
                    // Passing false jumps straight to the page without a scroll animation.
                    viewPager.setCurrentItem(position, false)

                    // For example, selecting position 0 shows the post and back buttons and hides
                    // return-to-mypage, and position 1 does the reverse; any other position leaves
                    // visibility unchanged.
                    if (position == 0) {
                        binding.buttonAchievementPost.visibility = View.VISIBLE
                        binding.buttonBack.visibility = View.VISIBLE
                        binding.buttonReturnMypage.visibility = View.GONE
                    } else if (position == 1) {
                        binding.buttonAchievementPost.visibility = View.GONE
                        binding.buttonBack.visibility = View.GONE
                        binding.buttonReturnMypage.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Gives position 0 the "other" label and position 1 the "own" label; any further position
        // gets null text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> {
                    inflater.context.getString(R.string.achievement_tab_other)
                }
                1 -> {
                    inflater.context.getString(R.string.achievement_tab_own)
                }
                else -> {
                    null
                }
            }
        }.attach()

        // 引数で指定された場合は、自分のコメントタブ
        navArgs.let {
            if (it.ownSubmitFlag) {
                // Selecting tab 1 fires the onTabSelected listener above, so the page and the
                // button visibility switch along with it.
                binding.achievementTab.getTabAt(1)?.select()
            }
        }

        // ポストボタンの表示判断
        if (ownCustomer?.customerType != CustomerType.General.rawValue) {
            // 一般会員以外の場合、常にポストボタンは無効
            binding.buttonAchievementPost.setImageResource(R.drawable.button_achievement_post_disabled)
        } else if (ownCustomer?.ouchiStatus == 1) {
            // 休中の場合、ポストボタンは無効
            binding.buttonAchievementPost.setImageResource(R.drawable.button_achievement_post_disabled)
        }
        // ポストボタンのタップ処理
        c.setOnThrottledClickListener(binding.buttonAchievementPost) {
            // Checks run in this order, so a customer whose ouchiStatus is 1 gets the suspended
            // message even if their type is general. The disabled image set above is only visual,
            // because this handler still runs for every tap.
            if (ownCustomer?.ouchiStatus == 1) {
                // 休中はポスト不可
                val messageId = when (ownCustomer?.riyoKubun()) {
                    // 30でも10と同じメッセージを表示する
                    RiyouKubun.RiyouKubun10, RiyouKubun.RiyouKubun30 -> {
                        // RiyouKubun30 deliberately shares the RiyouKubun10 message, as noted
                        // above.
                        R.string.achievement_posts_suspended_message_10
                    }
                    RiyouKubun.RiyouKubun20 -> {
                        R.string.achievement_posts_suspended_message_20
                    }
                    else -> {
                        // Covers any other riyoKubun result, including null.
                        R.string.achievement_posts_suspended_message_none
                    }
                }
                showErrorDialog(getString(messageId))
            } else if (ownCustomer?.customerType == CustomerType.Orientation.rawValue) {
                // 未申込み者はポストボタン不可
                showErrorDialog(getString(R.string.achievement_posts_orientation_customer_message))
            } else if (ownCustomer?.customerType == CustomerType.Coach.rawValue) {
                showErrorDialog(getString(R.string.achievement_posts_coach_customer_message))
            } else if (ownCustomer?.customerType == CustomerType.Trial.rawValue) {
                showErrorDialog(getString(R.string.achievement_posts_trial_customer_message))
            } else {
                // 一般会員の場合、遷移可能
                findNavController()
                    .navigate(R.id.action_achievementPostsFragment_to_achievementOwnSubmitFragment)
            }
            // The lambda ends with an explicit Unit as its result.
            Unit
        }

        // 戻るボタンのタップ処理
        c.setOnThrottledClickListener(binding.buttonBack) {
            if (AchievementTransitionSource.Lesson.rawValue == transitionSource.rawValue) {
                // レッスンから遷移した場合
                MainActivity.start(context, toMyPage = true)
            } else {
                MainActivity.start(
                    context, toMyPage = true
                )
            }
            // Finishing after starting MainActivity removes this screen, so the user does not come
            // back to it.
            activity?.finish()
            Unit
        }
        // マイページに戻るボタンのタップ処理
        c.setOnThrottledClickListener(binding.buttonReturnMypage) {
            // Only a Lesson source starts MainActivity on my page; for any other source the
            // activity just finishes.
            if (AchievementTransitionSource.Lesson.rawValue == transitionSource.rawValue) {
                // レッスンから遷移した場合
                MainActivity.start(context, toMyPage = true)
            }
            activity?.finish()
            Unit
        }

        // 「表示したよフラグ更新」
        ownCustomer?.id?.let {
            // Recorded on every view creation, including recreation after a configuration change,
            // and skipped entirely when there is no customer or no id.
            val entity = AchievementViewHistoryEntity(it, c.toEpochMillis(LocalDateTime.now()), false)
            achievementPostsViewModel.updateAchievementViewHistory(entity)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used as the single output for every rejected post tap; the positive button only dismisses
     * the dialog.
     */
    private fun showErrorDialog(message: String) {
        val dialog = AlertDialog.Builder(requireActivity())
            .setCancelable(true)
            .setMessage(message)
            .setPositiveButton(getString(R.string.error_back_home)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        // The window is made not focusable before it is shown, so that it appears with the
        // parent's system UI visibility copied below before it takes focus.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // 親画面のシステムUI表示状態をダイアログに引き継ぐ
        baseActivity.window?.decorView?.let { decorView ->
            dialog.window?.decorView?.systemUiVisibility = decorView.systemUiVisibility
        }
        // Focusability is restored once the dialog is showing, so the button and the cancel
        // gesture still receive input.
        dialog.setOnShowListener {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        dialog.show()
    }
}
