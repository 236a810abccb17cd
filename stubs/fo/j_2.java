// Stand-in for an obfuscated copy of Kotlin's Sequence.
package fo;

public interface j_2 extends kotlin.sequences.Sequence {
}
