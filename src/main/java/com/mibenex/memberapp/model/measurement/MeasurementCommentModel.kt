package com.mibenex.memberapp.model.measurement

/**
 * The comment sent with the body records; the fields follow the other comment models.
 */
data class MeasurementCommentModel(
    val id: String = "",
    val screenType: String = "",
    val comment: String = "",
    val backgroundType: String = "",
    val backgroundId: String = "",
    val imageType: String = "",
    val imageId: String = "",
    val screenVariety: String = "",
    val commentType: String = ""
)
