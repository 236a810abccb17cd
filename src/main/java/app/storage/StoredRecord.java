package app.storage;

import future.ConstantsMap;

public final class StoredRecord {
    public final String key;
    public final String scope;
    public final String namespace;
    public final String id;
    public final String kind;
    public final String json;
    public final String revision;
    public final long updated;
    public final long expires;
    public final String path;

    public StoredRecord(String key, String scope, String namespace, String id, String kind, String json, String revision, long updated, long expires, String path) {
        this.key = key;
        this.scope = scope;
        this.namespace = namespace;
        this.id = id;
        this.kind = kind;
        this.json = json;
        this.revision = revision;
        this.updated = updated;
        this.expires = expires;
        this.path = path;
    }

    public final String getJson() {
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoredRecord)) {
            return false;
        } else {
            StoredRecord record = (StoredRecord) other;
            if (!jl.Intrinsics.areEqual(key, record.key)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(scope, record.scope)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(namespace, record.namespace)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(id, record.id)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(kind, record.kind)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(json, record.json)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(revision, record.revision)) {
                return false;
            } else if (updated != record.updated) {
                return false;
            } else if (expires != record.expires) {
                return false;
            } else {
                return jl.Intrinsics.areEqual(path, record.path);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = ConstantsMap.mixHash(key.hashCode() * 31, 31, scope);
        result = ConstantsMap.mixHash(result, 31, namespace);
        result = ConstantsMap.mixHash(result, 31, id);
        result = ConstantsMap.mixHash(result, 31, kind);
        result = ConstantsMap.mixHash(result, 31, json);
        result = ConstantsMap.mixHash(result, 31, revision);
        result = d4.StringUtils.mixLong(updated, result, 31);
        result = d4.StringUtils.mixLong(expires, result, 31);
        return path.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = d4.StringUtils.concatFields("StoredRecord(key=", key, ", scope=", scope, ", namespace=");
        a0.StringBuilderUtils.appendFields(builder, namespace, ", id=", id, ", kind=");
        a0.StringBuilderUtils.appendFields(builder, kind, ", json=", json, ", revision=");
        return x5.BuilderUtils.appendClose(builder.append(revision).append(", updated=").append(updated).append(", expires=").append(expires)
                .append(", path="), path, ")");
    }
}
