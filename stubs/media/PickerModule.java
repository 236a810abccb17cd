// Stand-in for expo-image-picker's ImagePickerModule (the Expo module the picker steps belong to).
package media;

import modules.ExpoModule;

public class PickerModule extends ExpoModule {
}
