// Stand-in for expo-image-picker's ImagePickerOptions record.
package expo.modules.imagepicker

import java.io.Serializable

class ImagePickerOptions : Serializable {
    var allowsEditing: Boolean = false
    var quality: Double = 0.2
    var base64: Boolean = false
    var exif: Boolean = false
    var nativeMediaTypes: MediaTypes = MediaTypes.IMAGES
    var allowsMultipleSelection: Boolean = false
    var selectionLimit: Int = 0
    var orderedSelection: Boolean = false
    var legacy: Boolean = false
    var defaultTab: DefaultTab = DefaultTab.PHOTOS
}
