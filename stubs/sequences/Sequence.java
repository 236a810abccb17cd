// Stand-in for a copy of Kotlin's kotlin.sequences.Sequence.
package sequences;

public interface Sequence extends kotlin.sequences.Sequence {
}
