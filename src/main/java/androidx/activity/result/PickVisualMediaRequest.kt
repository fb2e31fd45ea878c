/*
 * Top-level factory functions that build a PickVisualMediaRequest through its Builder. Each
 * overload sets a different subset of options and passes the rest at its own defaults. Every chain
 * sets the media type first, then max items, ordered selection and default tab where present, then
 * accent color and transcoding capabilities, and ends with build().
 */
package androidx.activity.result

import android.os.Build.VERSION_CODES
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.DefaultTab
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.annotation.IntRange
import androidx.annotation.RequiresApi
import kotlin.DeprecationLevel

/**
 * Hidden overload that sets only the media type, so every other option stays at whatever the
 * Builder holds by default. HIDDEN keeps it linkable for compiled callers but invisible to source,
 * so a call with no arguments resolves to the full overload below.
 */
@Suppress("DEPRECATION")
@Deprecated("Superseded by PickVisualMediaRequest that takes an optional maxItems",
    level = DeprecationLevel.HIDDEN)
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo
) = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()

@Suppress("DEPRECATION")
@Deprecated("Superseded by PickVisualMediaRequest that take optional isOrderedSelection " +
    "and defaultTab", level = DeprecationLevel.HIDDEN)
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.maxItems
) = PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .build()

/**
 * Defaults when called with no arguments: images and videos, the platform maximum item count,
 * unordered selection, opening on the photos tab.
 */
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.maxItems,
    orderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab,
) = PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(orderedSelection)
        .setDefaultTab(defaultTab)
        .build()

/**
 * accentColor comes first and has no default, which tells this overload apart from the one above;
 * it is applied after all the selection options.
 */
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.maxItems,
    orderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab,
) = PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(orderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .build()

/**
 * Callers are lint-checked to run on API 33 or higher; capabilities may be null and is passed to
 * the Builder unchanged.
 */
@RequiresApi(VERSION_CODES.TIRAMISU)
fun PickVisualMediaRequest(
    capabilities: PickVisualMedia.MediaCapabilities?,
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.maxItems,
    orderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab,
) = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setMediaCapabilitiesForTranscoding(capabilities)
    .build()

/**
 * Combines the accent color and transcoding overloads; the color is set before the capabilities,
 * and both follow the shared selection options.
 */
@RequiresApi(VERSION_CODES.TIRAMISU)
fun PickVisualMediaRequest(
    capabilities: PickVisualMedia.MediaCapabilities?,
    accentColor: Long,
    mediaType: PickVisualMedia.VisualMediaType = ImageAndVideo,
    @IntRange(from = 2) maxItems: Int = PickMultipleVisualMedia.maxItems,
    orderedSelection: Boolean = false,
    defaultTab: DefaultTab = DefaultTab.PhotosTab,
) = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .setMediaCapabilitiesForTranscoding(capabilities)
    .build()
