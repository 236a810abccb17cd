// Stand-in for an obfuscated copy of expo-image-picker's ImagePickerContractResult.Success: a is the picked data.
package gi

class j_2(@JvmField val a: Any?) : k()
