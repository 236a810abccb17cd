/*
 * Immutable value holding a scope, a namespace and an id, with equality, hashing and text form all
 * derived from the three fields. SqlQuery builds one for each row it reads.
 */
package app.storage;

public final class StorageChange {

    public final String scope;

    public final String namespace;

    public final String id;

    public StorageChange(final String scope, final String namespace, final String id) {
        jh.i_2.f("scope", scope);
        jh.i_2.f("namespace", namespace);
        jh.i_2.f("id", id);
        this.scope = scope;
        this.namespace = namespace;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StorageChange)) return false;
        StorageChange that = (StorageChange) other;
        // Two changes are equal only when all three fields match pairwise through jh.i_2.b.
        if (!jh.i_2.b(scope, that.scope)) return false;
        if (!jh.i_2.b(namespace, that.namespace)) return false;
        if (!jh.i_2.b(id, that.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from scope's hash times 31, folds in namespace through i5.h.d, then adds
        // id's hash.
        int partial = i5.h.d(scope.hashCode() * 31, 31, namespace);
        return id.hashCode() + partial;
    }

    @Override
    public String toString() {
        return a0.i_2.m(i5.h.p("StorageChange(scope=", scope, ", namespace=", namespace, ", id="), id, ")");
    }
}
