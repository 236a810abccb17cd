// Stand-in for React Native's DialogModule: its showAlert lambda body, run on the UI thread.
package com.facebook.react.modules.dialog;

import android.os.Bundle;

import app.dialog.DialogHost;

import com.facebook.react.bridge.Callback;

public final class DialogModule {
    private DialogModule() {}

    public static void a(DialogHost host, Bundle arguments, Callback callback) {
        host.showNewAlert(arguments, callback);
    }
}
