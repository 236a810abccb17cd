/*
 * Carries an API failure as an IOException so it can travel through IO-declared paths, holding the
 * HTTP status, an error code, the message, two JSON payloads and an extra string. The second
 * constructor fills defaults from a bit mask.
 */
package app.http.call;

import java.io.IOException;

public final class ApiException extends IOException
{
    public final String code;
    public final wk.k_2 details;
    public final String extra;
    public final wk.k_2 params;
    public final int status;
    
    public ApiException(final int status, final String code, final String message, final wk.k_2 details, final wk.k_2 params, final String extra) {
        super(message);
        this.status = status;
        this.code = code;
        this.details = details;
        this.params = params;
        this.extra = extra;
    }
    
    public final String getCode() {
        return this.code;
    }
    
    public final int getStatus() {
        return this.status;
    }
    
    // Bits 8 and 0x10 of defaults replace details and params with the JSON null value.
    public ApiException(final int status, final String code, final String message, final wk.x_2 details, final wk.x_2 params, final int defaults) {
        // For example, defaults 0x18 replaces both payloads, 8 alone replaces only details, and
        // extra is always the empty string here.
        this(status, code, message, (defaults & 8) != 0 ? wk.u_2.INSTANCE : details, (defaults & 0x10) != 0 ? wk.u_2.INSTANCE : params, "");
    }
}
