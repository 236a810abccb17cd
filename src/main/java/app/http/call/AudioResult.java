/*
 * Pairs an HTTP status code with the raw bytes of a response body and gives the pair value
 * equality, a matching hash and a readable string form.
 */
package app.http.call;

import java.util.Arrays;

public final class AudioResult
{
    public final byte[] body;
    public final int status;
    
    public AudioResult(final int status, final byte[] body) {
        this.status = status;
        this.body = body;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioResult)) {
            return false;
        }
        final AudioResult other = (AudioResult)o;
        return this.status == other.status && jh.i_2.b(this.body, other.body);
    }
    
    @Override
    public final int hashCode() {
        // Adds the status times 31 to the array's content hash; for example, status 200 with a
        // null body gives 0 + 6200 = 6200.
        return Arrays.hashCode(this.body) + Integer.hashCode(this.status) * 31;
    }
    
    @Override
    public final String toString() {
        final String a = Arrays.toString(this.body);
        final StringBuilder sb = new StringBuilder("AudioResult(status=");
        sb.append(this.status);
        sb.append(", body=");
        sb.append(a);
        sb.append(")");
        return sb.toString();
    }
}
