/*
 * Resume object for DocumentImporter.pickDirectory. p stores the resume value in result, sets bit
 * 31 of state, and calls pickDirectory again with null, false and itself. p leaves uri, resolver
 * and flag unchanged.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.net.Uri;

import zk.c_2;

public final class UriContinuation extends c_2 {
    public final DocumentImporter owner;
    public Uri uri;
    public ContentResolver resolver;
    public boolean flag;
    public Object result;
    public int state;

    public UriContinuation(DocumentImporter documentImporter, c_2 continuation) {
        super(continuation);
        this.owner = documentImporter;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.pickDirectory(null, false, this);
    }
}
