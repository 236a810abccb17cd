/*
 * Callback that receives a request's input together with its output.
 */
package app.activityresult;

import java.io.Serializable;

public interface ResultDispatcher {
    void dispatch(Serializable input, Object output);
}
