/*
 * Builds the rows of a body-measurement list from the measurement held by the activity-scoped
 * MeasurementViewModel and shows them in a RecyclerView. Rows are added in a fixed order: an
 * Admission row comparing the latest monthly record with the starting record, a Recently row
 * comparing the latest record with the one before it, then one Monthly row per earlier record,
 * newest first. The graph button navigates to the graph screen. The close button clears the shared
 * measurement and then pops this screen.
 */
package com.mibenex.memberapp.fragment.main

import kotlinx.coroutines.CoroutineScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.crypto.tink.c
import com.mibenex.memberapp.adapter.MeasurementAdapter
import com.mibenex.memberapp.common.MeasurementChartType
import com.mibenex.memberapp.databinding.RecyclerListBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.measurement.MeasurementChangingModel
import com.mibenex.memberapp.model.measurement.MeasurementModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.MeasurementChartViewModel
import com.mibenex.memberapp.viewmodel.MeasurementViewModel
import kotlinx.coroutines.Dispatchers

class MeasurementChartFragment: BaseMemberFragment() {

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Obtained against this fragment and built with baseActivity, only on first access.
     */
    private val chartViewModel by lazy {
        ViewModelFactory({ MeasurementChartViewModel(baseActivity) }, MeasurementChartViewModel::class).get(this)
    }
    /**
     * Obtained against the hosting activity rather than this fragment, so its measurement is read
     * here and cleared by the close button.
     */
    private val mainViewModel by lazy {
        ViewModelFactory({ MeasurementViewModel() }, MeasurementViewModel::class).get(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RecyclerListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val r = binding.list
        val adapter = MeasurementAdapter()

        // The order of the adds below is the order the adapter receives the rows.
        val userList = mutableListOf<MeasurementModel>()

        // The Admission row exists only when a starting record is present; its diff model is null
        // when there are no monthly records.
        mainViewModel.measurement?.startCustomerMonthlyBodyRecord?.let { start_body ->
            val lastModel = mainViewModel.measurement?.customerMonthlyBodyRecords?.lastOrNull()

            val diffModel = if (mainViewModel.measurement != null && mainViewModel.measurement?.customerMonthlyBodyRecords != null && lastModel != null) {
                // Each difference is latest minus start, so a drop is negative; for example, a
                // start weight of 70 and a latest weight of 68 give -2.
                val west = lastModel.westSize - start_body.westSize
                val belt = lastModel.beltSize - start_body.beltSize
                val hip = lastModel.hipSize - start_body.hipSize
                val body_weight = lastModel.bodyWeight - start_body.bodyWeight
                val body_fat = lastModel.bodyFatPercentage - start_body.bodyFatPercentage
                val skeletal = lastModel.skeletalMuscleRate - start_body.skeletalMuscleRate
                val thigh = lastModel.thighSize - start_body.thighSize
                val level = lastModel.bodyAge - start_body.bodyAge

                // Arguments follow the constructor's order, with thigh passed fourth even though
                // it is computed seventh.
                MeasurementChangingModel(west, belt, hip, thigh, body_weight, body_fat, skeletal, level)

            } else {
                null
            }

            userList.add( MeasurementModel(MeasurementChartType.Admission, start_body, diffModel ) )
        }

        // The Recently row needs at least two monthly records; with only one, this block adds
        // nothing.
        mainViewModel.measurement?.customerMonthlyBodyRecords?.let { recordList ->
            recordList.lastOrNull()?.let { last ->
                if (mainViewModel.measurement?.customerMonthlyBodyRecords?.size!! >= 2) {
                    mainViewModel.measurement?.customerMonthlyBodyRecords?.let { list ->
                        val index = mainViewModel.measurement?.customerMonthlyBodyRecords?.size

                        // With three records, size 3 gives list[1], the record just before the
                        // last; the diff is last minus that record.
                        list[index!! - 2]?.let { model ->
                            val west = last.westSize - model.westSize
                            val belt = last.beltSize - model.beltSize
                            val hip = last.hipSize - model.hipSize
                            val body_weight = last.bodyWeight - model.bodyWeight
                            val body_fat = last.bodyFatPercentage - model.bodyFatPercentage
                            val skeletal = last.skeletalMuscleRate - model.skeletalMuscleRate
                            val thigh = last.thighSize - model.thighSize
                            val level = last.bodyAge - model.bodyAge

                            val diffModel = MeasurementChangingModel(west, belt, hip, thigh, body_weight, body_fat, skeletal, level)

                            userList.add( MeasurementModel(MeasurementChartType.Recently, last, diffModel ) )
                        }
                    }
                }
            }
        }

        // After reversal, index 0 is the latest record, and the loop skips it even when no
        // Recently row was added; for example, records [A, B, C] yield Monthly rows for B, then A.
        mainViewModel.measurement?.customerMonthlyBodyRecords?.let { recordList ->
            recordList.reversed().let { list ->
                // index 0 is the latest record
                for (index in 1 until  list.size) {
                    // Monthly rows are built without a diff model.
                    userList.add( MeasurementModel(MeasurementChartType.Monthly, list[index]) )
                }
            }
        }

        // The full list is handed over once, before the adapter is attached.
        adapter.itemList = userList
        r.adapter = adapter
        // Vertical and not reversed, so the Admission row appears first.
        r.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        c.setOnThrottledClickListener(binding.buttonMeasurementGraph) {
            NavHostFragment.findNavController(this).navigate(R.id.action_measurementChartFragment_to_measurementGraphFragment, null)
        }

        c.setOnThrottledClickListener(binding.buttonClose) {
            // The measurement is set to null before navigating away, so later readers of this
            // activity-scoped model see no data.
            mainViewModel.measurement = null

            NavHostFragment.findNavController(this).navigate(R.id.action_measurementChartFragment_pop, null)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
