// Stand-in for a readable-named copy of kotlinx.serialization.json.JsonElement (the type of any JSON value).
package json;

public interface JsonElement {
}
