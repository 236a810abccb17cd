/*
 * Builds CodedException messages for filesystem and module failures, with the constructor overload
 * and, in several forms, an int code choosing the text. Only the (String, Throwable) form keeps a
 * cause; every other form passes null.
 */
package app.filesystem.task;

import android.net.Uri;

import app.dispatch2.PathUtils;
import expo.modules.kotlin.exception.CodedException;
import jh.i_2;
import reflect.typeinfo.LazyKType;
import text.StringBuilderHelper;

public final class FileSystemException extends CodedException {
    public FileSystemException(Class argumentType, Class cls) {
        // requireParameter runs on argumentType before getSimpleName is called on it; cls gets no
        // such step.
        super(StringBuilderHelper.concat("Argument type '", requireParameter("argumentType", argumentType).getSimpleName(), "' is not compatible with expected type '", cls.getSimpleName(), "'."), null);
    }

    public FileSystemException(String forType, int i) {
        // Code 24 wraps the string as a missing required field, 18 and 19 use it as the whole
        // message, and any other code, such as 0, reports it as an unreadable uri.
        super(i == 24 ? "Value for field '" + forType + "' is required, got nil" : (i == 18 || i == 19) ? forType : "No readable files with the uri '" + forType + "'. Please use other uri", null);
        // The label passed to i_2.f names the string's role, following the same three-way split as
        // the message above.
        if (i == 18 || i == 19) {
            i_2.f("message", forType);
        } else if (i == 24) {
            i_2.f("property", forType);
        } else {
            i_2.f("uri", forType);
        }
    }

    public FileSystemException(Uri uri, Uri uri2) {
        super("File '" + uri + "' could not be moved to '" + uri2 + "'", null);
    }

    public FileSystemException(Uri uri, int i) {
        // Code 3 gives the copy text, 4 the delete text, and any other code the missing directory
        // text.
        super(i == 3 ? PathUtils.concat("File '", uri, "' could not be copied because it could not be found") : i == 4 ? PathUtils.concat("File '", uri, "' could not be deleted because it could not be found") : PathUtils.concat("Uri '", uri, "' doesn't exist or isn't a directory"), null);
    }

    public FileSystemException(int i) {
        // Codes 5, 6, 8, 12, 17, 21, 22, 27 and 28 each have a fixed message; any other code, such
        // as 7, gives "Cannot find task".
        super(i == 5 ? "okHttpClient is null" : i == 6 ? "You have an unfinished permission request" : i == 8 ? "Can't read Storage Access Framework directory, use StorageAccessFramework.readDirectoryAsync() instead" : i == 12 ? "Invalid folly::dynamic extension format" : i == 17 ? "The app context has been lost" : i == 21 ? "The current activity is no longer available" : i == 22 ? "The react context has been lost" : i == 27 ? "Cannot convert provided JavaScriptObject to the SharedObject, because it doesn't contain valid id" : i == 28 ? "Method does not exist." : "Cannot find task", null);
    }

    public FileSystemException(LazyKType forType) {
        super("Cannot find type converter for '" + forType + "'. Make sure the class implements `expo.modules.kotlin.records.Record` (i.e. `class MyObj : Record`).", null);
        i_2.f("forType", forType);
    }

    public FileSystemException(String str, Throwable th) {
        super(str, th);
    }

    // Checks a parameter for null before the message is built from it
    private static <T> T requireParameter(String name, T value) {
        i_2.f(name, value);
        return value;
    }
}
