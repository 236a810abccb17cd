/*
 * Converts an input into the Intent to start, and a result code plus returned Intent back into an
 * output.
 */
package app.activityresult;

import android.content.Intent;

import app.activity.HostActivity;

import java.io.Serializable;

public interface ResultContract {
    Object parseResult(Serializable input, int resultCode, Intent intent);

    Intent createIntent(HostActivity context, Serializable input);
}
