// Stand-in for an obfuscated copy of kotlin-reflect's ReceiverParameterDescriptor.
package ci;

public interface a0_2 extends zh.k_2 {
}
