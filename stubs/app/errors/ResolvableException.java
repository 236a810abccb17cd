// Stand-in for Play services' ResolvableApiException (Play services is a host here): an ApiException the user can resolve.
package app.errors;

import com.google.android.gms.common.api.Status;

public class ResolvableException extends StatusException {
    public ResolvableException(Status status) {
        super(status);
    }
}
