// Stand-in for Media3's SessionCommand: wraps the real one (code 0 marks a custom action).
package app.session;

import android.os.Bundle;

import androidx.media3.session.SessionCommand;

public class CustomCommand {
    public final SessionCommand real;
    public final int commandCode;
    public final String action;

    public CustomCommand(SessionCommand real) {
        this.real = real;
        this.commandCode = real.commandCode;
        this.action = real.customAction;
    }

    public CustomCommand(String action, Bundle extras) {
        this(new SessionCommand(action, extras));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomCommand && real.equals(((CustomCommand) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
