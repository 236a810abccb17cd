// Stand-in for Guava's ForwardingFuture; builds on the real ForwardingObject.
package app.ui;

import com.google.common.collect.ForwardingObject;

import java.util.concurrent.Future;

public abstract class ForwardingFuture extends ForwardingObject implements Future {
    protected ForwardingFuture() {
    }
}
