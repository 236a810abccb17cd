// Stand-in for an obfuscated expo-updates piece: l is the deferred its work completes.
package tj;

public class a_2 {
    public final jo.q_2 l = new jo.q_2();
}
