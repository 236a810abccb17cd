// Stand-in for an obfuscated class whose instance the embedded loader frame keeps between steps (identity unsure: only the frame names it).
package h8;

public final class o_2 {
}
