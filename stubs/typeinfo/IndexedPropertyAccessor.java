// Stand-in for Expo's generated record property accessor (reads and writes a record field by index); the two builds name the pair getValue/setValue and getProperty/setProperty, and an accessor implements one pair.
package typeinfo;

public interface IndexedPropertyAccessor {
    default Object getValue(int index, Object obj) {
        return getProperty(index, obj);
    }

    default void setValue(int index, Object obj, Object value) {
        setProperty(index, obj, value);
    }

    default Object getProperty(int index, Object obj) {
        return getValue(index, obj);
    }

    default void setProperty(int index, Object obj, Object value) {
        setValue(index, obj, value);
    }
}
