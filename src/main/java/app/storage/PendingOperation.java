package app.storage;

import future.ConstantsMap;

public final class PendingOperation {
    public final String id;
    public final String scope;
    public final String method;
    public final String path;
    public final String body;
    public final long created;

    public PendingOperation(String id, String scope, String method, String path, String body, long created) {
        this.id = id;
        this.scope = scope;
        this.method = method;
        this.path = path;
        this.body = body;
        this.created = created;
    }

    public final String getBody() {
        return body;
    }

    public final long getCreated() {
        return created;
    }

    public final String getId() {
        return id;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PendingOperation)) {
            return false;
        } else {
            PendingOperation operation = (PendingOperation) other;
            if (!jl.Intrinsics.areEqual(id, operation.id)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(scope, operation.scope)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(method, operation.method)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(path, operation.path)) {
                return false;
            } else if (!jl.Intrinsics.areEqual(body, operation.body)) {
                return false;
            } else {
                return created == operation.created;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = ConstantsMap.mixHash(id.hashCode() * 31, 31, scope);
        result = ConstantsMap.mixHash(result, 31, method);
        result = ConstantsMap.mixHash(result, 31, path);
        result = ConstantsMap.mixHash(result, 31, body);
        return Long.hashCode(created) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = d4.StringUtils.concatFields("PendingOperation(id=", id, ", scope=", scope, ", method=");
        a0.StringBuilderUtils.appendFields(builder, method, ", path=", path, ", body=");
        return builder.append(body).append(", created=").append(created).append(")").toString();
    }
}
