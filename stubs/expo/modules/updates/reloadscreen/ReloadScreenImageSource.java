// Stand-in for expo-updates' reload-screen ReloadScreenImageSource record.
package expo.modules.updates.reloadscreen;

import android.net.Uri;

import modules.ModuleComponent;

public class ReloadScreenImageSource implements ModuleComponent {
    public Uri url;
    public Double width;
    public Double height;
    public Double scale;
}
