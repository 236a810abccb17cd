/*
 * Pairs a downloaded file with a hash byte array. hashCode and toString go through Arrays, so they
 * reflect the array's contents rather than its identity.
 */
package app.updates.loader;

import java.io.File;
import java.util.Arrays;

public final class FileDownloadResult {
    public final File file;
    public final byte[] hash;

    public FileDownloadResult(File file, byte[] hash) {
        jl.i_2.f("file", file);
        jl.i_2.f("hash", hash);
        this.file = file;
        this.hash = hash;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FileDownloadResult)) {
                return false;
            }
            FileDownloadResult fileDownloadResult = (FileDownloadResult) obj;
            if (jl.i_2.b(this.file, fileDownloadResult.file)) {
                return jl.i_2.b(this.hash, fileDownloadResult.hash);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Arrays.hashCode of an empty array is 1, so a file hashing to 7 with an empty hash gives
        // 7 * 31 + 1 = 218.
        return Arrays.hashCode(this.hash) + (this.file.hashCode() * 31);
    }

    public final String toString() {
        String arrays = Arrays.toString(this.hash);
        return "FileDownloadResult(file=" + this.file + ", hash=" + arrays + ")";
    }
}
