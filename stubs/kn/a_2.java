// Stand-in for an obfuscated copy of kotlin-reflect's SyntheticJavaPartsProvider (EMPTY: it generates no nested classes).
package kn;

public final class a_2 {
}
