/*
 * Wraps a serializable list of explainer video models, empty when none are given.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import java.io.Serializable

data class DataExplainerVideos (val explainerVideos: List<ExplainerVideoModel> = emptyList()): Serializable
