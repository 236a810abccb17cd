// Stand-in for a dialog builder that keeps the framework AlertDialog.Builder it builds with.
package dialogs;

import android.app.AlertDialog;

public class DialogBuilder {
    public final AlertDialog.Builder builder;

    public DialogBuilder(AlertDialog.Builder builder) {
        this.builder = builder;
    }
}
