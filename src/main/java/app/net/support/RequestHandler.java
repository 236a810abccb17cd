/*
 * Abstract base for objects that follow a request through its stages: started, redirect, response,
 * each read, success and failure. Each stage callback gets the request's DataCallback and
 * RequestContext, and read callbacks also get the buffer. Copy, finish and the header and name
 * methods return a RequestHandler, so calls can be chained. A static helper fills in missing
 * nested JSON objects.
 */
package app.net.support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import strings.MessageFormat;

public abstract class RequestHandler {
    // Returns the object stored under key, adding an empty one when it is missing.
    public static JSONObject getOrCreateObject(JSONObject parentObj, String key) {
        // optJSONObject returns null both when the key is absent and when its value is not a JSON
        // object, so in either case a new empty object is put under the key.
        JSONObject obj = parentObj.optJSONObject(key);
        if (obj == null) {
            JSONObject obj2 = new JSONObject();
            try {
                parentObj.put(key, obj2);
                return obj2;
            } catch (JSONException e) {
                // The checked JSONException from put is rethrown as an unchecked
                // IllegalArgumentException naming the key, so callers need not catch it.
                throw new IllegalArgumentException(MessageFormat.wrap(']', "Failed adding a default object for key [", key), e);
            }
        }
        return obj;
    }

    /**
     * Subclasses that track a position override this. The base reports zero.
     */
    public long getOffset() {
        return 0L;
    }

    public abstract RequestHandler copy();

    public abstract RequestHandler finish();

    public abstract Set getHeaders();

    public abstract org.chromium.net.impl.a getResponseInfo();

    public abstract void onFailed(DataCallback dataCallback, RequestContext requestContext, NetworkException networkException);

    public abstract void onIoError(IOException exception);

    public abstract void onReadCompleted(DataCallback dataCallback, RequestContext requestContext, ByteBuffer byteBuffer);

    public abstract void onRedirectReceived(DataCallback dataCallback, RequestContext requestContext, String location);

    public abstract void onRequestStarted(DataCallback dataCallback, RequestContext requestContext);

    public abstract void onResponseStarted(DataCallback dataCallback, RequestContext requestContext);

    public abstract void onSucceeded(DataCallback dataCallback, RequestContext requestContext);

    public abstract void setDone(boolean done);

    public abstract RequestHandler withHeader(String header);

    public abstract RequestHandler withName(String name);

    public abstract RequestHandler withoutHeader(String header);

    public abstract void onUnsupported(UnsupportedOperationException ex);
}
