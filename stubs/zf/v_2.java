// Stand-in for an obfuscated copy of a source record (k, l, m, n the four values ag.c_2 is built from).
package zf;

public class v_2 {
    public String k;
    public Object l;
    public Object m;
    public Object n;
}
