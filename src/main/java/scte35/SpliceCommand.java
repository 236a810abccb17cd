package scte35;

import media.Metadata;

/** Base class for SCTE-35 splice command types. */
public abstract class SpliceCommand implements Metadata {
	@Override
	public String toString() {
		// Uses the runtime subclass name, so each command type reports itself without overriding
		// this method.
		return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
	}
}
