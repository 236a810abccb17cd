// Stand-in for react-native-screens' screen container under the other build's invented name (a host here): the content view it sizes.
package hosts;

import app.screens2.ScreenView;

public class ScreenHost {
    public final ScreenView subview;

    public ScreenHost(ScreenView subview) {
        this.subview = subview;
    }
}
