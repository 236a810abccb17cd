// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonArray: a read-only list whose text is rendered by kotlinx.
package xo;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 extends AbstractList<k> implements k {
    public final List<k> x;

    public e_2(List<? extends k> content) {
        this.x = Collections.unmodifiableList(new ArrayList<>(content));
    }

    @Override
    public k get(int index) {
        return x.get(index);
    }

    @Override
    public int size() {
        return x.size();
    }

    @Override
    public String toString() {
        return l.toKotlinx(this).toString();
    }
}
