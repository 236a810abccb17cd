// Stand-in for React Native's InspectorNetworkRequestListener: where a network load for the debugger reports (no debugger runs here, so it keeps the outcome).
package com.facebook.react.devsupport.inspector;

import java.util.Map;

public class InspectorNetworkRequestListener {
    private int status;
    private final StringBuilder body = new StringBuilder();
    private String error;
    private boolean completed;

    public void onHeaders(int status, Map<String, String> headers) {
        this.status = status;
    }

    public void onData(String data) {
        body.append(data);
    }

    public void onError(String message) {
        this.error = message;
        this.completed = true;
    }

    public void onCompletion() {
        this.completed = true;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body.toString();
    }

    public String getError() {
        return error;
    }

    public boolean isCompleted() {
        return completed;
    }
}
