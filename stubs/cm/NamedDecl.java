// Stand-in for an obfuscated copy of kotlin-reflect's Named (a declaration with a name).
package cm;

public interface NamedDecl {
    cn.Ident getName();
}
