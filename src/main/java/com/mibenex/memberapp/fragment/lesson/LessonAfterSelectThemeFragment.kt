/*
 * Shows the post-lesson theme choice screen: three option buttons, each given its index and a
 * BindingClickListener, a title built from the shared FeedbackViewModel and the customer's startup
 * play count, and a back control. Navigation arguments decide the back button flag. A
 * ToggleStateViewModel scoped to this fragment holds isEnabled, which is false once the chosen
 * pain parts include PainPart.Nothing. The binding exists only from onCreateView to onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.common.Theme
import com.mibenex.memberapp.databinding.AppScreenBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.ToggleStateViewModel

class LessonAfterSelectThemeFragment : BaseMemberFragment() {

    private var binding: AppScreenBinding? = null
    /**
     * Read from the fragment arguments through navArgs; only backButtonVisible is used here.
     */
    private val args: LessonAfterSelectThemeFragmentArgs by navArgs()
    private val lessonAfterSelectThemeViewModel: ToggleStateViewModel by lazy {
        ViewModelFactory({ ToggleStateViewModel() }, ToggleStateViewModel::class).get(this)
    }
    internal val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Read lazily from the application; if it is null, the play count below falls back to 0.
     */
    private val ownCustomer by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = AppScreenBinding.inflate(inflater, container, false)

        binding?.setApplication(activity?.application as CurvesApplication)
        binding?.setMenuViewModel(workoutViewModel)
        binding?.setStateViewModel(lessonAfterSelectThemeViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner

        // For example, painParts containing Nothing gives false, and any list without Nothing
        // gives true.
        lessonAfterSelectThemeViewModel.isEnabled.setValue(!workoutViewModel.painParts.contains(
            PainPart.Nothing))

        // Indexes passed to setState below: normal is 0, most 1, least 2.
        val menuItems = arrayOf(binding?.normalThemeButton,
            binding?.mostThemeButton,
            binding?.leastThemeButton)

        menuItems.forEachIndexed { index, menuItem ->
            if (menuItem != null) {
                menuItem.setState(index)
                menuItem.container?.setOnClickListener(BindingClickListener(this, menuItem))
            }
        }

        // テーマIDに対応するテーマ名
        val theme = when (workoutViewModel.themeId) {
            // Matches themeId against the id of each listed Theme. An unmatched id gives null, so
            // theme becomes the empty string and the title below is still formatted, with an empty
            // theme name.
            Theme.Understand.id -> Theme.Understand
            Theme.Enforce.id -> Theme.Enforce
            Theme.Awareness.id -> Theme.Awareness
            Theme.Muscle1.id -> Theme.Muscle1
            Theme.Pace.id -> Theme.Pace
            Theme.Posture.id -> Theme.Posture
            Theme.Muscle2.id -> Theme.Muscle2
            Theme.Step.id -> Theme.Step
            Theme.Upper.id -> Theme.Upper
            Theme.Lower.id -> Theme.Lower
            Theme.Stomach.id -> Theme.Stomach
            Theme.AbdominalPressure.id -> Theme.AbdominalPressure
            Theme.ThreePoints.id -> Theme.ThreePoints
            Theme.LookForChange.id -> Theme.LookForChange
            else -> null
        }?.rawValue ?: ""
        val playCount = ownCustomer?.startupExercisePlayCount ?: 0
        // Compared with ExerciseType.StartUp.rawValue, so it must hold the same kind of raw value.
        val exerciseType = workoutViewModel.exerciseCount
        val startup = ExerciseType.StartUp.rawValue

        // スタートアップ体操が未実施の場合は専用のタイトル
        if (exerciseType == startup && playCount == 0) {
            // For example, an exercise value equal to StartUp's raw value with a play count of 0
            // takes this branch. The same value with a play count of 2, or any other value, gets
            // the theme title instead.
            binding?.textTitle?.text = resources.getString(R.string.lesson_after_theme_title_first)
        } else {
            binding?.textTitle?.text = resources.getString(R.string.lesson_after_theme_title,
                theme)
        }

        // Passes the backButtonVisible argument to the back/next button layout.
        binding?.backNextButtons?.setFirstFlag(args.backButtonVisible)

        /**
         * 戻るボタンのタップイベント
         */
        binding?.backNextButtons?.titleText?.let { titleText ->
            com.google.crypto.tink.c.setOnThrottledClickListener(titleText) {
                // 1つ前の画面に戻る
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
            }
        }

        // Null only if inflation did not set the binding.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
