// Stand-in for a copy of Kotlin's DropTakeSequence (a sequence that takes its own first elements).
package sequences;

public interface TakeableSequence extends Sequence {
    Sequence take();
}
