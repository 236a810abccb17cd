// Stand-in for an obfuscated copy of kotlinx.coroutines' ScopeCoroutine: a job scoped under its parent's link.
package scopes;

import coroutines.JobImpl;
import coroutines.ParentLink;

public class ScopedCoroutine extends JobImpl {
    public ScopedCoroutine(ParentLink parent) {
        super(parent);
    }
}
