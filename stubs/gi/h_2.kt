// Stand-in for an obfuscated copy of expo-image-picker's ImagePickerContractResult.Cancelled.
package gi

class h_2 : k()
