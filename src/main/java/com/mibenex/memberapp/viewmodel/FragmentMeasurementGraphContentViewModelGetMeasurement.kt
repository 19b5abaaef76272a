/*
 * Sends a GET to the path named by request_path_customer_monthly_body_records and feeds the graph.
 * A result with startCustomerMonthlyBodyRecord goes to measurement, while a null result, a missing
 * start record, or any thrown error sets label to the empty-graph message.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.Measurement
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

fun MeasurementGraphViewModel.getMeasurement() = viewModelScope.launch {
    try {
        val measurement = ApiClient(repository.activity).request(
            HttpMethod.GET,
            repository.getRequestPath(R.string.request_path_customer_monthly_body_records),
            Measurement::class.java
        ) as Measurement?

        when {
            (measurement?.startCustomerMonthlyBodyRecord != null) -> {
                // The qualified receiver targets the ViewModel's measurement LiveData, not the
                // local val of the same name.
                this@getMeasurement.measurement.value = measurement
            }
            else -> {
                label.value = CurvesApplication.instance.getString(R.string.measurement_graph_empty_message)
            }
        }
    } catch (e: Throwable) {
        e.toString()
        label.value = CurvesApplication.instance.getString(R.string.measurement_graph_empty_message)
    }
}
