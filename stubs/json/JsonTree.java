// Stand-in for a readable-named copy of kotlinx.serialization.json.JsonElement: the wrapped real element.
package json;

import kotlinx.serialization.json.JsonElement;

public abstract class JsonTree {
    /** The real kotlinx element this node stands for. */
    public abstract JsonElement unwrap();
}
