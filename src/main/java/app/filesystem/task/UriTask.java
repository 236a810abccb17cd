/*
 * Pairs a Uri with the call that BaseCallHolder keeps.
 */
package app.filesystem.task;

import android.net.Uri;

import dl.i_2;

public final class UriTask extends BaseCallHolder {
    public final Uri uri;

    public UriTask(Uri uri, i_2 call) {
        super(call);
        this.uri = uri;
    }
}
