/*
 * Groups the inputs of one download task (options, call, target file, resume flag and pending
 * promise) into an immutable value whose equality, hash and text form all cover the same five
 * fields.
 */
package app.filesystem.task;

import expo.modules.filesystem.legacy.DownloadOptionsLegacy;
import promise.PendingPromise;
import util.MessageFormat;

import java.io.File;

public final class DownloadTaskParams {
    public final PendingPromise promise;
    public final dl.i_2 call;
    public final boolean resume;
    public final File file;
    public final DownloadOptionsLegacy options;

    public DownloadTaskParams(DownloadOptionsLegacy options, dl.i_2 call, File file, boolean resume, PendingPromise promise) {
        jh.i_2.f("promise", promise);
        this.options = options;
        this.call = call;
        this.file = file;
        this.resume = resume;
        this.promise = promise;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadTaskParams)) {
            return false;
        }
        DownloadTaskParams downloadResumableTaskParams = (DownloadTaskParams) obj;
        // Fields are compared one by one with jh.i_2.b, except resume, which as a primitive is
        // compared with !=; the first mismatch returns false.
        if (!jh.i_2.b(this.options, downloadResumableTaskParams.options) || !jh.i_2.b(this.call, downloadResumableTaskParams.call) || !jh.i_2.b(this.file, downloadResumableTaskParams.file) || this.resume != downloadResumableTaskParams.resume || !jh.i_2.b(this.promise, downloadResumableTaskParams.promise)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds options, call and file with multiplier 31, hands that with 31 and resume to
        // MessageFormat.combine, then adds the promise hash; hashCode is called directly on each
        // object field, so a null one throws NullPointerException.
        return this.promise.hashCode() + MessageFormat.combine((this.file.hashCode() + ((this.call.hashCode() + (this.options.hashCode() * 31)) * 31)) * 31, 31, this.resume);
    }

    @Override
    public final String toString() {
        return "DownloadResumableTaskParams(options=" + this.options + ", call=" + this.call + ", file=" + this.file + ", isResume=" + this.resume + ", promise=" + this.promise + ")";
    }
}
