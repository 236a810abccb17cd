// Stand-in for expo-image-picker's ImagePickerContractResult.Success (picked URIs with their media types).
package contract

import android.net.Uri
import expo.modules.imagepicker.MediaType

data class PickerSuccess(val data: List<Pair<MediaType?, Uri>>) : PickerResult()
