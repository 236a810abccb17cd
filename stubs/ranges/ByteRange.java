// Stand-in for Fresco's BytesRange as a Content-Range parser builds it: from and to (Integer.MAX_VALUE: to the end).
package ranges;

import java.util.regex.Pattern;

public final class ByteRange {
    /** Splits "bytes start-end/total" into its four parts. */
    public static final Pattern contentRangePattern = Pattern.compile("[-/ ]");

    public final int from;
    public final int to;

    public ByteRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteRange && from == ((ByteRange) other).from && to == ((ByteRange) other).to;
    }

    @Override
    public int hashCode() {
        return 31 * from + to;
    }

    @Override
    public String toString() {
        return from + "-" + (to == Integer.MAX_VALUE ? "" : Integer.toString(to));
    }
}
