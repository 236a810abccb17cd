/*
 * Turns a caption service descriptor into one caption Format per service, and also acts as a cue
 * provider with a single event at time 0 whose cues are the stored list. parseCaptions walks
 * tag-length descriptors and builds formats only from tag 134. When no such descriptor appears, it
 * returns the constructor's list.
 */
package scte35;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.Format;
import media.FormatBuilder;
import media.MimeTypes;

import mediautil.Assertions;
import mediautil.ByteConstants;
import mediautil.SectionByteReader;

import payloads.Payload;
import subtitles.CueProvider;

public final class CaptionParser implements CueProvider {
	public final List formats;

	/** Creates an instance. */
	public CaptionParser(List formats) {
		this.formats = formats;
	}

	/** Creates an instance holding an unmodifiable view of the given list. */
	public CaptionParser(ArrayList formats) {
		this.formats = Collections.unmodifiableList(formats);
	}

	/** Returns a list of {@link Format} instances corresponding to the caption service descriptors. */
	public List parseCaptions(Payload contiguousPayload) {
		SectionByteReader data = new SectionByteReader((byte[]) contiguousPayload.data);
    List result = formats;
		while (data.bytesLeft() > 0) {
			int descriptorTag = data.readUnsignedByte();
			int descriptorLength = data.readUnsignedByte();
			// The end is fixed after the two header bytes, so a descriptor of length 10 whose
			// header starts at position 5 ends at 17, however much of its body is read.
			int descriptorEnd = data.position + descriptorLength;
			if (descriptorTag == 134) {
        // Each tag-134 descriptor starts a fresh list, so only the last one's services are
        // returned.
        result = new ArrayList<>();
        int controlByte = data.readUnsignedByte();
        int numberOfServices = controlByte & 0x1F;
        for (int i = 0; i < numberOfServices; i++) {
          String language = data.readString(3, StandardCharsets.UTF_8);
          controlByte = data.readUnsignedByte();
          // Bit 0x80 selects CEA-708, whose channel is the low six bits (0 to 63); CEA-608
          // services always use channel 1.
          boolean digitalCc = (controlByte & 0x80) != 0;
          int accessibilityChannel;
          String mimeType;
          if (digitalCc) {
            mimeType = "application/cea-708";
            accessibilityChannel = controlByte & 0x3F;
          } else {
            mimeType = "application/cea-608";
            accessibilityChannel = 1;
          }
          int captionServiceBytes = data.readUnsignedByte();
          boolean easyReader = (captionServiceBytes & 0x40) != 0;
          data.skipBytes(1);
          List initData = null;
          if (digitalCc) {
            byte[] sharedBytes = ByteConstants.BYTES;
            // Only 708 formats carry init data: one byte, 1 when bit 0x40 marks an easy-reader
            // service, else 0.
            initData = Collections.singletonList(easyReader ? new byte[] {1} : new byte[] {0});
          }
          FormatBuilder formatBuilder = new FormatBuilder();
          formatBuilder.sampleMimeType = MimeTypes.normalize(mimeType);
          formatBuilder.language = language;
          formatBuilder.accessibilityChannel = accessibilityChannel;
          formatBuilder.initializationData = initData;
          result.add(new Format(formatBuilder));
        }
			}
			// Jumping to the recorded end skips unknown descriptors and realigns after a service
			// loop that read more or fewer bytes than the length.
			data.setPosition(descriptorEnd);
		}
		return result;
	}

	@Override
	public int getNextEventTimeIndex(long timeUs) {
    // The single event is index 0; negative times come before it, and at or after 0 there is no
    // next event.
    if (timeUs < 0) {
      return 0;
    } else {
      return -1;
    }
	}

	@Override
	public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
	}

	@Override
	public List getCues(long timeUs) {
    if (timeUs >= 0) {
      return formats;
    } else {
      return Collections.emptyList();
    }
	}

	@Override
	public int getEventTimeCount() {
		return 1;
	}
}
