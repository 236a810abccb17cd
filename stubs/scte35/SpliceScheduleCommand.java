// Stand-in for Media3's SpliceScheduleCommand (a list of scheduled splice events).
package scte35;

import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public final List events;

    public SpliceScheduleCommand(List events) {
        this.events = Collections.unmodifiableList(events);
    }
}
