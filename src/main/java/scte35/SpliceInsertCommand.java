package scte35;

import java.util.Collections;
import java.util.List;

/** Representation of a splice insert command. */
public final class SpliceInsertCommand extends SpliceCommand {
	/** The program splice PTS. */
	public final long splicePts;
	/** The program splice playback position, in microseconds. */
	public final long playbackPositionUs;
	/** The splice components. */
	public final List components;

	/** Creates an instance. */
	public SpliceInsertCommand(long splicePts, long playbackPositionUs, List components) {
		this.splicePts = splicePts;
		this.playbackPositionUs = playbackPositionUs;
		// The field is a read-only view, so later changes to the caller's list still show through
		// it.
		this.components = Collections.unmodifiableList(components);
	}

	@Override
	public String toString() {
		// The component list is left out of this text.
		return "SCTE-35 SpliceInsertCommand { programSplicePts=" + splicePts + ", "
		    + "programSplicePlaybackPositionUs= " + playbackPositionUs + " }";
	}
}
