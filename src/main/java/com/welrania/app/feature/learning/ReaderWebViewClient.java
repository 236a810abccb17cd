/*
 * Routes WebView callbacks for three kinds of host, chosen by the variant field, and casts target
 * to the matching class in each branch. Variant 0 reports loading, ready and failed status to its
 * page and hands user-tapped main-frame links to outside apps. Variant 1 serves a cover, a book
 * file and assets from local folders under one fixed host and answers any other request with a
 * 403. Variant 2 reports load state and lets only two domain families load inside the WebView. In
 * onPageFinished, onPageStarted, onReceivedHttpError and shouldInterceptRequest, a variant without
 * its own case falls to the WebViewClient default.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

import app.measurement.x0_2;
import app.diagnostics.DiagnosticLog;
import el.k;
import go.l;
import go.t_2;
import jl.i_2;
import kotlin.Pair;
import uk.u_2;
import uk.y_2;
import app.util3.o0_2;

public final class ReaderWebViewClient extends WebViewClient {
   // 0: LearnWebView, 1: ReaderWebController, 2: YouTubePlayerView
   public final int variant;
   /**
    * Every branch casts this to the class its variant expects, so a variant paired with the wrong
    * object fails with ClassCastException at the first callback that casts it.
    */
   public final Object target;

   public ReaderWebViewClient(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * Variant 0 sends ready only while loadStarted is still false. The error and crash paths set it
    * to true first, so a failed load that still finishes keeps its failed status instead of being
    * overwritten with ready. Variant 2 flushes cookies to storage, then reports a finished load
    * with whatever autoPlay currently holds.
    */
   @Override
   public void onPageFinished(WebView view, String url) {
      switch(this.variant) {
         case 0:
            i_2.f("view", view);
            LearnWebView learnWebView = (LearnWebView)this.target;
            if (!learnWebView.loadStarted) {
               learnWebView.sendStatus("ready");
            }

            return;
         case 2:
            i_2.f("view", view);
            CookieManager.getInstance().flush();
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView)this.target;
            YouTubePlayerView.emitLoadState(youTubePlayerView, false, youTubePlayerView.autoPlay, url);
            return;
         default:
            super.onPageFinished(view, url);
      }
   }

   /**
    * Clearing loadStarted here resets the failure mark for each new load, so a page that failed
    * before can report ready again. Variant 2 likewise clears autoPlay, which its error path sets,
    * and reports the start with that flag false.
    */
   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      switch(this.variant) {
         case 0:
            i_2.f("view", view);
            LearnWebView learnWebView = (LearnWebView)this.target;
            learnWebView.loadStarted = false;
            learnWebView.sendStatus("loading");
            return;
         case 2:
            i_2.f("view", view);
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView)this.target;
            youTubePlayerView.autoPlay = false;
            YouTubePlayerView.emitLoadState(youTubePlayerView, true, false, url);
            return;
         default:
            super.onPageStarted(view, url, favicon);
      }
   }

   /**
    * Only main-frame errors are acted on, so failed subresources such as images change nothing in
    * any variant. Variant 0 marks failure, so onPageFinished won't send ready afterwards. Variant
    * 1 only logs the error code. The remaining variants log the code, set autoPlay to true and
    * report a finished load; the later onPageFinished then passes that true flag on again.
    */
   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      int variant = this.variant;
      Object target = this.target;
      i_2.f("view", view);
      i_2.f("request", request);
      i_2.f("error", error);
      switch(variant) {
         case 0:
            if (request.isForMainFrame()) {
               LearnWebView learnWebView = (LearnWebView)target;
               learnWebView.loadStarted = true;
               learnWebView.sendStatus("failed");
            }
            break;
         case 1:
            if (request.isForMainFrame()) {
               ((ReaderWebController)target).logEvent("load_failed", "ReaderLoadFailed", error.getErrorCode());
            }
            break;
         default:
            if (request.isForMainFrame()) {
               DiagnosticLog.logCode("youtube_login", "main_frame_error", error.getErrorCode());
               YouTubePlayerView youTubePlayerView = (YouTubePlayerView)target;
               youTubePlayerView.autoPlay = true;
               YouTubePlayerView.emitLoadState(youTubePlayerView, false, true, request.getUrl().toString());
            }
      }
   }

   /**
    * Variant 0 treats an HTTP error status on the main document, such as 404, as a failed load,
    * the same way as a network error.
    */
   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      switch(this.variant) {
         case 0:
            i_2.f("view", view);
            i_2.f("request", request);
            i_2.f("response", errorResponse);
            if (request.isForMainFrame()) {
               LearnWebView learnWebView = (LearnWebView)this.target;
               learnWebView.loadStarted = true;
               learnWebView.sendStatus("failed");
            }

            return;
         default:
            super.onReceivedHttpError(view, request, errorResponse);
      }
   }

   /**
    * Returning true tells WebView the crash was handled so the app process survives. For that
    * reason each branch destroys or detaches its WebView, because one whose renderer is gone can't
    * be used again.
    */
   @Override
   public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      int variant = this.variant;
      Object target = this.target;
      i_2.f("view", view);
      i_2.f("detail", detail);
      switch(variant) {
         case 0:
            LearnWebView learnWebView = (LearnWebView)target;
            learnWebView.loadStarted = true;
            learnWebView.sendStatus("failed");
            learnWebView.destroyWebView();
            break;
         case 1:
            ReaderWebController controller = (ReaderWebController)target;
            // The shell view state is reset before the controller is destroyed. The last book path
            // and pending command are emptied, and the native reader is marked released,
            // deactivated, given a new generation and cleared of its cover and page animation.
            ReaderShellView shellView = controller.messageListener;
            if (shellView != null) {
               shellView.lastBookPath = "";
               NativeReader nativeReader = shellView.nativeReader;
               if (nativeReader == null) {
                  i_2.l("nativeReader");
                  throw null;
               }

               nativeReader.released = true;
               nativeReader.setActive(false);
               nativeReader.generation++;
               nativeReader.clearCover();
               AnimationTarget pendingTask = nativeReader.page;
               if (pendingTask != null) {
                  pendingTask.dispose(null);
               }

               nativeReader.page = null;
               shellView.pendingCommand = "";
               // The receiver is unregistered only when the flag says it was registered, because
               // unregistering an unknown receiver throws IllegalArgumentException. Clearing the
               // flag makes a repeat call skip this step.
               if (shellView.receiverRegistered) {
                  shellView.reactContext.unregisterReceiver(shellView.batteryReceiver);
                  shellView.receiverRegistered = false;
               }

               shellView.emitToWeb("{\"type\":\"rendererGone\"}");
            }

            // Reporting and destroy run even when the controller has no shell view listener.
            controller.reportError("renderer_gone", "ReaderRendererGone", null);
            controller.destroy();
            break;
         default:
            DiagnosticLog.logCode("youtube_login", "renderer_gone", null);
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView)target;
            // view.getUrl is read before teardown, while the WebView still exists.
            YouTubePlayerView.emitLoadState(youTubePlayerView, false, true, view.getUrl());
            youTubePlayerView.released = true;
            CookieManager.getInstance().flush();
            // The field is nulled before destroy, so code reading it during teardown finds no
            // WebView. Loading is stopped before the view is destroyed.
            WebView webView = youTubePlayerView.webView;
            youTubePlayerView.webView = null;
            youTubePlayerView.removeAllViews();
            if (webView != null) {
               webView.stopLoading();
               webView.destroy();
            }
      }

      return true;
   }

   /**
    * Only variant 1 intercepts requests, and its checks run in order: the exact cover URL, the
    * exact book URL, any other GET on the reader host served from currentFolder, blob and data
    * URLs passed through, and then an empty 403 for everything else. A cover request when
    * fallbackFolder isn't a file therefore falls through and is tried as an asset path, then
    * refused if no such file exists.
    */
   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      // FileInputStream and getCanonicalFile throw checked IOExceptions that this override can't
      // declare, so they are caught here and rethrown unchanged through sneakyThrow.
      try {
         switch(this.variant) {
            case 1:
               i_2.f("view", view);
               i_2.f("request", request);
               if (i_2.b(request.getUrl().toString(), "https://reader.example/cover") && i_2.b(request.getMethod(), "GET")) {
                  File coverFile = ((ReaderWebController)this.target).fallbackFolder;
                  if (coverFile != null && coverFile.isFile()) {
                     // The cover is always sent as image/jpeg, whatever the file actually holds.
                     WebResourceResponse coverResponse = new WebResourceResponse("image/jpeg", null, new FileInputStream(coverFile));
                     // no-store keeps WebView from caching the response, so a replaced cover or
                     // book file is read fresh on the next request.
                     coverResponse.setResponseHeaders(y_2.J(new Pair("Cache-Control", "no-store")));
                     return coverResponse;
                  }
               }

               if (i_2.b(request.getUrl().toString(), "https://reader.example/book")
                  && i_2.b(request.getMethod(), "GET")) {
                  File bookFile = ((ReaderWebController)this.target).dataFolder;
                  if (bookFile != null && bookFile.isFile()) {
                     WebResourceResponse bookResponse = new WebResourceResponse("application/octet-stream", null, new FileInputStream(bookFile));
                     bookResponse.setResponseHeaders(y_2.J(new Pair("Cache-Control", "no-store")));
                     return bookResponse;
                  }
               }

               if (i_2.b(request.getUrl().getHost(), "reader.example") && i_2.b(request.getMethod(), "GET")) {
                  File assetRoot = ((ReaderWebController)this.target).currentFolder;
                  File assetFile;
                  if (assetRoot != null) {
                     String path = request.getUrl().getPath();
                     String relativePath = path;
                     if (path == null) {
                        relativePath = "";
                     }

                     String trimmedPath = l.o0(relativePath, "/");
                     relativePath = trimmedPath;
                     // When the trimmed path is empty, index.html is served, so a request for the
                     // host root opens the folder's start page.
                     if (trimmedPath.length() == 0) {
                        relativePath = "index.html";
                     }

                     // getCanonicalFile resolves .. segments and symbolic links, so the
                     // containment check below sees where the path really leads. A path that
                     // climbs out of the root with .. resolves outside it, fails the check and
                     // ends in the 403.
                     assetFile = (new File(assetRoot, relativePath)).getCanonicalFile();
                  } else {
                     assetFile = null;
                  }

                  // Only serve files that resolve inside the asset folder
                  if (assetRoot != null && assetFile != null && assetFile.toPath().startsWith(assetRoot.toPath()) && assetFile.isFile()) {
                     // Lowercasing makes the match case-insensitive, so FILE.JS and file.js both
                     // get text/javascript. Unknown extensions get application/octet-stream.
                     String extension = k.C0(assetFile).toLowerCase(Locale.ROOT);
                     i_2.e("toLowerCase(...)", extension);
                     String mimeType;
                     switch(extension) {
                        case "js":
                        case "mjs":
                           mimeType = "text/javascript";
                           break;
                        case "css":
                           mimeType = "text/css";
                           break;
                        case "jpg":
                        case "jpeg":
                           mimeType = "image/jpeg";
                           break;
                        case "png":
                           mimeType = "image/png";
                           break;
                        case "svg":
                           mimeType = "image/svg+xml";
                           break;
                        case "html":
                           mimeType = "text/html";
                           break;
                        case "json":
                           mimeType = "application/json";
                           break;
                        case "wasm":
                           mimeType = "application/wasm";
                           break;
                        case "woff":
                           mimeType = "font/woff";
                           break;
                        case "woff2":
                           mimeType = "font/woff2";
                           break;
                        default:
                           mimeType = "application/octet-stream";
                     }

                     // Asset responses carry no charset and no no-store header, unlike the cover
                     // and book responses.
                     return new WebResourceResponse(mimeType, null, new FileInputStream(assetFile));
                  }
               }

               // Returning null lets WebView load blob and data URLs itself, because their content
               // is inline and no host is contacted.
               if (i_2.b(request.getUrl().getScheme(), "blob") || i_2.b(request.getUrl().getScheme(), "data")) {
                  return null;
               }

               // Every request not matched above, including non-GET methods and other hosts, gets
               // a 403 with an empty body.
               return new WebResourceResponse("text/plain", "UTF-8", 403, "Forbidden", u_2.x, new ByteArrayInputStream(new byte[0]));
            default:
               return super.shouldInterceptRequest(view, request);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returning true cancels the navigation inside the WebView, and false lets it load.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      int variant = this.variant;
      Object target = this.target;
      boolean allowLoad;
      switch(variant) {
         case 0:
            i_2.f("view", view);
            i_2.f("request", request);
            LearnWebView learnWebView = (LearnWebView)target;
            // Subframe navigations are cancelled as well, because this branch always ends by
            // returning true. An allowed URI whose adjusted path is one of the two app-share paths
            // loads in place. Every other main-frame navigation is cancelled.
            if (request.isForMainFrame()) {
               Uri uri = request.getUrl();
               i_2.c(uri);
               boolean allowed = learnWebView.isAllowedUri(uri);
               String path = uri.getPath();
               if (path != null) {
                  path = l.F0(path, '/');
               } else {
                  path = null;
               }

               if (allowed && (i_2.b(path, "/en/activities/app-share") || i_2.b(path, "/zh-CN/activities/app-share"))) {
                  return false;
               }

               // Nothing is launched without a user gesture, so a redirect made by script alone
               // just stops. With a gesture, mailto links go to a SENDTO intent, other allowed
               // URIs open through a separately built intent with its options bundle, and
               // disallowed URIs are dropped. If no app accepts the intent, the tap does nothing.
               if (request.hasGesture()) {
                  Activity currentActivity = learnWebView.context.x.getCurrentActivity();
                  if (currentActivity != null) {
                     try {
                        if (i_2.b(uri.getScheme(), "mailto")) {
                           currentActivity.startActivity(new Intent("android.intent.action.SENDTO", uri));
                        } else if (learnWebView.isAllowedUri(uri)) {
                           o0_2 customTabs = (new x0_2(10)).c();
                           Intent tabIntent = (Intent)customTabs.y;
                           tabIntent.setData(uri);
                           currentActivity.startActivity(tabIntent, (Bundle)customTabs.C);
                        }
                     } catch (ActivityNotFoundException ignored) {
                     }
                  }
               }
            }

            return true;
         case 1:
            i_2.f("view", view);
            i_2.f("request", request);
            // Because true cancels, allowLoad is true when navigation is blocked. Variant 1 lets
            // only subframe requests that pass the scheme test against blob and about proceed, and
            // it cancels every other navigation, the main frame included.
            if (!request.isForMainFrame() && uk.k.a0(uk.i_2.w0(new String[]{"blob", "about"}), request.getUrl().getScheme())) {
               allowLoad = false;
            } else {
               allowLoad = true;
            }

            return allowLoad;
         default:
            i_2.f("view", view);
            i_2.f("request", request);
            Uri link = request.getUrl();
            // Non-https links are cancelled and not handed anywhere. For https, subframes load in
            // place.
            if (i_2.b(link.getScheme(), "https")) {
               if (!request.isForMainFrame()) {
                  return false;
               }

               String rawHost = link.getHost();
               String host = rawHost;
               if (rawHost == null) {
                  host = "";
               }

               // The host is lowercased before matching, so a host written as YOUTUBE.COM still
               // equals youtube.com and loads in place. A missing host becomes empty, matches
               // nothing and is sent outside.
               host = host.toLowerCase(Locale.ROOT);
               i_2.e("toLowerCase(...)", host);
               if (host.equals("google.com")
                  || t_2.P(host, ".google.com", false)
                  || host.equals("youtube.com")
                  || t_2.P(host, ".youtube.com", false)) {
                  return false;
               }

               // Main-frame links to any other host are cancelled and opened through a separately
               // built intent when an activity is current. With no current activity, the link is
               // dropped.
               Activity hostActivity = ((YouTubePlayerView)target).context.reactContext.getCurrentActivity();
               if (hostActivity != null) {
                  o0_2 browserTabs = (new x0_2(10)).c();
                  Intent browserIntent = (Intent)browserTabs.y;
                  browserIntent.setData(link);
                  hostActivity.startActivity(browserIntent, (Bundle)browserTabs.C);
               }
            }

            return true;
      }
   }

   // Rethrows checked I/O exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
      // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
