// Stand-in for an obfuscated copy of kotlinx.serialization.modules.SerializersModule.
package xg;

public abstract class c_2 {
}
