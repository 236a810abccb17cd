// Stand-in for a generated record property accessor (reads and writes a record field by index).
package descriptors;

public interface PropertyAccessor {
    Object getValueAt(int index, Object receiver);

    void setValueAt(int index, Object receiver, Object value);
}
