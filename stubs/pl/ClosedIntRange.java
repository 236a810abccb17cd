// Stand-in for an obfuscated copy of Kotlin's IntRange (a progression from start to end inclusive).
package pl;

public class ClosedIntRange extends a_2 {
    public ClosedIntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
