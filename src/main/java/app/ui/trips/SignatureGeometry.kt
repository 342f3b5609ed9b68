@file:JvmName("SignatureGeometry")

package app.ui.trips

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** Reads the boxed canvas size and stroke points that SaveSignatureAction gets from Compose state. */
fun intSizeWidth(size: Any?): Int = (size as IntSize).width

fun intSizeHeight(size: Any?): Int = (size as IntSize).height

fun offsetX(offset: Any?): Float = (offset as Offset).x

fun offsetY(offset: Any?): Float = (offset as Offset).y
