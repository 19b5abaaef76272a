/*
 * Routes taps on lesson-related list items to their next step, choosing one of six behaviours by
 * which constructor built the listener. Each public constructor fixes a kind code from 0 to 5 and
 * stores its three arguments untyped, and onClick casts them back to the types that constructor
 * took. Kind 0 stores the chosen theme in view models and navigates. Kind 1 picks an explanation
 * page by matching a tab. Kinds 2, 4 and 5 launch LessonActivity with the tapped material's
 * extras, and kind 3 hands the material to its fragment and requests data for its video code.
 */
package com.mibenex.memberapp.fragment.lesson

import com.mibenex.memberapp.viewmodel.getSuspendData
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.common.ThemeType
import com.mibenex.memberapp.databinding.DrawableImageBinding2
import com.mibenex.memberapp.databinding.MainScreenBinding
import com.mibenex.memberapp.databinding.SpaceTextBinding
import com.mibenex.memberapp.fragment.main.ExplanationPartsListFragment
import com.mibenex.memberapp.fragment.main.RecordedVideo15ListFragment
import com.mibenex.memberapp.fragment.main.RecordedVideoListFragment
import com.mibenex.memberapp.fragment.main.StretchFragment
import com.mibenex.memberapp.fragment.main.TimeSavingFragment
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.practice.PracticeTeachingMaterialModel
import com.mibenex.memberapp.store.R

/**
 * The constructor is private, so kind and the runtime types of first, second and third always
 * match one of the public constructors below; every cast in onClick depends on that pairing.
 */
class LessonItemClickListener private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : View.OnClickListener {

    /**
     * Kind 0 takes the theme buttons, the tapped button, and the fragment whose view models and
     * nav controller receive the choice.
     */
    constructor(first: List<SpaceTextBinding?>, second: SpaceTextBinding, third: LessonSelectThemeFragment) : this(
        0,
        first,
        second,
        third
    )

    /**
     * Kind 1 takes the tapped part image, the screen binding whose three tabs supply the count
     * values it is compared with, and the fragment that navigates.
     */
    constructor(first: DrawableImageBinding2, second: MainScreenBinding, third: ExplanationPartsListFragment) : this(
        1,
        first,
        second,
        third
    )

    /**
     * Kinds 2 to 5 share one shape: the views to deselect, the owning fragment and the tapped
     * material. They differ in fragment and material types and in what onClick does with them.
     */
    constructor(first: Array<View>, second: RecordedVideo15ListFragment, third: ExerciseTeachingMaterialModel) : this(
        2,
        first,
        second,
        third
    )

    constructor(first: Array<View>, second: RecordedVideoListFragment, third: PracticeTeachingMaterialModel) : this(
        3,
        first,
        second,
        third
    )

    constructor(first: Array<View>, second: StretchFragment, third: ExerciseTeachingMaterialModel) : this(
        4,
        first,
        second,
        third
    )

    constructor(first: Array<View>, second: TimeSavingFragment, third: ExerciseTeachingMaterialModel) : this(
        5,
        first,
        second,
        third
    )

