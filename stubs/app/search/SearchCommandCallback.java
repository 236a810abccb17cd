// Stand-in for the FutureCallback a sent custom session command reports to: logs a failed or refused command.
package app.search;

import android.util.Log;

import androidx.media3.session.SessionResult;

import app.session.CommandResult;

import com.google.common.util.concurrent.FutureCallback;

public class SearchCommandCallback implements FutureCallback {
    public final String action;

    public SearchCommandCallback(String action) {
        this.action = action;
    }

    @Override
    public void onSuccess(Object result) {
        int code = result instanceof SessionResult ? ((SessionResult) result).resultCode
                : result instanceof CommandResult ? ((CommandResult) result).resultCode : SessionResult.RESULT_SUCCESS;
        if (code != SessionResult.RESULT_SUCCESS) {
            Log.w("MediaController", "Custom command " + action + " answered " + code);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("MediaController", "Custom command " + action + " failed", t);
    }
}
