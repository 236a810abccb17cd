// Stand-in for expo-image-picker's ImagePickerResponse record (cancelled flag and picked assets).
package expo.modules.imagepicker

data class ImagePickerResponse(
    val canceled: Boolean = true,
    val assets: List<ImagePickerAsset>? = null,
)
