// Stand-in for expo-image-picker's ImageLibraryContractOptions (the contract's input: the picker options).
package contract

import expo.modules.imagepicker.ImagePickerOptions
import java.io.Serializable

data class PickerContractInput(val options: ImagePickerOptions) : Serializable
