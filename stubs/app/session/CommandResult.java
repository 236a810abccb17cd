// Stand-in for Media3's SessionResult: a command's result code; wraps the real one.
package app.session;

import androidx.media3.session.SessionResult;

public class CommandResult {
    public final SessionResult real;
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.real = new SessionResult(resultCode);
        this.resultCode = resultCode;
    }
}