    override fun onClick(view: View) {
        // Only the constructors set kind, always to 0 through 5, so the else branch serves kind 5
        // alone.
        when (kind) {
            0 -> {
                val list = first as List<SpaceTextBinding?>
                val binding = second as SpaceTextBinding
                val fragment = third as LessonSelectThemeFragment
                // The safe calls skip null entries and null roots. Every button is cleared before
                // the tapped one is set, so the tapped button ends as the only selected one.
                for (button in list) {
                    button?.root?.isSelected = false
                }

                binding.root.isSelected = true
                // The tapped button's count is turned into a theme, and weight then copies that
                // theme's id, so weight becomes null whenever the theme value is null.
                fragment.lessonSelectThemeViewModel.theme.value =
                    ThemeType.Companion.valueOf(
                        binding.count
                    )
                fragment.workoutViewModel.weight =
                    fragment.lessonSelectThemeViewModel.theme.value?.id
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_lessonSelectThemeFragment_to_lessonCurvesMessageBeforeFragment)
            }
            1 -> {
                val binding = first as DrawableImageBinding2
                val mainBinding = second as MainScreenBinding
                val fragment = third as ExplanationPartsListFragment
                // Open the explanation page of the tapped body part
                val destination = when (binding.count) {
                    mainBinding.thirdTab.count ->
                        R.id.action_explanationPartsListFragment_to_explanationUpperFragment
                    mainBinding.secondTab.count ->
                        R.id.action_explanationPartsListFragment_to_explanationStomatchFragment
                    mainBinding.firstTab.count ->
                        R.id.action_explanationPartsListFragment_to_explanationLowerFragment
                    else -> return
                }
                NavHostFragment.findNavController(fragment).navigate(destination)
            }
            2 -> {
                val list = first as Array<View>
                val fragment = second as RecordedVideo15ListFragment
                val material = third as ExerciseTeachingMaterialModel
                // Every view in the array is deselected and none is reselected here, so the list
                // shows no selection when the lesson opens.
                for (item in list) {
                    item.isSelected = false
                }
                // The extras carry the material's id, video code, teaching type, survey id and
                // duration, plus the customer code taken from the fragment's pref value. The
                // Record15 constants tag this launch.
                val intent = Intent(fragment.context, LessonActivity::class.java)
                intent.apply {
                    putExtra("exerciseId", material.id)
                    putExtra("exerciseType", ExerciseType.Record15.rawValue)
                    putExtra("videoId", material.workoutStreaksCode)
                    putExtra("customerId", fragment.pref.value.customerCode)
                    putExtra("tutorial", material.teachingMaterialType)
                    putExtra("surveyId", material.surveyId)
                    putExtra("materialableType", MaterialableType.Record15.rawValue)
                    putExtra("workoutMinutes", material.workoutMinutes)
                }
                fragment.startActivity(intent)
            }
            3 -> {
                val list = first as Array<View>
                val fragment = second as RecordedVideoListFragment
                val material = third as PracticeTeachingMaterialModel
                for (item in list) {
                    item.isSelected = false
                }
                // The tapped material is stored on the fragment first, and the video code is then
                // read back from it. No request is made when that code is null.
                fragment.tutorial = material.teachingMaterialType
                fragment.selectedMaterial = material
                val viewModel = fragment.viewModel
                val videoId = fragment.selectedMaterial?.workoutStreaksCode
                if (videoId != null) {
                    viewModel.getSuspendData(videoId)
                }
            }
            4 -> {
                val list = first as Array<View>
                val fragment = second as StretchFragment
                val material = third as ExerciseTeachingMaterialModel
                for (item in list) {
                    item.isSelected = false
                }
                val intent = Intent(fragment.context, LessonActivity::class.java)
                intent.apply {
                    putExtra("exerciseId", material.id)
                    // These are the same extras as kind 2, but tagged with the Stretch types, and
                    // the customer code is read directly from pref.
                    putExtra("exerciseType", ExerciseType.Stretch.rawValue)
                    putExtra("videoId", material.workoutStreaksCode)
                    putExtra("customerId", fragment.pref.customerCode)
                    putExtra("tutorial", material.teachingMaterialType)
                    putExtra("surveyId", material.surveyId)
                    putExtra("materialableType", MaterialableType.Stretch.rawValue)
                    putExtra("workoutMinutes", material.workoutMinutes)
                }
                fragment.startActivity(intent)
            }
            else -> {
                val list = first as Array<View>
                val fragment = second as TimeSavingFragment
                val material = third as ExerciseTeachingMaterialModel
                for (item in list) {
                    item.isSelected = false
                }
                val intent = Intent(fragment.context, LessonActivity::class.java)
                intent.apply {
                    putExtra("exerciseId", material.id)
                    putExtra("exerciseType", ExerciseType.TimeSaving.rawValue)
                    putExtra("videoId", material.workoutStreaksCode)
                    putExtra("customerId", fragment.pref.customerCode)
                    putExtra("tutorial", material.teachingMaterialType)
                    putExtra("surveyId", material.surveyId)
                    // This branch pairs ExerciseType.TimeSaving with MaterialableType.Record6 in
                    // its extras.
                    putExtra("materialableType", MaterialableType.Record6.rawValue)
                    putExtra("workoutMinutes", material.workoutMinutes)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
