// Stand-in for an obfuscated copy of a React Native package kind the host gathers into its combined module (a ReactPackage that also serves shadow nodes).
package q7;

public interface j_2 extends fe.b_2 {
}
