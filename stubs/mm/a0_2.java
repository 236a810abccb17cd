// Stand-in for an obfuscated copy of kotlin-reflect's ReportLevel (how a nullability annotation is reported).
package mm;

public enum a0_2 {
    IGNORE,
    WARN,
    STRICT
}
