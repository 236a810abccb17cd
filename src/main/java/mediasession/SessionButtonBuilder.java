// The playback service's media session callback: it offers the service's "welrania.*" notification buttons to trusted controllers and hands their presses to the player's media panel.
package mediasession;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.welrania.app.app.WelraNiaApplication;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;

@UnstableApi
public final class SessionButtonBuilder implements MediaSession.Callback {
    /**
     * Custom command names are this prefix plus one action, so "speed" travels as "welrania.speed"
     * and is stripped back on arrival.
     */
    private static final String PREFIX = "welrania.";
    /**
     * The actions offered as custom session commands; their order has no effect.
     */
    private static final String[] ACTIONS = {
        "previous", "next", "loop", "bookmark", "speed", "close",
        "readerPrevious", "readerNext", "readerBack", "readerForward",
    };

    private final MediaSessionService service;

    public SessionButtonBuilder(MediaSessionService service) {
        this.service = service;
    }

    @Override
    public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        // Only trusted controllers and the app itself get the custom buttons.
        if (!controller.isTrusted() && !service.getPackageName().equals(controller.getPackageName())) {
            // Other controllers still connect, just without any of the custom commands.
            return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).build();
        }
        // Built on the default set, so the custom buttons are added on top of the standard session
        // commands.
        SessionCommands.Builder commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon();
        for (String action : ACTIONS) {
            commands.add(new SessionCommand(PREFIX + action, Bundle.EMPTY));
        }
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(commands.build())
            .build();
    }

    @Override
    public ListenableFuture<SessionResult> onCustomCommand(
        MediaSession session, MediaSession.ControllerInfo controller, SessionCommand command, Bundle args) {
        String name = command.customAction;
        // Commands outside the prefix are answered as unsupported without reaching the listener.
        if (!name.startsWith(PREFIX)) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }
        // For example, "welrania.readerNext" becomes "readerNext"; any prefixed name is passed on,
        // whether or not it appears in ACTIONS.
        String action = name.substring(PREFIX.length());
        Function1 onAction = ((WelraNiaApplication) service.getApplication()).getComponent().getPlayer().mediaPanel().getOnAction();
        // Counts as handled only when a listener is set and returns Boolean.TRUE; a null, false or
        // non-Boolean result leaves it unhandled.
        boolean handled = onAction != null && Boolean.TRUE.equals(onAction.invoke(JsonElementKt.JsonPrimitive(action)));
        // Without a JS listener, close still pauses and ends the service.
        if (!handled && action.equals("close")) {
            Player player = session.getPlayer();
            player.pause();
            service.stopSelf();
            handled = true;
        }
        // The reply is success for a handled action, including the close fallback, and
        // not-supported otherwise.
        return Futures.immediateFuture(new SessionResult(handled ? SessionResult.RESULT_SUCCESS : SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }
}
