// Stand-in for an obfuscated copy of a SQL date-style setting (an enum; its ordinal is stored).
package d8;

public enum e_2 {
    ISO,
    POSTGRES,
    SQL,
    GERMAN
}
