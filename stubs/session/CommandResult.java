// Stand-in for Media3's SessionResult under a recovered name: wraps the real one.
package session;

import androidx.media3.session.SessionResult;

public final class CommandResult {
    public final SessionResult result;

    public CommandResult(SessionResult result) {
        this.result = result;
    }
}
