// Stand-in for an obfuscated copy of AndroidX's DialogFragment (extends the real one): D0 is mShowsDialog, H0 the dialog, U is requireView.
package g1;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class v_2 extends DialogFragment {
    public boolean D0 = true;
    public Dialog H0;

    public v_2() {
    }

    public final View U() {
        return requireView();
    }
}
