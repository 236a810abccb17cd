/*
 * Continuation frame for MediaImportKt.importMedia: its fields hold that function's locals across
 * suspension points. On resumption invokeSuspend stores the result and sets the sign bit of label.
 * It then re-enters importMedia with null arguments and passes itself, so the function can restore
 * its state from these fields.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import il.PendingAction;
import ql.MediaImportKt;

import java.io.File;

import xk.Continuation;
import zk.ContinuationImpl;

public final class MediaImportContinuation extends ContinuationImpl {
    public ReactApplicationContext context;
    public String name;
    public PendingAction pendingAction;
    public File file;
    public ContentResolver contentResolver;
    public Uri uri;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaImportKt.importMedia(null, null, null, null, false, false, null, this);
    }

    public MediaImportContinuation(Continuation continuation) {
        super(continuation);
    }
}
