// Stand-in for an obfuscated event interface that names the JS handler prop of an event (g).
package fg;

public interface a_2 {
    String g();
}
