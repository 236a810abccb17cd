// Stand-in for Media3's MediaControllerImpl: connection state, available session commands and custom commands of the real controller.
package app.session;

import android.os.Bundle;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

public class ControllerImpl {
    public final MediaController real;

    public ControllerImpl(MediaController real) {
        this.real = real;
    }

    public boolean isConnected() {
        return real.isConnected();
    }

    public CommandSet getAvailableCommands() {
        return new CommandSet(real.getAvailableSessionCommands());
    }

    public ListenableFuture sendCustomCommand(CustomCommand command) {
        return real.sendCustomCommand(command.real, Bundle.EMPTY);
    }
}
