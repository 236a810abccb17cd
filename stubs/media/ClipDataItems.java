// Stand-in for an R8-merged iterable: the items of a ClipData (kind 1), in order.
package media;

import android.content.ClipData;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ClipDataItems implements Iterable<Object> {
    public final int kind;
    private final ClipData clipData;

    public ClipDataItems(int kind, ClipData clipData) {
        this.kind = kind;
        this.clipData = clipData;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < clipData.getItemCount();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return clipData.getItemAt(index++);
            }
        };
    }
}
