// Stand-in for expo-image-picker's ImagePickerContractResult.Cancelled.
package contract

object PickerCancelled : PickerResult()
