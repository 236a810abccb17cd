// Stand-in for React Native's activity back callback (invented name; kind 3): back goes to JS as hardwareBackPress while the host runs.
package ui;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.Map;
import java.util.WeakHashMap;

public final class BackCallback extends OnBackPressedCallback {
    private static final Map<ComponentActivity, BackCallback> byActivity = new WeakHashMap<>();

    private final int kind;
    private final ComponentActivity activity;

    public BackCallback(int kind, ComponentActivity activity) {
        super(true);
        if (kind != 3) {
            throw new IllegalArgumentException("Unknown back callback kind " + kind);
        }
        this.kind = kind;
        this.activity = activity;
        synchronized (byActivity) {
            byActivity.put(activity, this);
        }
    }

    @Override
    public void handleOnBackPressed() {
        ReactHostImpl host = ReactHostImpl.latest();
        if (host != null && host.onBackPressed()) {
            return;
        }
        runDefault(activity);
    }

    /** The activity's default back: this callback stands aside while the dispatcher runs the others. */
    public static void runDefault(ComponentActivity activity) {
        BackCallback callback;
        synchronized (byActivity) {
            callback = byActivity.get(activity);
        }
        if (callback != null) {
            callback.setEnabled(false);
        }
        try {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } finally {
            if (callback != null) {
                callback.setEnabled(true);
            }
        }
    }
}
