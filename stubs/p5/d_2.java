// Stand-in for an obfuscated copy of AndroidX's SynchronizedObject: a plain monitor to lock on.
package p5;

public final class d_2 {
}
