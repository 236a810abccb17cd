// Stand-in for a readable-named copy of kotlinx.serialization.json.JsonObject (a JSON object value).
package json;

public interface JsonObject extends JsonElement {
}
