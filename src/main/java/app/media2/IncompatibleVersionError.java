/*
 * Holds the details of a version mismatch as an immutable value. It stores the actual version, a
 * compiler version, a language version, the expected VersionInfo and a file path. equals, hashCode
 * and toString are hand-written over all five fields in declaration order, so two instances built
 * from equal values compare equal and print the same text.
 */
package app.media2;

import java.util.Objects;

import app.dispatch2.PathUtils;

import versions.VersionInfo;

public final class IncompatibleVersionError {
    public final Object actualVersion;
    public final Object compilerVersion;
    public final Object languageVersion;
    public final VersionInfo expectedVersion;
    public final String filePath;

    /**
     * processInfo is stored in languageVersion; parameter names do not match the field names.
     */
    public IncompatibleVersionError(Object obj, Object obj2, VersionInfo processInfo, VersionInfo versionInfo, String str) {
        this.actualVersion = obj;
        this.compilerVersion = obj2;
        this.languageVersion = processInfo;
        this.expectedVersion = versionInfo;
        this.filePath = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // The compiler version, language version and file path are compared with Objects.equals,
        // so each may be null on either side; actualVersion and expectedVersion are called
        // directly and must not be null.
        return this == obj || ((obj instanceof IncompatibleVersionError) && this.actualVersion.equals(((IncompatibleVersionError) obj).actualVersion) && Objects.equals(this.compilerVersion, ((IncompatibleVersionError) obj).compilerVersion) && Objects.equals(this.languageVersion, ((IncompatibleVersionError) obj).languageVersion) && this.expectedVersion.equals(((IncompatibleVersionError) obj).expectedVersion) && Objects.equals(this.filePath, ((IncompatibleVersionError) obj).filePath));
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (((a*31 + b)*31 + c)*31 + d)*31 + e in declaration order, with a
        // null compiler or language version contributing 0, matching the fields equals compares.
        int iHashCode = this.actualVersion.hashCode() * 31;
        Object obj = this.compilerVersion;
        int iHashCode2 = (iHashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        Object obj2 = this.languageVersion;
        return this.filePath.hashCode() + ((this.expectedVersion.hashCode() + ((iHashCode2 + (obj2 != null ? obj2.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IncompatibleVersionErrorData(actualVersion=");
        sb.append(this.actualVersion);
        sb.append(", compilerVersion=");
        sb.append(this.compilerVersion);
        sb.append(", languageVersion=");
        sb.append(this.languageVersion);
        sb.append(", expectedVersion=");
        sb.append(this.expectedVersion);
        sb.append(", filePath=");
        // The last field and the closing ')' are handed to PathUtils.appendAndBuild, whose result
        // is the returned text.
        return PathUtils.appendAndBuild(sb, this.filePath, ')');
    }
}
