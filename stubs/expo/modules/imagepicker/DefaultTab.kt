// Stand-in for expo-image-picker's DefaultTab option (the photo picker tab shown first).
package expo.modules.imagepicker

import android.provider.MediaStore

enum class DefaultTab(val value: String) {
    PHOTOS("photos"),
    ALBUMS("albums");

    /** The MediaStore.EXTRA_PICK_IMAGES_LAUNCH_TAB value. */
    fun toDefaultTab(): Int = when (this) {
        PHOTOS -> MediaStore.PICK_IMAGES_TAB_IMAGES
        ALBUMS -> MediaStore.PICK_IMAGES_TAB_ALBUMS
    }
}
