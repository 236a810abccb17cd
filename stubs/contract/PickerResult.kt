// Stand-in for expo-image-picker's ImagePickerContractResult (what the picker activity gave back).
package contract


sealed class PickerResult
