// Stand-in for react-native-screens' pending pop operation: the screen to detach.
package screenstack;

import app.screens2.Screen;

public final class SecondaryScreenEntry {
    public final Screen screen;

    public SecondaryScreenEntry(Screen screen) {
        this.screen = screen;
    }
}
