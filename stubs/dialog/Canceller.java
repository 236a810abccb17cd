// Stand-in for Material's BottomSheetDialog: the sheet callback cancels the dialog when the sheet is hidden.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class Canceller extends Dialog {
    public Canceller(Context context) {
        super(context);
    }
}
