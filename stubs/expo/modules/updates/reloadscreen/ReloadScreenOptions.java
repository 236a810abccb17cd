// Stand-in for expo-updates' reload-screen ReloadScreenOptions record.
package expo.modules.updates.reloadscreen;

import modules.ModuleComponent;

public class ReloadScreenOptions implements ModuleComponent {
    public String backgroundColor;
    public ReloadScreenImageSource image;
    public ImageResizeMode imageResizeMode;
    public Boolean imageFullScreen;
    public Boolean fade;
    public SpinnerOptions spinner;
}
