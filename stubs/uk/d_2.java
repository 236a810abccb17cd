// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.AbstractCollection.
package uk;

public abstract class d_2<E> extends java.util.AbstractCollection<E> {
}
