// Stand-in for an obfuscated copy of kotlinx.coroutines' Flow: the real interface.
package lk;

public interface g_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
