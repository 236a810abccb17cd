// Stand-in for an obfuscated copy of kotlin-reflect's Annotated: annotation finds one by FqName.
package am;

public interface b_2 {
    Object annotation(Object fqName);
}
