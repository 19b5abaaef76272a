/*
 * Shows the start-up exercise materials as a paged grid of eight cards and opens a lesson for the
 * chosen one. Materials are fetched from the API into teachingMaterials, which setupButtons and
 * updateTitle then read on the main thread. The view model's pageType decides whether the cards
 * show display positions 1–8 or 9–16, and changing it re-runs both methods through the observer.
 * The switch button flips pageType only when some material sits at position 9 or higher. The next
 * button opens LessonActivity with fields of selectedMaterial, and each resume after the first
 * fetches the list again.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.common.PageType
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.databinding.ProgressOutlineBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentStartUpProgramViewModel
import com.mibenex.memberapp.viewmodel.getThumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartUpProgramFragment : BaseMemberFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; setupButtons and updateTitle return early
     * while it is null, so work that runs after the view is gone does nothing.
     */
    private var binding: ProgressOutlineBinding? = null
    private val logger = ConsoleLogger(LogLevel.INFO)
    /**
     * Runs its blocks on the main thread, so launched work can touch views and teachingMaterials
     * directly; blocks launched from onCreateView start only after it returns, when binding is
     * already set.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the last successful fetch; loadVideos replaces it whole, and both page renderers read
     * it.
     */
    private val teachingMaterials = mutableListOf<ExerciseTeachingMaterialModel>()

    private val pref: CurvesSharedPref by lazy {
        CurvesSharedPref(CurvesApplication.appContext)
    }

    /**
     * Lets onResume skip its first call, because onCreateView already loads the list.
     */
    private var hasResumed = false

    private val startUpProgramViewModel: FragmentStartUpProgramViewModel by lazy {
        ViewModelFactory({ FragmentStartUpProgramViewModel() }, FragmentStartUpProgramViewModel::class).provide(this)
    }
    /**
     * Read when the next button is tapped; its fields become the lesson intent's extras.
     */
    var selectedMaterial: ExerciseTeachingMaterialModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b: ProgressOutlineBinding = ProgressOutlineBinding.inflate(
            inflater,
            container,
            false
        )

        b.lifecycleOwner = viewLifecycleOwner
        // Each change of pageType, such as from the switch button, rebuilds the title and cards
        // for the new page.
        startUpProgramViewModel.pageType.observe(viewLifecycleOwner) {
            coroutineScope.launch {
                updateTitle(it)
                setupButtons(it)
            }
        }

        // Loads before the first render so the cards and title reflect the fetched materials; the
        // loading view is hidden only after that.
        coroutineScope.launch {
            loadVideos()

            updateTitle(PageType.First)
            setupButtons(PageType.First)

            c.setOnThrottledClickListener(b.commonButton.commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@StartUpProgramFragment).navigateUp()
            }
            b.loadingView.visibility = View.INVISIBLE
        }

        binding = b

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // On later resumes, for example after returning from the lesson, only the list is
        // refreshed; the cards change the next time setupButtons runs.
        if (hasResumed) {
            coroutineScope.launch {
                loadVideos()
            }
        }

        hasResumed = true
    }

    private suspend fun loadVideos() {
        // A thrown request error is caught here and handled in onFailure instead of ending the
        // caller's coroutine.
        val res = runCatching {
            ApiClient(baseActivity).request(
                HttpMethod.GET,
                getString(R.string.request_path_customer_exercise_teaching_materials, ExerciseType.StartUp.rawValue.toString()),
                ExerciseMaterials::class.java,
            )
        }

        res.fold(
            onSuccess = {
                logger.info("StartUpProgramFragment", "${it}")
                it?.let {
                    // A null response leaves the previous list in place; a non-null one replaces
                    // it, so entries never pile up across reloads.
                    teachingMaterials.clear()
                    teachingMaterials.addAll(it.exerciseTeachingMaterials)
                }
            },
            onFailure = {
                ErrorLogger.logError(it, "StartUpProgramFragment")
            }
        )
    }

    /**
     * Fills the eight cards for one page. Slot i shows the material whose displayPosition is i+1
     * on the first page or i+9 on the second; for example, the fourth slot on PageType.Second
     * looks for position 12.
     */
    suspend fun setupButtons(type: PageType) {
        val b = binding ?: return

        val items = arrayOf(
            b.firstRow.findViewById<View>(R.id.start_up_program_item11),
            b.firstRow.findViewById<View>(R.id.start_up_program_item12),
            b.firstRow.findViewById<View>(R.id.start_up_program_item13),
            b.firstRow.findViewById<View>(R.id.start_up_program_item14),
            b.secondRow.findViewById<View>(R.id.start_up_program_item21),
            b.secondRow.findViewById<View>(R.id.start_up_program_item22),
            b.secondRow.findViewById<View>(R.id.start_up_program_item23),
            b.secondRow.findViewById<View>(R.id.start_up_program_item24),
        )

        var counter = 1
        // When several materials share a position, lastOrNull below takes the last one in this
        // comparator's order.
        val sortedTeachingMaterials = teachingMaterials.sortedWith(ExerciseTeachingMaterialUpdatedAtComparator())
        for (i in items.indices) {
            val item = items[i]

            val model = runCatching {
                val displayPosition = when (type) {
                    PageType.First -> counter
                    PageType.Second -> (counter + 8)
                }
                val res = sortedTeachingMaterials.lastOrNull {
                    it.displayPosition == displayPosition
                }
                counter++
                res
            }
                .fold(
                    onSuccess = { it },
                    onFailure = {
                        if (it is IndexOutOfBoundsException) {
                            item.isInvisible = true
                            null
                        } else {
                            throw it
                        }
                    }
                )
                ?: continue

            // Slots without a material are skipped by the continue above and keep their current
            // visibility; a page switch has already hidden every slot, so those stay hidden on the
            // new page.
            item.isVisible = true
            item.isEnabled = true

            // Binding the existing card view gives typed access to its fields; if it yields null,
            // the card keeps its old content but still gets the click listener.
            val binding = DataBindingUtil.bind<OutlineCardBinding>(item)
            binding?.let { binding ->
                if (model.name.length <= 8) {
                    // Names of eight characters or fewer get a single line; longer ones keep the
                    // layout's line limit.
                    binding.outlineText.maxLines = 1
                }
                if (model.description.length <= 8) {
                    binding.label.maxLines = 1
                }

                // With no thumbnail URL, the card's image and texts are left as they were.
                model.thumbnailUrl?.let { imageUrl ->
                    startUpProgramViewModel.getThumbnail(imageUrl)?.let {
                        // A loaded bitmap replaces the text: both captions are set to the
                        // empty-string resource and the right icon is hidden.
                        binding.iconLeft.setImageBitmap(it)
                        binding.iconRight.isInvisible = true
                        binding.subtitle = getString(R.string.empty_string)
                        binding.title = getString(R.string.empty_string)
                    } ?: run {
                        // If no bitmap comes back, the card falls back to text, with the name as
                        // subtitle and the description as title.
                        binding.iconLeft.setImageDrawable(null)
                        binding.iconRight.isInvisible = false
                        binding.subtitle = model.name
                        binding.title = model.description
                    }
                }
            }

            // A new listener is set on every render, replacing the one from the previous page's
            // material.
            item.setOnClickListener(VideoItemClickListener(items, b, this, model))
        }

        // The switch is offered only when some material sits at position 9 or higher; otherwise it
        // is hidden. Its handler flips pageType, then clears the selection, hides every slot and
        // disables next so no card from the old page stays chosen. Because the observer launches
        // its re-render on the main scope, that re-render runs after this handler has finished
        // hiding the slots.
        teachingMaterials.firstOrNull { it.displayPosition >= 9 }?.let {
            when (type) {
                PageType.First -> {
                    b.switchButton.isVisible = true
                    c.setOnThrottledClickListener(b.switchButton) {
                        startUpProgramViewModel.pageType.value = PageType.Second
                        for (item in items) {
                            item?.isSelected = false
                            item?.isInvisible = true
                        }
                        b.commonButton.nextEnabled = false
                    }
                }
                PageType.Second -> {
                    b.switchButton.isVisible = true
                    c.setOnThrottledClickListener(b.switchButton) {

                        startUpProgramViewModel.pageType.value = PageType.First
                        for (item in items) {
                            item?.isSelected = false
                            item?.isInvisible = true
                        }
                        b.commonButton.nextEnabled = false
                    }
                }
            }
        } ?: run {
            b.switchButton.isInvisible = true
        }

        // Reads selectedMaterial when tapped rather than when the listener is set, so a card
        // chosen after this render is still used.
        c.setOnThrottledClickListener(b.commonButton.nextImage) {
            val isSelected = items.any {item -> item?.isSelected == true}
            val isReady = if (isSelected) {
                (type == PageType.Second)
            } else {
                false
            }

            // The lesson is always tagged as a start-up exercise with the introduction
            // materialable type; the other ids come from the selection and from preferences.
            val intent = Intent(b.commonButton.nextImage.context, LessonActivity::class.java)
            intent.putExtra("exerciseId", selectedMaterial?.id)
            intent.putExtra("exerciseType", ExerciseType.StartUp.rawValue)
            intent.putExtra("videoId", selectedMaterial?.workoutStreaksCode)
            intent.putExtra("customerId", pref.customerCode)

            intent.putExtra("tutorial", selectedMaterial?.teachingMaterialType)
            intent.putExtra("surveyId", selectedMaterial?.surveyId)

            intent.putExtra("materialableType", MaterialableType.Introduction.rawValue)

            intent.putExtra("workoutMinutes", selectedMaterial?.workoutMinutes)
            startActivity(intent)
        }

        b.commonButton.nextImage.loadApng(R.raw.button_next_zoom)
    }

    /**
     * Uses the numbered title, filled from the page's rawValue, only when materials span two
     * pages; with a single page it shows the plain title.
     */
    private fun updateTitle(type: PageType) {
        val b = binding ?: return
        teachingMaterials.firstOrNull { it.displayPosition >= 9 }?.let {
            when (type) {
                PageType.First -> b.titleLayout.titleText.text =
                    getString(R.string.start_up_text_title_numbering, type.rawValue.toString())
                PageType.Second -> b.titleLayout.titleText.text =
                    getString(R.string.start_up_text_title_numbering, type.rawValue.toString())
                else -> {}
            }
        } ?:  run {
            b.titleLayout.titleText.text = getString(R.string.start_up_text_title)
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
