// Stand-in for kotlin-reflect's JVM member signature.
package types;

public interface Signature {
}
