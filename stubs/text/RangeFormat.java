// Stand-in for Fresco's BytesRange helper: a bound of Integer.MAX_VALUE (to end of content) prints as empty.
package text;

public final class RangeFormat {
    public static final int TO_END_OF_CONTENT = Integer.MAX_VALUE;

    private RangeFormat() {
    }

    public static String boundToString(int bound) {
        return bound == TO_END_OF_CONTENT ? "" : Integer.toString(bound);
    }
}
