// Stand-in for a copy of Kotlin's TakeSequence: the first COUNT elements of a sequence (the count was a constant folded away; 8 here).
package sequences;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class SequenceWrapper implements TakeableSequence {
    public static final int COUNT = 8;

    public final kotlin.sequences.Sequence source;

    public SequenceWrapper(kotlin.sequences.Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.take(source, COUNT).iterator();
    }

    @Override
    public Sequence take() {
        return this;
    }
}
