// Stand-in for an obfuscated Room holder of the opened database (h).
package d4;

public class v_2 {
    public m4.a_2 h;
}
