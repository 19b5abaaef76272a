/*
 * Builds the screen shown before a lesson, where a coach comment is typed into a header and shown
 * over a chosen background. When the view is created, it wires navigation and the suspend dialog.
 * It then turns the activity-wide workout selections into a karte map and, in a coroutine, posts
 * the right karte variant before requesting the before-comments for the current step. The observer
 * on workoutRequirement fills the text and picks the background through a flag and ids kept in
 * shared preferences, and saveCommentBackgroundId writes the chosen id back under the key for its
 * type.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.databinding.CharByCharBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.CommentWorkoutRequirementViewModel
import com.mibenex.memberapp.viewmodel.FragmentLessonCurvesCommentBeforeViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows the Curves comment before a lesson and posts the karte built from the workout settings.
 */
class LessonCurvesCommentBeforeFragment : BaseMemberFragment() {

    companion object {
        /**
         * Period number used when the karte summary is absent, so the background flag is still
         * decided from a number.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Holds beforeBgFlag and the background ids that the observer reads and rewrites, so choices
     * persist across views.
     */
    val pref: CurvesSharedPref by lazy {
        CurvesSharedPref(CurvesApplication.instance)
    }

    /**
     * Read lazily on the first observer emission; its name replaces the placeholder in the coach
     * comment.
     */
    val ownCustomer: CustomerDataModel? by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    val curvesCommentUtil: CurvesCommentUtil by lazy {
        CurvesCommentUtil(requireContext())
    }

    /**
     * Scoped to this fragment through create(this); its workoutRequirement LiveData drives the
     * whole UI.
     */
    private val lessonCurvesCommentBeforeViewModel by lazy {
        ViewModelFactory(
            { CommentWorkoutRequirementViewModel(baseActivity) },
            CommentWorkoutRequirementViewModel::class
        ).create(this)
    }

    /**
     * Scoped to the activity, so the condition, pain parts, level and flags set on other screens
     * of the lesson are visible here.
     */
    private val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).create(requireActivity())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = CharByCharBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.includedHeader.apply {
            this.setFirstFlag(true)
            this.setSecondFlag(false)
            com.google.crypto.tink.c.setOnThrottledClickListener(titleText) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@LessonCurvesCommentBeforeFragment).navigateUp()
            }
        }
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.shareButton) {
            (activity as? LessonActivity)?.resetBgm()
            androidx.navigation.fragment.NavHostFragment.findNavController(this@LessonCurvesCommentBeforeFragment).navigate(
                R.id.action_lessonCurvesMessageBeforeFragment_to_lessonGreetingFragment,
                null
            )
        }
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.includedStop.spacer) {
            super.showSuspendWorkoutDialog()
        }

        val viewModel = lessonCurvesCommentBeforeViewModel
        val requests = FragmentLessonCurvesCommentBeforeViewModel()
        val workoutViewModel = workoutViewModel
        // Karte request body: condition, theme and a pain level per part (-1 when the part is not affected)
        val painInfoList = mutableMapOf<String, Int>()
        workoutViewModel.condition?.let { painInfoList["condition_type"] = it.rawValue }
        workoutViewModel.weight?.let { painInfoList["theme_type"] = it.toInt() }
        PainPart.all.forEach {
            // A part gets the shared reps value only if it is among the selected pain parts and
            // reps is non-null, otherwise -1; with one part selected and reps 3, that part maps to
            // 3 and every other part to -1.
            val reps = if (workoutViewModel.painParts.contains(it)) workoutViewModel.reps ?: -1 else -1
            painInfoList[it.partName()] = reps
        }
        // Read before launching so the comment request uses the step index as it was when the view
        // was built.
        val councilStepIndex = workoutViewModel.stepIndex
        // Tied to the view lifecycle, so the work is cancelled when the view is destroyed; the
        // karte post is issued before getBeforeComments.
        viewLifecycleOwner.lifecycleScope.launch {
        // isLoading wins and sends a lesson karte; otherwise, unless already submitted, practice
        // data takes precedence over exercise data, and if both are null no karte is sent but
        // comments are still requested.
        if (workoutViewModel.isLoading) {
            requests.postLessonKarte(
                viewModel,
                "${workoutViewModel.selectedLevel}",
                painInfoList
            )
        } else if (!workoutViewModel.isSubmitted) {
            if (workoutViewModel.practiceData != null) {
                requests.postPracticesKarte(
                    viewModel,
                    "${workoutViewModel.selectedLevel}",
                    painInfoList
                )
            } else if (workoutViewModel.exerciseData != null) {
                requests.postExercisesKarte(
                    viewModel,
                    "${workoutViewModel.selectedLevel}",
                    painInfoList
                )
            }
        }

        requests.getBeforeComments(viewModel, councilStepIndex)
        }
        viewModel.workoutRequirement.observe(viewLifecycleOwner) { workoutRequirement ->
            binding.view = this
            binding.workoutRequirement = workoutRequirement
            // The coach's comment is shown with the member's name, as after the lesson.
            binding.titleText.apply {
                // Leaves targetText null when there are no comment workouts; a missing name
                // removes the placeholder.
                targetText = workoutRequirement.curvesCommentWorkouts?.firstOrNull()?.comment?.replace(getString(R.string.curves_comment_replace_name), ownCustomer?.name ?: "")
                start()
            }

            // Flag 0 means not yet decided: it is computed once from the period number and saved,
            // and the next when reads the new value in the same pass.
            when (pref.beforeBgFlag) {
                0 -> {
                    pref.beforeBgFlag =
                        curvesCommentUtil.determineBeforeBgFlag(
                            workoutRequirement.ownCustomerKarteSummary?.periodNumber ?: INITIAL_VALUE
                        )
                }
            }

            binding.bgCustomCommentBefore.apply {
                when (pref.beforeBgFlag) {
                    1 -> {
                        // Uses the stored id to pick a related background; if the id is missing or
                        // does not map, nothing is drawn.
                        pref.beforeAfterBgId
                            ?.let { CommentBackgroundId.getCommentBackgroundId(it) }
                            ?.let { beforeBgId ->
                                val random = curvesCommentUtil.randomSelectAfterBg(beforeBgId)
                                saveCommentBackgroundId(random)
                                setBgImage(random.pattern.bgResource)
                                setCharacterImage(random.pattern.characterResource)
                            }
                    }
                    2 -> {
                        val random = curvesCommentUtil.randomSelectBg()
                        setBgImage(random.pattern.bgResource)
                        setCharacterImage(random.pattern.characterResource)
                        saveCommentBackgroundId(random)
                    }
                    else -> {
                        // Any other value, including 0 if the util returns it, becomes 2, so no
                        // image is set now but the next emission picks a random background.
                        pref.beforeBgFlag = 2
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each id is stored under the key of its type, so one type does not overwrite another; ids of
     * any other type are not saved.
     */
    fun saveCommentBackgroundId(random: CommentBackgroundId) {
        val type = CommentBackgroundType.getCommentBackgroundType(random)
        if (type == CommentBackgroundType.NormalRandom) {
            pref.beforeNormalBgId = random.rawValue
        } else if (type == CommentBackgroundType.NormalAfterRandom) {
            pref.beforeAfterBgId = random.rawValue
        } else if (type == CommentBackgroundType.SpecialFlareRandom) {
            pref.beforeFlareBgId = random.rawValue
        } else if (type == CommentBackgroundType.SpecialFlagRandom) {
            pref.beforeFlagBgId = random.rawValue
        }
    }

}
