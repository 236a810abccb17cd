// Stand-in for the dialog that React Native's OnRequestCloseListener receives when the modal is asked to close.
package events;

import android.content.DialogInterface;

public interface CloseArgs extends DialogInterface {
}
