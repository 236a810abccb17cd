package ui;

import android.widget.PopupWindow;

/** The popups the app has open over the React views; AppModule dismisses them when it stops. */
public final class ActivePopups {
    public static PopupWindow primary;
    public static PopupWindow secondary;

    private ActivePopups() {
    }
}
