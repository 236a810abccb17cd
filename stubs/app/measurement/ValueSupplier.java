// Stand-in for an obfuscated library interface whose one method reads an int from an object (the shrunk build's int-getter).
package app.measurement;

public interface ValueSupplier {
    int toInt(Object obj);
}
