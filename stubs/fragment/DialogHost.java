// Stand-in for AndroidX DialogFragment as its dismiss runnable reads it: the dialog and its dismiss listener.
package fragment;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost {
    public final Dialog dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHost(Dialog dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
