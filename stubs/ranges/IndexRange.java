// Stand-in for an obfuscated copy of Kotlin's IntRange (start..endInclusive).
package ranges;

public class IndexRange extends Progression {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
