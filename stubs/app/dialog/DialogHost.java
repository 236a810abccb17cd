// Stand-in for React Native DialogModule's FragmentManagerHelper: shows an alert built from the JS options on the current activity.
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;

public class DialogHost {
    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }

    /** Buttons answer ("buttonClicked", which); dismissing answers ("dismissed"). */
    public void showNewAlert(Bundle arguments, Callback callback) {
        // Unlike React Native's helper, which first dismisses any alert still showing and hosts
        // the new one in a dialog fragment, this stub builds a plain AlertDialog and ignores an
        // items list.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(arguments.getString("title"))
                .setMessage(arguments.getString("message"));
        String[] keys = {"button_positive", "button_negative", "button_neutral"};
        int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        for (int i = 0; i < keys.length; i++) {
            String label = arguments.getString(keys[i]);
            if (label == null) continue;
            android.content.DialogInterface.OnClickListener listener = (dialog, button) -> {
                if (callback != null) callback.invoke("buttonClicked", button);
            };
            if (i == 0) builder.setPositiveButton(label, listener);
            else if (i == 1) builder.setNegativeButton(label, listener);
            else builder.setNeutralButton(label, listener);
        }
        builder.setCancelable(arguments.getBoolean("cancelable", true));
        builder.setOnCancelListener(dialog -> {
            if (callback != null) callback.invoke("dismissed");
        });
        builder.show();
    }
}
