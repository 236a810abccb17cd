/*
 * Holds an immutable description of an exported file: its path, an optional URI, an optional
 * display name and a MIME type. Equality and hashing cover all four fields, so equal values can be
 * used interchangeably as map keys or set members.
 */
package com.welrania.app.feature.learning;

import kotlin.jvm.internal.Intrinsics;

public final class ExportedFile {
    public final String mime;
    public final String name;
    public final String path;
    public final String uri;

    public ExportedFile(final String path, final String uri, final String name, final String mime) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.mime = mime;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportedFile)) {
            return false;
        }
        final ExportedFile exportedFile = (ExportedFile)o;
        return Intrinsics.areEqual(this.path, exportedFile.path) && Intrinsics.areEqual(this.uri, exportedFile.uri) && Intrinsics.areEqual(this.name, exportedFile.name) && Intrinsics.areEqual(this.mime, exportedFile.mime);
    }

    @Override
    public final int hashCode() {
        // A null uri or name hashes as 0. path and mime are hashed directly and must be non-null,
        // or hashCode throws.
        int n = this.path.hashCode() * 31 + (this.uri == null ? 0 : this.uri.hashCode());
        final int hashCode = this.name == null ? 0 : this.name.hashCode();
        final int hashCode2 = this.mime.hashCode();
        // Combines the fields with the usual 31 multiplier, in declaration order path, uri, name,
        // mime.
        return (n * 31 + hashCode) * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        // Prints in data-class form, for example ExportedFile(path=/x/a.pdf, uri=null, name=a.pdf,
        // mime=application/pdf).
        final StringBuilder sb = new StringBuilder("ExportedFile(path=");
        sb.append(this.path);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(")");
        return sb.toString();
    }
}
