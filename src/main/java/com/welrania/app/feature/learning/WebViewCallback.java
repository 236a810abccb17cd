package com.welrania.app.feature.learning;

import android.webkit.WebView;

import com.welrania.app.media.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects a WebView and any other kind expects a PlayerState. A value of the wrong type
 * throws ClassCastException. Always returns Unit.
 */
public final class WebViewCallback implements Function1 {
   public final int kind;
   public final PlayerSurfaceView view;
   public final String arg;

   public WebViewCallback(PlayerSurfaceView view, String arg, int kind) {
      this.kind = kind;
      this.view = view;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            String arg = this.arg;
            WebView webView = (WebView) value;
            this.view.onRendererGone(arg, webView);
            break;
         }
         default: {
            String arg = this.arg;
            PlayerState update = (PlayerState) value;
            this.view.getModule().reported(arg, update);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
