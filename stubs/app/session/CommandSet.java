// Stand-in for Media3's SessionCommands: wraps the real set; commands holds them as CustomCommand.
package app.session;

import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;

import java.util.ArrayList;
import java.util.Iterator;

public class CommandSet {
    public static final CommandSet EMPTY = new CommandSet(SessionCommands.EMPTY);
    public final SessionCommands real;
    public final Commands commands;

    public CommandSet(SessionCommands real) {
        this.real = real;
        this.commands = new Commands(real);
    }

    /** The set's commands, each wrapped as a CustomCommand. */
    public static final class Commands {
        private final SessionCommands real;

        Commands(SessionCommands real) {
            this.real = real;
        }

        /**
         * Makes new wrappers on each call, unlike the library's set of its own command objects.
         */
        public Iterator iterate() {
            ArrayList list = new ArrayList<>();
            for (SessionCommand command : real.commands) {
                list.add(new CustomCommand(command));
            }
            return list.iterator();
        }

        public boolean contains(Object command) {
            return command instanceof CustomCommand && real.commands.contains(((CustomCommand) command).real);
        }
    }
}
