/*
 * Wraps a RowsQuery as a jl.e_2 whose getFunctionDelegate returns that query, so equality and
 * hashing follow the query.
 */
package app.updates.loader;

public final class FunctionDelegateWrapper implements jl.e_2 {
    public final RowsQuery delegate;

    public FunctionDelegateWrapper(RowsQuery rowsQuery) {
        this.delegate = rowsQuery;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another FunctionDelegateWrapper can be equal, and a null argument gives false.
        if (obj instanceof FunctionDelegateWrapper) {
            return this.delegate.equals(((jl.e_2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final tk.d_2 getFunctionDelegate() {
        return this.delegate;
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
