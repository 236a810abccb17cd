/*
 * Stores each resumed result and re-enters ExportRunner.runExport with itself as the continuation,
 * keeping fields that hold values around an export run between those calls.
 */
package com.welrania.app.feature.learning;

import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import execution.Resumption;

import export.ExportRunner;

import functions.SingleArgFunction;

import java.io.File;

import suspension.ContinuationBase;

public final class LearningContinuation extends ContinuationBase {
  public ReactApplicationContext context;
  public String name;
  public SingleArgFunction callback;
  public File file;
  public ContentResolver resolver;
  public Uri uri;
  public boolean flag;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of label before calling back into runExport.
    this.label |= Integer.MIN_VALUE;
    return ExportRunner.runExport(null, null, null, null, false, null, this);
  }

  public LearningContinuation(Resumption completion) {
    super(completion);
  }
}
