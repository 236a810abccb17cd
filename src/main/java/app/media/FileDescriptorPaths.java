/*
 * Maps a Uri and an open descriptor number to a filesystem path by reading the descriptor's link
 * under /proc/self/fd. It does this only for Uris whose authority is one of the three listed
 * document providers, and returns null in every other case.
 */
package app.media;

import android.net.Uri;
import android.system.Os;

import java.util.Set;

import g.ResultKt;
import tk.Failure;
import uk.CollectionsKt;

public abstract class FileDescriptorPaths {
    public static final Set DOCUMENT_AUTHORITIES = uk.i_2.w0(new String[]{"com.android.providers.downloads.documents",
            "com.android.providers.media.documents", "com.android.externalstorage.documents"});

    // Resolves the path behind an open document descriptor when it lies under /storage/.
    public static final String resolveStoragePath(Uri uri, int fd) {
        boolean isDocument = CollectionsKt.contains(DOCUMENT_AUTHORITIES, uri.getAuthority());
        String path = null;
        if (!isDocument) {
            return null;
        }
        Object result;
        try {
            result = Os.readlink("/proc/self/fd/" + fd);
        } catch (Throwable e) {
            // Any Throwable from readlink, such as an ErrnoException, becomes a failure value,
            // which the next line turns into a null link.
            result = ResultKt.createFailure(e);
        }
        String link = (String) (result instanceof Failure ? null : result);
        // The link is returned only when the check against "/storage/" passes; otherwise the
        // result is null.
        return link != null && go.t_2.X(link, "/storage/", false) ? link : path;
    }
}
