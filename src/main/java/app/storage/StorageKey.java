/*
 * Holds a scope, namespace and id triple with value equality. Each constructor argument is passed
 * to jl.i_2.f with its field name before it is stored. equals compares the three fields through
 * jl.i_2.b, and hashCode draws on the same three fields.
 */
package app.storage;

import format.Builders;
import text.StringUtils;
import util.TextHelpers;

public final class StorageKey {
    public final String scope;
    public final String namespace;
    public final String id;

    public StorageKey(String scope, String namespace, String id) {
        jl.i_2.f("scope", scope);
        jl.i_2.f("namespace", namespace);
        jl.i_2.f("id", id);
        this.scope = scope;
        this.namespace = namespace;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageKey)) {
            return false;
        }
        StorageKey storageKey = (StorageKey)other;
        if (!jl.i_2.b(this.scope, storageKey.scope)) {
            return false;
        }
        if (!jl.i_2.b(this.namespace, storageKey.namespace)) {
            return false;
        }
        if (!jl.i_2.b(this.id, storageKey.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The scope hash times 31 goes to mixHash along with namespace, and the id hash is added
        // to that result.
        return this.id.hashCode() + TextHelpers.mixHash(this.scope.hashCode() * 31, 31, this.namespace);
    }

    @Override
    public final String toString() {
        // Prints as StorageChange(scope=..., namespace=..., id=...).
        return Builders.finish(StringUtils.builderOf("StorageChange(scope=", this.scope, ", namespace=", this.namespace, ", id="), this.id, ")");
    }
}
