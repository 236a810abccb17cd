// Stand-in for an obfuscated Cronet impl task (Cronet host): the step run when the last reference is released.
package org.chromium.net.impl;

public class s implements Runnable {
    private final Runnable step;

    public s(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
