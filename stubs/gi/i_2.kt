// Stand-in for an obfuscated copy of expo-image-picker's ImagePickerContractResult.Error.
package gi

class i_2 : k()
