/*
 * Defines the callback that receives each MediaEvent through onEvent.
 */
package app.session;

import events.MediaEvent;

public interface SessionCallback {
    void onEvent(MediaEvent event);
}
