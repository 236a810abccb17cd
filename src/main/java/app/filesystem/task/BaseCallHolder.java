/*
 * Holds one dl.i_2 call reference, fixed at construction, for subclasses such as UriTask.
 */
package app.filesystem.task;

import dl.i_2;

public class BaseCallHolder {
    public final i_2 call;

    public BaseCallHolder(i_2 call) {
        this.call = call;
    }
}
