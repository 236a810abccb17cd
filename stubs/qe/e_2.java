// Stand-in for an obfuscated copy of an Expo module subclass (an Expo Module whose lazy value is built from its app context).
package qe;

public class e_2 extends df.a {
}
