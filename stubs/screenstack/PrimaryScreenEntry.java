// Stand-in for react-native-screens' pending push operation: the screen to attach.
package screenstack;

import app.screens2.Screen;

public final class PrimaryScreenEntry {
    public final Screen screen;

    public PrimaryScreenEntry(Screen screen) {
        this.screen = screen;
    }
}
