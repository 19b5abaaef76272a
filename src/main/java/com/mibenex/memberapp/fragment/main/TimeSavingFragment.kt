/*
 * Shows up to three time-saving workout menu cards and a daily-random button, filled from exercise
 * teaching materials fetched from the API. onCreateView and later onResume calls launch
 * setupButtons on a main-thread scope. setupButtons first calls loadVideos to replace the shared
 * materials list, then binds each card to a material for display positions 1 to 3. The
 * daily-random button reads the same list and the stored dailyRandomId to pick a lesson and start
 * LessonActivity, or shows a dialog when none fits. onDestroyView cancels pending coroutines and
 * drops the binding, so later work finds a null binding and skips the views.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.DialogDismissListener
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.WindowFlagShowListener
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.databinding.OutlineCardBinding
import com.mibenex.memberapp.databinding.RecordingBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.LessonItemClickListener
import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentTimeSavingViewModel
import com.mibenex.memberapp.viewmodel.getThumbnail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class TimeSavingFragment : BaseMemberFragment() {
    /**
     * Set only between onCreateView and onDestroyView. Coroutines read it through binding?.let, so
     * they do nothing once it is null.
     */
    private var binding: RecordingBaseBinding? = null

    private val logger = ConsoleLogger(LogLevel.INFO)

    /**
     * Lives as long as the fragment. Only its children are cancelled in onDestroyView, so it can
     * launch again for a new view.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val timeSavingViewModel by lazy {
        ViewModelFactory({ FragmentTimeSavingViewModel() }, FragmentTimeSavingViewModel::class).get(this)
    }

    val pref by lazy {
        CurvesSharedPref(CurvesApplication.appContext)
    }

    /**
     * Shared by loadVideos, which replaces its contents, by setupButtons and by the daily-random
     * handler. It keeps the last successful response when a later fetch fails.
     */
    private val materials: MutableList<ExerciseTeachingMaterialModel> = mutableListOf()

    /**
     * False until the first onResume, so that call does not repeat the setup already launched from
     * onCreateView.
     */
    private var resumed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecordingBaseBinding.inflate(
            inflater,
            container,
            false
        )
            .apply {
                lifecycleOwner = viewLifecycleOwner
            }
        scope.launch {
            setupButtons()
            // dailyRandom をクリックしたときに呼び出されます
            com.google.crypto.tink.c.setOnThrottledClickListener(binding.dailyRandom) {
                val dailyRandomId = pref.dailyRandomId
                // Picks the first material, in the display-position comparator's order, whose
                // position is above the stored dailyRandomId and at most 3. If there is none, it
                // takes the first at position 3 or below. With positions 1 to 3 and a stored id of
                // 3, nothing exceeds it, so the fallback branch makes the choice.
                val materialSelected = materials.sortedWith(ExerciseTeachingMaterialDisplayPositionComparator()).firstOrNull {
                    it.displayPosition > dailyRandomId && it.displayPosition <= 3
                } ?: materials.sortedWith(ExerciseTeachingMaterialDisplayPositionComparator()).firstOrNull {
                    it.displayPosition <= 3
                }

                if (materialSelected != null) {
                    val intent = Intent(context, LessonActivity::class.java)
                    intent.putExtra("exerciseId", materialSelected.id)
                    intent.putExtra("exerciseType", ExerciseType.TimeSaving.rawValue)
                    intent.putExtra("videoId", materialSelected.workoutStreaksCode)
                    intent.putExtra("customerId", pref.customerCode)
                    intent.putExtra("tutorial", materialSelected.teachingMaterialType)
                    intent.putExtra("surveyId", materialSelected.surveyId)
                    intent.putExtra("materialableType", MaterialableType.Record6.rawValue)
                    // The chosen display position is sent under the dailyRandomId key, the same
                    // value compared with pref.dailyRandomId above.
                    intent.putExtra("dailyRandomId", materialSelected.displayPosition)
                    intent.putExtra("workoutMinutes", materialSelected.workoutMinutes)

                    startActivity(intent)
                } else {
                    // ダイアログを表示
                    val dialog = AlertDialog.Builder(requireActivity())
                        .setCancelable(true)
                        .setMessage("6分メニューの動画が登録されていません")
                        .setPositiveButton(getString(com.mibenex.memberapp.store.R.string.error_back_home), DialogDismissListener.INSTANCE)
                        .create()
                    // Set before show so the dialog window does not take focus. The activity's
                    // systemUiVisibility is then copied onto the dialog's decor view, so both
                    // share the current system bar state.
                    dialog.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    // 現在のアプリの SYSTEM_UI_FLAG を同期
                    baseActivity.window?.decorView?.let { decorView ->
                        val systemUiVisibility = decorView.systemUiVisibility
                        dialog.window?.decorView?.systemUiVisibility = systemUiVisibility
                    }
                    dialog.setOnShowListener(WindowFlagShowListener(dialog, this@TimeSavingFragment))
                    dialog.show()
                }

            }

            // 戻るボタンをクリックしたときに呼び出されます
            com.google.crypto.tink.c.setOnThrottledClickListener(binding.commonButton.commonButtonBack) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@TimeSavingFragment).navigateUp()
            }

            // Runs only after setupButtons, including its network fetch, has returned.
            binding.loadingView.isInvisible = true

        }

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels fetch or binding work still running for the old view and leaves the scope's own
        // job active for later launches.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // 初回表示時は onCreateView で設定済みのため、再表示時のみボタンを再設定
        if (resumed) {
            scope.launch {
                setupButtons()
            }
        }
        resumed = true
    }

    private suspend fun setupButtons() {
        loadVideos()
        binding?.let { rec ->
            val menuViews = arrayOf(
                rec.timeSavingItems.findViewById<View>(R.id.time_saving_item11),
                rec.timeSavingItems.findViewById<View>(R.id.time_saving_item12),
                rec.timeSavingItems.findViewById<View>(R.id.time_saving_item13)
            )
            // Card views are matched in order to display positions 1, 2 and 3.
            var displayPos = 1
            // lastOrNull below takes the final match in this updated-at comparator order, so a
            // position shared by several materials resolves to one of them.
            val sortedMaterials = materials.sortedWith(ExerciseTeachingMaterialUpdatedAtComparator())
            for (menuView in menuViews) {
                val material = try {
                    sortedMaterials.lastOrNull { it.displayPosition == displayPos }
                } catch (e: IndexOutOfBoundsException) {
                    menuView.isInvisible = true
                    continue
                }
                    // A position with no material leaves its card in whatever state the layout or
                    // an earlier pass left it.
                    if (material != null) {
                        menuView.isVisible = true
                        menuView.isEnabled = true
                        DataBindingUtil.getBinding<OutlineCardBinding>(menuView)?.apply {
                            // Text of 8 characters or fewer is limited to one line on the card.
                            if (material.name.length <= 8) {
                                outlineText.maxLines = 1
                            }
                            if (material.description.length <= 8) {
                                label.maxLines = 1
                            }
                            // thumbnailUrlが存在すれば画像を上書き
                            material.thumbnailUrl?.let {
                                // サムネイルを上書き
                                val bitmap = timeSavingViewModel.getThumbnail(it)
                                // A loaded thumbnail replaces the left icon and hides the right
                                // one. When the URL is present but yields no bitmap, the name and
                                // description are set as subtitle and title instead. Materials
                                // without a thumbnailUrl skip both branches.
                                if (bitmap != null) {
                                    iconLeft.setImageBitmap(bitmap)
                                    iconRight.isInvisible = true
                                } else {
                                    setSubtitle(material.name)
                                    setTitle(material.description)
                                }
                            }
                        }
                        // Here `this` is the fragment, because let does not change the receiver.
                        // The listener gets all three card views, the fragment and the chosen
                        // material.
                        menuView.setOnClickListener(LessonItemClickListener(menuViews, this, material))
                    }
                displayPos++
            }
        }
    }

    private suspend fun loadVideos() {
        // Any throwable from creating the client or making the request is logged under the
        // fragment's tag, and the method returns without touching materials.
        val response = try {
            val client = ApiClient(baseActivity)
            client.request(HttpMethod.GET, getString(R.string.request_path_customer_exercise_teaching_materials, ExerciseType.TimeSaving.rawValue.toString()), ExerciseMaterials::class.java)
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable, "TimeSavingFragment")
            return
        }
        logger.info("TimeSavingFragment", response.toString())
        // A null response also leaves the previous list in place. Otherwise the list is cleared
        // and refilled with the new materials.
        response?.let {
            materials.clear()
            materials += it.exerciseTeachingMaterials
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
