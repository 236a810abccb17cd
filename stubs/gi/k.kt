// Stand-in for an obfuscated copy of expo-image-picker's ImagePickerContractResult: j_2 success (a), h_2 cancelled, i_2 error.
package gi

sealed class k
