// Stand-in for expo-image-picker's ImagePickerContractResult.Error.
package contract

object PickerError : PickerResult()
