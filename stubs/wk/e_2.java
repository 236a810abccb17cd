// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonArray (the other build's wk names): a read-only list of wrapped elements.
package wk;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class e_2 extends k_2 implements Iterable<k_2> {
    public final List<k_2> k;

    /** Items may be wrapped nodes or real kotlinx elements. */
    public e_2(List items) {
        ArrayList<k_2> wrapped = new ArrayList<>();
        for (Object item : items) {
            wrapped.add(item instanceof k_2 ? (k_2) item : wrap((JsonElement) item));
        }
        this.k = Collections.unmodifiableList(wrapped);
    }

    @Override
    public JsonElement unwrap() {
        ArrayList<JsonElement> items = new ArrayList<>();
        for (k_2 item : k) {
            items.add(item.unwrap());
        }
        return new JsonArray(items);
    }

    @Override
    public java.util.Iterator<k_2> iterator() {
        return k.iterator();
    }
}
