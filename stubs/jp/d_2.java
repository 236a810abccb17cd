// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult.
package jp;

public abstract class d_2 {
}
