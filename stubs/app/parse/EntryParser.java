// Stand-in for Fresco's CloseableReference.LeakHandler.
package app.parse;

import com.facebook.common.references.CloseableReference;

public interface EntryParser extends CloseableReference.LeakHandler {
}
