/*
 * Shows a list of recorded practice videos on three fixed card views and starts LessonActivity for
 * the one the user picks. Each time the view is created, and on each resume after the first,
 * setupButtons loads the materials from the API and binds them to the cards by display position.
 * Cards other than the tutorial are disabled once a workout is recorded for today. When
 * LessonActivity returns for the suspended-data check, checkCanRestart asks the server to resume
 * and writes the outcome to the shared view model's practice and syncCompleted values, which this
 * fragment observes.
 */
package com.mibenex.memberapp.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.PracticeMaterials
import com.mibenex.memberapp.common.ActivityRequestCode
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.MaterialType
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.databinding.ProgressListBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.LessonItemClickListener
import com.mibenex.memberapp.model.practice.PracticeTeachingMaterialModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.SuspendedDataViewModel
import com.mibenex.memberapp.viewmodel.getThumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class RecordedVideoListFragment : BaseMemberFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Sent unchanged as the "tutorial" extra by openLesson.
     */
    var tutorial: Int = 0

    /**
     * Source of the practice, video, survey and minutes extras in openLesson; when it is null,
     * those extras are put as null.
     */
    var selectedMaterial: PracticeTeachingMaterialModel? = null

    /**
     * Skips the first onResume, since onCreateView has already started setupButtons for that view.
     */
    private var resumed: Boolean = false

    @JvmField
    val logger = ConsoleLogger(
        LogLevel.INFO
    )

    private var binding: ProgressListBinding? = null

    /**
     * Runs on the main thread and is not tied to a lifecycle; onDestroyView cancels only its
     * children, so the scope stays usable for later launches.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Replaced only after a successful load, so a failed request keeps the previous list.
     */
    private val materials = mutableListOf<PracticeTeachingMaterialModel>()

    private val prefProvider: Lazy<CurvesSharedPref> = lazy {
        CurvesSharedPref(
            CurvesApplication.instance
        )
    }

    /**
     * Built on first access to viewModel, so the view model is obtained only when something reads
     * it.
     */
    private val viewModelProvider = lazy {
        ViewModelFactory(
            {
                SuspendedDataViewModel(
                    CurvesApplication.instance
                )
            },
            SuspendedDataViewModel::class,
        ).get(this)
    }

    val viewModel: SuspendedDataViewModel
        get() = viewModelProvider.value

    fun startPlayback(checkSuspendedData: Boolean) = openLesson(checkSuspendedData)

    /**
     * With checkSuspendedData set, viewModel.practice must already hold a value, or the !! throws.
     */
    fun openLesson(checkSuspendedData: Boolean) {
        val intent = Intent(context, LessonActivity::class.java)
        if (checkSuspendedData) {
            intent.putExtra(
                "suspendPracticeData",
                viewModel.practice.value!!.customerPractice
            )
        }
        intent.putExtra("practiceId", selectedMaterial?.id)
        intent.putExtra("videoId", selectedMaterial?.workoutStreaksCode)
        intent.putExtra("customerId", prefProvider.value.customerCode)
        intent.putExtra("tutorial", tutorial)
        intent.putExtra("surveyId", selectedMaterial?.surveyId)
        intent.putExtra("materialableType", MaterialableType.Record30.rawValue)
        intent.putExtra("workoutMinutes", selectedMaterial?.workoutMinutes)
        startActivity(intent)
    }

    /**
     * The suspendedData !! sits inside the try, so a missing value, like any request failure, ends
     * as syncCompleted = false rather than a crash.
     */
    private suspend fun checkCanRestart() {
        val practice = try {
            ApiClient(
                baseActivity,
                true
            ).request(
                HttpMethod.POST,
                getString(
                    R.string.request_path_customer_lesson_resume,
                    viewModel.suspendedData.value!!.workoutId.toString()
                ),
                CustomerPractice::class.java
            )
        } catch (ignored: Throwable) {
            null
        }
        // practice is set before syncCompleted, so code reacting to syncCompleted = true can
        // already read the new practice.
        if (practice != null) {
            viewModel.practice.setValue(practice)
            viewModel.syncCompleted.setValue(true)
        } else {
            viewModel.syncCompleted.setValue(false)
        }
    }

    private suspend fun setupButtons() {
        loadVideos()

        // Returns without binding if the view was destroyed while loadVideos was running.
        val views = binding?.let {
            arrayOf(
                it.itemContainer.findViewById<View>(R.id.recorded_video_list_item11),
                it.itemContainer.findViewById<View>(R.id.recorded_video_list_item12),
                it.itemContainer.findViewById<View>(R.id.recorded_video_list_item13),
            )
        } ?: return

        // Display position looked up for the next button
        var position = 1
        val comparator = PracticeTeachingMaterialComparator()
        val lastWorkoutDate = prefProvider.value.lastWorkoutDate

        val today = LocalDate.now().toString()

        logger.info("RecordedVideoListFragment", "lastWorkoutDate: $lastWorkoutDate")

        // LocalDate.toString gives an ISO yyyy-MM-dd string, so this matches only if the stored
        // date uses the same format.
        val wasOneWorkoutToday = lastWorkoutDate == today

        // Sorts a copy; the materials list keeps its API order.
        materials.sortedWith(comparator).let {
            for (view in views) {
                val b =
                    DataBindingUtil.getBinding<OutlineCardBinding>(view)
                val model = try {
                    // Picks the last match in sorted order, so if two materials share a display
                    // position, the one sorting later is shown.
                    it.findLast { it1 -> it1.displayPosition == position }
                } catch (e: IndexOutOfBoundsException) {
                    view.visibility = View.INVISIBLE
                    continue
                }

                // Without a matching model, the view's visibility, enabled state and click
                // listener stay as they were.
                if (model != null) {
                    view.visibility = View.VISIBLE

                    // 1日1回テスト
                    val disableCurrentButton =
                        (wasOneWorkoutToday && model.teachingMaterialType != MaterialType.Tutorial.rawValue)
                    // For example, after a workout today a tutorial card stays enabled while every
                    // other card is disabled.
                    view.isEnabled = !(disableCurrentButton)

                    b?.apply {
                        // Text of 8 characters or fewer is limited to one line; longer text keeps
                        // the layout's own limit.
                        if (model.name.length <= 8) {
                            outlineText.maxLines = 1
                        }
                        if (model.description.length <= 8) {
                            label.maxLines = 1
                        }
                        // The card view is shown only on disabled buttons.
                        if (disableCurrentButton) {
                            card.visibility = View.VISIBLE
                        } else {
                            card.visibility = View.INVISIBLE
                        }
                        // Nothing is set when thumbnailUrl is null. When the thumbnail fetch
                        // returns null, the card falls back to text, with the name as subtitle and
                        // the description as title.
                        model.thumbnailUrl?.let { thumbnailUrl ->
                            viewModel.getThumbnail(thumbnailUrl)
                                .also {
                                    if (it != null) {
                                        iconLeft.setImageBitmap(it)
                                        iconRight.visibility = View.INVISIBLE
                                    }
                                    else {
                                        setSubtitle(model.name)
                                        setTitle(model.description)
                                    }
                                }
                        }
                    }

                    // The listener gets all three views as well as the model for this card.
                    view.setOnClickListener(
                        LessonItemClickListener(
                            views,
                            this,
                            model
                        )
                    )
                }
                // Advances for every view, found or not, so the three views always show positions
                // 1, 2 and 3.
                position++
            }
        }
    }

    /**
     * Failures are only logged; the caller still binds whatever materials were loaded before.
     */
    private suspend fun loadVideos() {
        try {
            ApiClient(
                baseActivity
            ).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_practice_teaching_materials),
                PracticeMaterials::class.java
            ).also {
                if (it != null) {
                    materials.clear()
                    materials.addAll(it.practiceTeachingMaterials)
                }
            }
        } catch (ignored: Throwable) {
            ErrorLogger.logError(ignored, "RecordedVideoListFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProgressListBinding.inflate(
            inflater,
            container,
            false
        )

        binding?.apply {
            setLifecycleOwner(viewLifecycleOwner)

            // The back button is wired and the loading view is hidden only after setupButtons
            // returns; if the job is cancelled first, neither happens.
            scope.launch {
                setupButtons()

                // Navigates up in the navigation graph from this fragment.
                com.google.crypto.tink.c.setOnThrottledClickListener(commonButton.commonButtonBack) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@RecordedVideoListFragment)
                        .navigateUp()
                }

                loadingView.visibility = View.INVISIBLE
            }
        }

        // Bound to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // added again on each onCreateView.
        viewModel.apply {
            suspendedData.observe(
                viewLifecycleOwner,
                RecordedVideoObserver(this@RecordedVideoListFragment, 0)
            )
            syncCompleted.observe(
                viewLifecycleOwner,
                RecordedVideoObserver(this@RecordedVideoListFragment, 1)
            )
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running load or bind before binding is cleared; the scope itself stays active.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // RESULT_OK asks the server to resume the suspended workout. Any other result starts a
            // new lesson without suspended data.
            ActivityRequestCode.CheckSuspendData.rawValue -> {
                if (resultCode == Activity.RESULT_OK) {
                    scope.launch {
                        checkCanRestart()
                    }
                } else {
                    openLesson(false)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the materials and rebinds the cards on return, so the once-a-day lock reflects a
        // workout just finished.
        if (resumed) {
            scope.launch {
                setupButtons()
            }
        }
        resumed = true
    }
}
