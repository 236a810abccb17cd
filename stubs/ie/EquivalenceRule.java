// Stand-in for an obfuscated copy of Guava's Equivalence: extends the real com.google.common.base.Equivalence.
package ie;

public abstract class EquivalenceRule extends com.google.common.base.Equivalence<Object> {
}
