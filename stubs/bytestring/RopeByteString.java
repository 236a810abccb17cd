// Stand-in for protobuf's RopeByteString (a tree of two ByteStrings, balanced when long enough for its depth).
package bytestring;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {
    /** Fibonacci bounds: a rope of depth n is balanced when at least minLengthByDepth[n] long. */
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    private final int leftLength;
    private final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = leftLength + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(ByteString s) {
        return s instanceof RopeByteString ? ((RopeByteString) s).treeDepth : 0;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public byte byteAt(int index) {
        return index < leftLength ? left.byteAt(index) : right.byteAt(index - leftLength);
    }

    @Override
    public boolean isBalanced() {
        // A depth past the end of minLengthByDepth throws ArrayIndexOutOfBoundsException here,
        // while protobuf's minLength treats any such depth as needing Integer.MAX_VALUE bytes.
        return totalLength >= minLengthByDepth[treeDepth];
    }
}
