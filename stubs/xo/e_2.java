// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonArray: a read-only list of wrapped elements.
package xo;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An unmodifiable list of wrapped elements that unwrap rebuilds as a real JsonArray; unlike the
 * real JsonArray, it keeps Object's equals, hashCode and toString, so equal contents do not
 * compare equal and toString gives no JSON text.
 */
public class e_2 extends xo.JsonElement implements List<k> {
    private final List<k> content;

    /** Real kotlinx elements in a raw list are wrapped as they come in. */
    public e_2(List<? extends k> content) {
        ArrayList<k> items = new ArrayList<>();
        for (Object item : (List<?>) content) {
            items.add(item instanceof JsonElement ? k.wrap((JsonElement) item) : (k) item);
        }
        this.content = Collections.unmodifiableList(items);
    }

    @Override
    public JsonElement unwrap() {
        ArrayList<JsonElement> items = new ArrayList<>();
        for (k item : content) {
            items.add(item.unwrap());
        }
        return new JsonArray(items);
    }

    @Override public int size() { return content.size(); }
    @Override public boolean isEmpty() { return content.isEmpty(); }
    @Override public boolean contains(Object o) { return content.contains(o); }
    @Override public java.util.Iterator<k> iterator() { return content.iterator(); }
    @Override public Object[] toArray() { return content.toArray(); }
    @Override public <T> T[] toArray(T[] a) { return content.toArray(a); }
    @Override public boolean add(k e) { return content.add(e); }
    @Override public boolean remove(Object o) { return content.remove(o); }
    @Override public boolean containsAll(java.util.Collection<?> c) { return content.containsAll(c); }
    @Override public boolean addAll(java.util.Collection<? extends k> c) { return content.addAll(c); }
    @Override public boolean addAll(int index, java.util.Collection<? extends k> c) { return content.addAll(index, c); }
    @Override public boolean removeAll(java.util.Collection<?> c) { return content.removeAll(c); }
    @Override public boolean retainAll(java.util.Collection<?> c) { return content.retainAll(c); }
    @Override public void clear() { content.clear(); }
    @Override public k get(int index) { return content.get(index); }
    @Override public k set(int index, k element) { return content.set(index, element); }
    @Override public void add(int index, k element) { content.add(index, element); }
    @Override public k remove(int index) { return content.remove(index); }
    @Override public int indexOf(Object o) { return content.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return content.lastIndexOf(o); }
    @Override public java.util.ListIterator<k> listIterator() { return content.listIterator(); }
    @Override public java.util.ListIterator<k> listIterator(int index) { return content.listIterator(index); }
    @Override public List<k> subList(int from, int to) { return content.subList(from, to); }
}
