// Stand-in for an obfuscated copy of kotlinx.coroutines' ScopeCoroutine under the other build's name (ScopedCoroutine extends it): a job scoped under its parent's link.
package scopes;

import coroutines.JobImpl;
import coroutines.ParentLink;

public class ScopeJob extends JobImpl {
    public ScopeJob(ParentLink parent) {
        super(parent);
    }
}
