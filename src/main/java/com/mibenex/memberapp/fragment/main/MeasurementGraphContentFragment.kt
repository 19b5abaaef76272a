/*
 * Shows one measurement graph tab, chosen by the "selected_tab" argument, and sets its unit text,
 * toggle row, divider colour and first line graph when the view is created. Measurement data is
 * kept in an activity-scoped view model. A fragment-scoped view model fetches it only when none is
 * kept yet, and its LiveData then fill the binding and helper observers. In onResume the selected
 * toggle is reported as a content type to a view model scoped to the parent fragment, so this
 * fragment must sit inside another fragment. The binding field is set at the end of onCreateView
 * and cleared in onDestroyView, and the public helpers do nothing while it is null.
 */
package com.mibenex.memberapp.fragment.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.mibenex.memberapp.activity.ClearDialogFlagListener
import com.mibenex.memberapp.common.MeasurementGraphContentType
import com.mibenex.memberapp.common.MeasurementGraphLineType
import com.mibenex.memberapp.common.MeasurementGraphType
import com.mibenex.memberapp.databinding.MeasurementGraphBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementGraphContentViewModel
import com.mibenex.memberapp.viewmodel.getMeasurement
import com.mibenex.memberapp.viewmodel.MeasurementGraphViewModel
import com.mibenex.memberapp.viewmodel.MeasurementViewModel

class MeasurementGraphContentFragment: BaseMemberFragment() {
    companion object {
        const val initialIndex = 0
    }

    /**
     * Scoped to this fragment and created on first access; it loads the measurement and publishes
     * measurement, graphDisplay and label for this view.
     */
    val contentViewModel: MeasurementGraphViewModel by lazy {
        ViewModelFactory({ MeasurementGraphViewModel(baseActivity) }, MeasurementGraphViewModel::class).get(this)
    }

    /**
     * Scoped to the activity, so its measurement outlives this fragment and is shared with other
     * screens of the same activity; a non-null value here skips the fetch in onCreateView.
     */
    val mainViewModel: MeasurementViewModel by lazy {
        ViewModelFactory({ MeasurementViewModel() }, MeasurementViewModel::class).get(requireActivity())
    }

    /**
     * Non-null only between the end of onCreateView and onDestroyView; onCreateView works on a
     * local of the same name and assigns it here last.
     */
    var binding: MeasurementGraphBinding? = null

    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not hosted
     * inside another fragment.
     */
    val graphViewModel: MeasurementGraphContentViewModel by lazy {
        ViewModelFactory({ MeasurementGraphContentViewModel(baseActivity) }, MeasurementGraphContentViewModel::class)
            .get(requireParentFragment())
    }

