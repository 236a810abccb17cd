/*
 * Variant 0 stores the captured long under CacheUtil.timestampKey and returns null; variant 1
 * returns fc.i_2.A applied to the long and the entry string.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

// Callbacks: store a long value in the cache or parse an entry string
public final class EntryWriteFunction implements Function1 {
    public final int variant;
    public final long value;

    public EntryWriteFunction(long value) {
        this.variant = 0;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                ((w0.c_2) p0).d(CacheUtil.timestampKey, this.value);
                return null;
            default:
                String entry = (String) p0;
                jl.i_2.f("entryString", entry);
                return fc.i_2.A(this.value, entry);
        }
    }

    /**
     * Builds variant 1; the parser argument is not stored.
     */
    public EntryWriteFunction(fc.i_2 parser, long value) {
        this.variant = 1;
        this.value = value;
    }
}
