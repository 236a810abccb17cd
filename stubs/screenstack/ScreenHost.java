// Stand-in for react-native-screens' screen container under an invented name (a host here): the content view it sizes.
package screenstack;

import screencontent.ContentView;

public class ScreenHost {
    public final ContentView contentView;

    public ScreenHost(ContentView contentView) {
        this.contentView = contentView;
    }
}
