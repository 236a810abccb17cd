/*
 * Holds resumption state for ApiClient.sendRequest: r stores the result, sets the sign bit of
 * state and calls sendRequest again with nine null arguments and this object last, so sendRequest
 * gets this object and the values in its fields back on each resume.
 */
package app.http.call;

import app.storage.Session;

public final class RequestContinuation extends ah.c_2 {
    public String scheme;
    public final ApiClient owner;
    public Session request;
    public String method;
    public String path;
    public String body;
    public ik.p_2 connection;
    public String key;
    public String name;
    public String host;
    public String query;
    public wk.k_2 parameters;
    public Object result;
    public int state;

    public RequestContinuation(ApiClient owner, ah.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspending call
        this.state |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, null, null, null, null, null, null, null, this);
    }
}
