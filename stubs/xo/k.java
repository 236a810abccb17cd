// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonElement; toString renders JSON through kotlinx.
package xo;

public interface k extends json.JsonElement {
}
