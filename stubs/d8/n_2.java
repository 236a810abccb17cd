// Stand-in for an obfuscated copy of a SQL interval-style setting (an enum; its ordinal is stored).
package d8;

public enum n_2 {
    POSTGRES,
    POSTGRES_VERBOSE,
    SQL_STANDARD,
    ISO_8601
}
