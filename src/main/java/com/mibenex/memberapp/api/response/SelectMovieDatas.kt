/*
 * Serializable wrapper around a list of selectable movie models.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.movieplay.SelectMovieModel
import java.io.Serializable

/**
 * Medias defaults to an empty list.
 */
data class SelectMovieDatas (
    val medias: List<SelectMovieModel> = emptyList()
) : Serializable
