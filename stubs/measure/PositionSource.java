// Stand-in for an obfuscated item-position callback (position of an item in a list).
package measure;

public interface PositionSource {
    int getItemPosition(Object item);
}
