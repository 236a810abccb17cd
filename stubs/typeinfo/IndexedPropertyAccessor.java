// Stand-in for Expo's generated record property accessor (reads and writes a record field by index).
package typeinfo;

public interface IndexedPropertyAccessor {
    Object getValue(int index, Object obj);

    void setValue(int index, Object obj, Object value);
}