    /**
     * Set only when the arguments contain "selected_tab"; updateSelectedContentType reads it, so
     * calling that method before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var measurementGraphType: MeasurementGraphType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MeasurementGraphBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Specify the lifecycle owner for the binding
            this.lifecycleOwner = viewLifecycleOwner
        }

        // Fetch only when no measurement is kept yet; otherwise the kept value is used directly by
        // showLineGraph below.
        if (mainViewModel.measurement == null) {
            contentViewModel.getMeasurement()
        }

        arguments
            ?.takeIf { it.containsKey("selected_tab") }
            ?.apply {
                // The key must hold a MeasurementGraphType; any other value, or null, makes this
                // cast throw.
                val type = this.getSerializable("selected_tab") as MeasurementGraphType
                measurementGraphType = type
                when (type) {
                    MeasurementGraphType.BodyComposition -> {
                        // Body composition uses the header toggles and hides the footer toggles;
                        // the third image starts selected to match the SkeletalMuscleRate line
                        // drawn below.
                        binding.footerInclude.apply {
                            this.container.visibility = View.GONE
                        }
                        binding.unitText.text = getString(R.string.measurement_graph_unit_percentage)
                        binding.headerInclude.apply {
                            rootLayout.visibility = View.VISIBLE
                            thirdImage.isSelected = true
                            secondImage.isSelected = false
                            firstImage.isSelected = false
                        }
                        MeasurementGraphBackgroundColorSetter.applyBackgroundColor(
                            this@MeasurementGraphContentFragment,
                            R.color.skeletalMuscleRateStartColor,
                            binding.divider
                        )
                        binding.summaryLayout.visibility = View.VISIBLE
                        // The measurement may still be null here when the fetch above has just
                        // started; the graph is redrawn from showStoredGraph once the measurement
                        // LiveData emits.
                        contentViewModel.showLineGraph(
                            mainViewModel.measurement, MeasurementGraphType.BodyComposition,
                            MeasurementGraphLineType.SkeletalMuscleRate)
                        // The index passed to each listener follows the order
                        // updateSelectedContentType checks: third is 0 (SkeletalMuscleRate),
                        // second is 1 (BodyFatPercentage), first is 2 (BodyCompositionAll).
                        binding.headerInclude.apply {
                            thirdImage.setOnClickListener(
                                MeasurementGraphToggleClickListener(this, binding, this@MeasurementGraphContentFragment, 0)
                            )
                            secondImage.setOnClickListener(
                                MeasurementGraphToggleClickListener(this, binding, this@MeasurementGraphContentFragment, 1)
                            )
                            firstImage.setOnClickListener(
                                MeasurementGraphToggleClickListener(this, binding, this@MeasurementGraphContentFragment, 2)
                            )
                        }
                    }
                    MeasurementGraphType.Size -> {
                        binding.headerInclude.apply {
                            rootLayout.visibility = View.GONE
                        }
                        binding.unitText.text = getString(R.string.measurement_graph_unit_cm)
                        // Size uses the five footer toggles with the header hidden; the third
                        // image starts selected, matching the BeltSize line drawn below.
                        binding.footerInclude.apply {
                            this.container.visibility = View.VISIBLE
                            thirdImage.isSelected = true
                            fifthImage.isSelected = false
                            secondImage.isSelected = false
                            fourthImage.isSelected = false
                            firstImage.isSelected = false
                        }
                        MeasurementGraphBackgroundColorSetter.applyBackgroundColor(
                            this@MeasurementGraphContentFragment,
                            R.color.beltSizeStartColor,
                            binding.divider
                        )
                        binding.summaryLayout.visibility = View.VISIBLE
                        contentViewModel.showLineGraph(mainViewModel.measurement,
                            MeasurementGraphType.Size,
                            MeasurementGraphLineType.BeltSize)
                        // Indices 0 to 4 follow the order updateSelectedContentType checks: third
                        // BeltSize, fifth WestSize, second HipSize, fourth ThighSize, first
                        // SizeAll.
                        binding.footerInclude.apply {
                            thirdImage.setOnClickListener(
                                MeasurementSizeToggleClickListener(this@MeasurementGraphContentFragment, this, binding, 0)
                            )
                            fifthImage.setOnClickListener(
                                MeasurementSizeToggleClickListener(this@MeasurementGraphContentFragment, this, binding, 1)
                            )
                            secondImage.setOnClickListener(
                                MeasurementSizeToggleClickListener(this@MeasurementGraphContentFragment, this, binding, 2)
                            )
                            fourthImage.setOnClickListener(
                                MeasurementSizeToggleClickListener(this@MeasurementGraphContentFragment, this, binding, 3)
                            )
                            firstImage.setOnClickListener(
                                MeasurementSizeToggleClickListener(this@MeasurementGraphContentFragment, this, binding, 4)
                            )
                        }
                    }
                    // Weight has a single line, so both toggle rows are hidden and no click
                    // listeners are set.
                    MeasurementGraphType.Weight -> {
                        binding.headerInclude.apply {
                            rootLayout.visibility = View.GONE
                        }
                        binding.unitText.text = getString(R.string.measurement_graph_unit_kg)
                        binding.footerInclude.apply {
                            this.container.visibility = View.GONE
                        }
                        MeasurementGraphBackgroundColorSetter.applyBackgroundColor(
                            this@MeasurementGraphContentFragment,
                            R.color.bodyWeightStartColor,
                            binding.divider
                        )
                        binding.summaryLayout.visibility = View.VISIBLE
                        contentViewModel.showLineGraph(mainViewModel.measurement,
                            MeasurementGraphType.Weight,
                            MeasurementGraphLineType.BodyWeight)
                    }
                    else -> { /* no op */ }
                }
            }

        // Observers are registered after the tab setup, so a measurement that was fetched or
        // already held is drawn on top of the initial line graph.
        contentViewModel.measurement.observe(viewLifecycleOwner, Observer {
            // A null emission is treated as a failed load and ignored, which leaves the previous
            // binding values on screen.
            if (showErrorIfExists(it)) {
                return@Observer
            }
            binding.item = it
            // 取得した測定値を画面間で共有し、選択中のグラフを描く
            mainViewModel.measurement = it
            contentViewModel.showStoredGraph(it)
        })
        // graphDisplay and label each get two observers: one writes straight to the binding, and a
        // MeasurementGraphObserver is added below with index 1 for graphDisplay and 0 for label.
        contentViewModel.graphDisplay.observe(viewLifecycleOwner, Observer {
            if (showErrorIfExists(it)) {
                return@Observer
            }
            binding.summary = it
        })
        contentViewModel.label.observe(viewLifecycleOwner, Observer {
            if (showErrorIfExists(it)) {
                return@Observer
            }
            binding.label.text = it
        })
        contentViewModel.label.observe(viewLifecycleOwner, MeasurementGraphObserver(binding, this, 0))
        contentViewModel.graphDisplay.observe(viewLifecycleOwner, MeasurementGraphObserver(binding, this, 1))

        // Assigned only after all setup, so helpers called from listeners see a fully configured
        // binding.
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // stays alive, for example on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        arguments
            ?.takeIf { it.containsKey("selected_tab") }
            ?.apply {
                val type = this.getSerializable("selected_tab") as MeasurementGraphType
                measurementGraphType = type

                // Nothing is reported until a measurement is held, so the parent view model never
                // receives a content type before data exists.
                mainViewModel.measurement?.let { updateSelectedContentType() }
            }
    }

    /**
     * The dialog cannot be cancelled by back or by tapping outside, so the positive button,
     * handled by DialogClickHandler, is the only way out.
     */
    fun showErrorDialog(errorMessage: String) {
        val dialog = AlertDialog.Builder(requireActivity())
            .setCancelable(false)
            .setMessage(errorMessage)
            .setPositiveButton(
                getString(R.string.error_back_home),
                DialogClickHandler(this@MeasurementGraphContentFragment)
            )
            .create()
        // The not-focusable flag is set on the dialog window before show(); the on-show listener
        // below receives both the dialog and this fragment.
        dialog.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        // Copies the activity's system UI visibility flags onto the dialog's decor view so the
        // dialog opens with the same system bar state as the screen behind it.
        baseActivity.window?.decorView?.let {
            val decorViewFlags = it.systemUiVisibility
            dialog.window?.decorView?.systemUiVisibility = decorViewFlags
        }
        dialog.setOnShowListener(
            ClearDialogFlagListener(
                dialog,
                this@MeasurementGraphContentFragment
            )
        )
        dialog.show()
    }

    /**
     * Reads the current selection from the toggle images, not from stored state; within each tab
     * the first selected image in the checked order wins, and if none is selected nothing is sent.
     */
    fun updateSelectedContentType() {
        binding?.let {
            when (measurementGraphType) {
                MeasurementGraphType.BodyComposition -> {
                    // Example: after setup for BodyComposition only thirdImage is selected, so
                    // SkeletalMuscleRate is sent to the parent's view model.
                    when {
                        it.headerInclude.thirdImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.SkeletalMuscleRate)
                        }
                        it.headerInclude.secondImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.BodyFatPercentage)
                        }
                        it.headerInclude.firstImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.BodyCompositionAll)
                        }
                        else -> { /* no op */ }
                    }
                }
                MeasurementGraphType.Size -> {
                    when {
                        it.footerInclude.thirdImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.BeltSize)
                        }
                        it.footerInclude.fifthImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.WestSize)
                        }
                        it.footerInclude.secondImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.HipSize)
                        }
                        it.footerInclude.fourthImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.ThighSize)
                        }
                        it.footerInclude.firstImage.isSelected -> {
                            graphViewModel.contentType.setValue(MeasurementGraphContentType.SizeAll)
                        }
                        else -> { /* no op */ }
                    }
                }
                // Weight has no toggles, so it always reports BodyWeight.
                MeasurementGraphType.Weight -> {
                    graphViewModel.contentType.setValue(MeasurementGraphContentType.BodyWeight)
                }
                else -> { /* no op */ }
            }
        }
    }

    /**
     * Swaps the stomach, waist, hip and thigh size icons between colour and plain drawables;
     * firstImage, the all-sizes toggle, keeps its icon in both modes.
     */
    fun updateSizeTabIcons(isColorMode: Boolean) {
        binding?.apply {
            if (isColorMode) {
                this.footerInclude.thirdImage.setImageResource(R.drawable.button_measurement_stomach_color)
                this.footerInclude.fifthImage.setImageResource(R.drawable.button_measurement_waist_color)
                this.footerInclude.secondImage.setImageResource(R.drawable.button_measurement_hip_color)
                this.footerInclude.fourthImage.setImageResource(R.drawable.button_measurement_thigh_color)
            } else {
                this.footerInclude.thirdImage.setImageResource(R.drawable.button_measurement_stomach)
                this.footerInclude.fifthImage.setImageResource(R.drawable.button_measurement_waist)
                this.footerInclude.secondImage.setImageResource(R.drawable.button_measurement_hip)
                this.footerInclude.fourthImage.setImageResource(R.drawable.button_measurement_thigh)
            }
        }
    }

    // 値が取得できていなければ（エラー）表示を更新しない
    private fun showErrorIfExists(value: Any?) = value == null
}
