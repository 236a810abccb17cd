// Stand-in for kotlinx.serialization.json.JsonElement under a readable name of the xo copy: the same node as xo.k.
package xo;

public abstract class JsonElement extends k {
}
