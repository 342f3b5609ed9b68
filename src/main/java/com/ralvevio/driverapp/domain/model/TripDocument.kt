/*
 * Maps one trip document from JSON through the snake_case @SerializedName keys.
 */
package com.ralvevio.driverapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Type code, file name and MIME type are non-null; title, notes, geo flag and upload time may be
 * null.
 */
data class TripDocument(
    @SerializedName("id") val id: Long,
    @SerializedName("document_type_code") val documentTypeCode: String,
    @SerializedName("title") val title: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("mime_type") val mimeType: String,
    @SerializedName("is_geo_flagged") val isGeoFlagged: Boolean?,
    @SerializedName("uploaded_at") val uploadedAt: String?
)
