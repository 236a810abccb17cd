/*
 * Decodes one SCTE-35 section per parse call into a result holding at most one splice command. A
 * bit reader reads the header fields up to the command type. A byte reader over the same array is
 * then moved to the command body, and the type picks null, schedule, insert, time-signal or
 * private handling, while other types give an empty result. The timestamp adjuster persists
 * between calls and is rebuilt whenever a packet's PTS stops matching it.
 */
package scte35;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bitstream.BitReader;
import decoderbuffers.PacketTiming;
import decoders.SectionParser;
import insertion.InsertComponent;
import media.Metadata;
import media.MetadataResult;
import mediautil.SectionByteReader;
import mediautil.TimestampAdjuster;
import scheduling.ScheduleComponent;

/**
 * Parses splice commands from SCTE-35 sections.
 */
public final class Scte35Parser extends SectionParser {
	public final SectionByteReader sectionReader;
	public final BitReader bitReader;
	public TimestampAdjuster timestampAdjuster;

	/** Creates an instance. */
	public Scte35Parser() {
		super(0);
		this.sectionReader = new SectionByteReader();
		this.bitReader = new BitReader();
	}

	@Override
	public final MetadataResult parse(PacketTiming header, ByteBuffer buffer) {
		SectionByteReader sectionReader = this.sectionReader;
		BitReader bitReader = this.bitReader;

		// A new adjuster is created whenever the offset of the packet no longer matches.
		TimestampAdjuster currentAdjuster = this.timestampAdjuster;
		boolean offsetChanged = true;
		if (currentAdjuster != null) {
			long firstSampleTimestampUs;
			synchronized (currentAdjuster) {
				firstSampleTimestampUs = currentAdjuster.firstSampleTimestampUs;
			}
			// A first call has no adjuster and always builds one, so the insert and time-signal
			// cases below never see a null adjuster.
			offsetChanged = header.pts != firstSampleTimestampUs;
		}
		if (offsetChanged) {
			this.timestampAdjuster = new TimestampAdjuster(header.timeUs);
			timestampAdjuster.adjust(header.timeUs - header.pts);
		}

		byte[] buf = buffer.array();
		int bufferLimit = buffer.limit();
		sectionReader.reset(bufferLimit, buf);
		bitReader.reset(bufferLimit, buf);
		// The 39 skipped bits are the table id, flags, section length, protocol version and
		// encryption fields that precede the PTS adjustment.
		bitReader.skipBits(39);
		// The 33-bit adjustment is built from its top bit shifted up 32 and the next 32 bits
		// masked to stop sign extension; a top bit of 1 with zero low bits gives 4294967296.
		long ptsAdjustment = bitReader.readBits(1);
		ptsAdjustment <<= 32;
		ptsAdjustment |= bitReader.readBits(32) & 0xFFFFFFFFL;
		bitReader.skipBits(20);
		int spliceCommandLength = bitReader.readBits(12);
		int spliceCommandType = bitReader.readBits(8);

		// After the 20 skipped bits come the 12-bit command length and 8-bit type; the header
		// totals 39+33+20+12+8 = 112 bits, so skipping 14 bytes puts the byte reader at the
		// command body.
		sectionReader.skipBytes(14);

		SpliceCommand spliceCommand = null;
		switch (spliceCommandType) {
      case 0:
          spliceCommand = new NullCommand();
          break;
      // Splice schedule: each event reads and discards its id, then, unless cancelled, its flags,
      // a 4-byte time or a per-component tag and time, an optional 5-byte duration and a 4-byte
      // trailer; only a component list survives, empty for cancelled or program-wide events.
      case 4: {
          int spliceCount = sectionReader.readUnsignedByte();
          ArrayList events = new ArrayList<>(spliceCount);
          for (int i = 0; i < spliceCount; i++) {
              sectionReader.readUnsignedInt();
              boolean eventCancelled = (sectionReader.readUnsignedByte() & 0x80) != 0;
              ArrayList components = new ArrayList<>();
              if (!eventCancelled) {
                  int flags = sectionReader.readUnsignedByte();
                  boolean programSplice = (flags & 0x40) != 0;
                  boolean durationFlag = (flags & 0x20) != 0;
                  if (programSplice) {
                      sectionReader.readUnsignedInt();
                  } else {
                      int componentCount = sectionReader.readUnsignedByte();
                      components = new ArrayList<>(componentCount);
                      for (int j = 0; j < componentCount; j++) {
                          sectionReader.readUnsignedByte();
                          sectionReader.readUnsignedInt();
                          components.add(new ScheduleComponent(1));
                      }
                  }
                  if (durationFlag) {
                      sectionReader.readUnsignedByte();
                      sectionReader.readUnsignedInt();
                  }
                  sectionReader.readUnsignedShort();
                  sectionReader.readUnsignedByte();
                  sectionReader.readUnsignedByte();
              }
              events.add(new CaptionParser(components));
          }
          spliceCommand = new SpliceScheduleCommand(events);
          break;
      }
      case 5: {
          TimestampAdjuster adjuster = this.timestampAdjuster;
          sectionReader.readUnsignedInt();
          // The top bit of the byte after the 4-byte event id is the cancel flag; a cancelled
          // insert keeps the unset time and no components.
          boolean eventCancelled = (sectionReader.readUnsignedByte() & 0x80) != 0;
          List components = Collections.EMPTY_LIST;
          long splicePts;
          if (!eventCancelled) {
              int flags = sectionReader.readUnsignedByte();
              boolean programSplice = (flags & 0x40) != 0;
              boolean durationFlag = (flags & 0x20) != 0;
              boolean spliceImmediate = (flags & 0x10) != 0;
              // -9223372036854775807L marks an unset time.
              splicePts = programSplice && !spliceImmediate
                  ? SimpleSpliceCommand.parseSpliceTime(ptsAdjustment, sectionReader)
                  : -9223372036854775807L;
              if (!programSplice) {
                  int componentCount = sectionReader.readUnsignedByte();
                  ArrayList componentList = new ArrayList<>(componentCount);
                  for (int j = 0; j < componentCount; j++) {
                      sectionReader.readUnsignedByte();
                      // Each component's tag byte and splice time are consumed here, and each
                      // component is recorded as InsertComponent(1).
                      adjuster.adjustTsTimestamp(!spliceImmediate
                          ? SimpleSpliceCommand.parseSpliceTime(ptsAdjustment, sectionReader)
                          : -9223372036854775807L);
                      componentList.add(new InsertComponent(1));
                  }
                  components = componentList;
              }
              if (durationFlag) {
                  sectionReader.readUnsignedByte();
                  sectionReader.readUnsignedInt();
              }
              sectionReader.readUnsignedShort();
              sectionReader.readUnsignedByte();
              sectionReader.readUnsignedByte();
          } else {
              splicePts = -9223372036854775807L;
          }
          // The unset marker also goes through the adjuster, so playbackPositionUs is whatever the
          // adjuster returns for that value.
          long playbackPositionUs = adjuster.adjustTsTimestamp(splicePts);
          spliceCommand = new SpliceInsertCommand(splicePts, playbackPositionUs, components);
          break;
      }
      case 6: {
          TimestampAdjuster adjuster = this.timestampAdjuster;
          // Time signal: the whole body is one splice time, stored with type 1 next to its
          // adjusted position.
          long splicePts = SimpleSpliceCommand.parseSpliceTime(ptsAdjustment, sectionReader);
          long playbackPositionUs = adjuster.adjustTsTimestamp(splicePts);
          spliceCommand = new SimpleSpliceCommand(splicePts, 1, playbackPositionUs);
          break;
      }
      case 255: {
          long identifier = sectionReader.readUnsignedInt();
          // The 4-byte identifier counts toward the command length, so a length of 10 leaves 6
          // private bytes.
          int privateByteCount = spliceCommandLength - 4;
          // A length under 4, or one running past the section, yields no command and so an empty
          // result.
          if (privateByteCount < 0 || privateByteCount > sectionReader.bytesLeft()) {
              break;
          }
          // Private bytes are read to advance the reader but not kept; the command holds the
          // identifier, type 0 and the PTS adjustment.
          sectionReader.readBytes(new byte[privateByteCount], 0, privateByteCount);
          spliceCommand = new SimpleSpliceCommand(identifier, 0, ptsAdjustment);
          break;
      }
		}

		return spliceCommand == null
        ? new MetadataResult(new Metadata[0])
        : new MetadataResult(new Metadata[] {spliceCommand});
	}
}
