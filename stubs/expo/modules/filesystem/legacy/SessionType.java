// Stand-in for Expo's expo.modules.filesystem.legacy.SessionType (whether a transfer may continue in the background).
package expo.modules.filesystem.legacy;

public enum SessionType {
    BACKGROUND(0),
    FOREGROUND(1);

    public final int value;

    SessionType(int value) {
        this.value = value;
    }
}
