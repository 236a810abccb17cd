// Stand-in for kotlinx.serialization.json.JsonElement under a readable name of the xo copy: the node type every wrapped element (xo.k.wrap) has.
package xo;

public abstract class JsonElement extends k {
}
