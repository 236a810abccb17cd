/*
 * Builds and matches a codec name string. fromBitstream reads a profile and a level from a
 * bit-packed header and formats them as a four-letter prefix plus two zero-padded numbers. The
 * resulting instance then acts as a SequenceFilter that flags an exact match of a text range. It
 * can also serve as the separator string for appendJoined.
 */
package app.dispatch;

import android.text.TextUtils;

import app.dispatch2.PathUtils;
import app.parsing.ByteReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class CodecName implements SequenceFilter {
    public final String codecName;

    /**
     * The boolean argument is ignored, and unlike the one-argument constructor this one does not
     * null-check the string.
     */
    public CodecName(String str, boolean z) {
        this.codecName = str;
    }

    /**
     * Returns null for any profile other than 4, 5, 7, 8, 9 and 10. The reader must have two bytes
     * before the header byte, and it advances four bytes in all.
     */
    public static CodecName fromBitstream(ByteReader reader) {
        StringBuilder prefix;
        reader.skipBytes(2);
        int header = reader.readUnsignedByte();
        int profile = header >> 1;
        // Level spans six bits: the header's lowest bit becomes bit 5 and the next byte's top five
        // bits fill bits 0 to 4. For bytes 0x0A and 0x30 the profile is 5 and the level is 6,
        // giving "dvhe.05.06".
        int level = ((header & 1) << 5) | ((reader.readUnsignedByte() >> 3) & 0x1f);
        if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
            if (profile == 9) {
                prefix = PathUtils.builderOf("dvav");
            } else if (profile != 10) {
                return null;
            } else {
                prefix = PathUtils.builderOf("dav1");
            }
        } else {
            prefix = PathUtils.builderOf("dvhe");
        }
        String str = ".";
        // Numbers below 10 get a leading zero. Profile 10, the only accepted profile not below 10,
        // gets "." alone, as in "dav1.10".
        StringBuilder append = prefix.append(profile < 10 ? ".0" : str).append(profile);
        if (level < 10) {
            str = ".0";
        }
        return new CodecName(append.append(str).append(level).toString(), false);
    }

    /**
     * Puts codecName between elements. An empty iterator appends nothing, and a null element
     * throws NullPointerException. StringBuilder's append never throws IOException, so the catch
     * only satisfies the Appendable signature.
     */
    public void appendJoined(StringBuilder sb, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                Object first = it.next();
                Objects.requireNonNull(first);
                ((Appendable) sb).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.codecName);
                    Object part = it.next();
                    Objects.requireNonNull(part);
                    ((Appendable) sb).append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean accept(CharSequence charSequence, int i, int i2, MatchState state) {
        // Returning true means no match. On an exact match, bit 2 of flags is set, bits 0 and 1
        // are kept and higher bits are cleared, so flags 11 becomes 7.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.codecName)) {
            return true;
        }
        state.flags = (state.flags & 3) | 4;
        return false;
    }

    @Override
    public Object getResult() {
        return this;
    }

    public CodecName(String codecName) {
        Objects.requireNonNull(codecName);
        this.codecName = codecName;
    }
}
