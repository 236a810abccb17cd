// Stand-in for kotlin-metadata's KmVariance (declaration-site variance of a type parameter).
package app.declarations;

public enum DeclarationKind {
    INVARIANT,
    IN,
    OUT
}
