package com.mibenex.memberapp.fragment.main

import androidx.activity.OnBackPressedCallback
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.common.TermsType
import com.mibenex.memberapp.databinding.HomeBaseBinding
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.viewmodel.FragmentHomeViewModel
import com.mibenex.memberapp.viewmodel.MeasurementViewModel

/**
 * ホーム画面
 */
class HomeFragment : Base(R.layout.home_base) {

    private class HomeViewModelInitializer(private val fragment: HomeFragment) :  Function0<FragmentHomeViewModel>{
        override operator fun invoke(): FragmentHomeViewModel {
            return FragmentHomeViewModel(fragment.baseActivity)
        }
    }

    private object PrefInitializer :  Function0<CurvesSharedPref> {
        override operator fun invoke(): CurvesSharedPref {
            return CurvesSharedPref(CurvesApplication.instance)
        }
    }

    private object MainViewModelInitializer :  Function0<MeasurementViewModel> {
        override operator fun invoke(): MeasurementViewModel {
            return MeasurementViewModel()
        }
    }
    
    // 戻る操作を何もせずに受け流す
    @Suppress("unused")
    private class HomeBackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Nullable so the view binding can be dropped when the view goes away; access it through safe
     * calls.
     */
    private var binding: HomeBaseBinding? = null

    private val mainViewModel by lazy(MainViewModelInitializer)

    /**
     * The initializer keeps a reference to this fragment and reads baseActivity on first access,
     * so homeViewModel must not be touched before the fragment has its activity.
     */
    private val homeViewModel by lazy(HomeViewModelInitializer(this))

    /**
     * Built from the application instance rather than the fragment, so it does not depend on the
     * fragment being attached.
     */
    private val pref by lazy(PrefInitializer)

    private fun buttonDateLimit(enabled: Boolean) {
        (binding?.dateLimitButton)?.isEnabled = enabled
        val followDateLimit = mainViewModel.followDateLimit.value
        // followDateLimit is nullable, so an unset value counts as false and the other buttons
        // keep their state; only the date-limit button is changed then.
        if (followDateLimit != null && followDateLimit) {
            setButtonsEnabled(enabled)
        }
    }

    private suspend fun checkStartLesson() {
        // When a workout is allowed, the stored last workout date is cleared; otherwise
        // checkCanWorkout runs instead.
        if (pref.canWorkout) {
            mainViewModel.clearLastWorkoutDate()
        } else {
            checkCanWorkout()
        }
    }

    private fun clearLastWorkoutDate() {
        mainViewModel.clearLastWorkoutDate()
    }

    private suspend fun onCreateViewCheckPrivacyPolicy() {
        checkTermsUpdate(TermsType.PrivacyPolicy)
    }

    private suspend fun onCreateViewLoadReserveLesson() {
        getReserveLesson()
    }

}
