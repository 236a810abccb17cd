// Stand-in for an obfuscated copy of Firebase's HeartBeatConsumer (a component that wants heartbeats collected; host).
package af;

public interface e_2 {
}
