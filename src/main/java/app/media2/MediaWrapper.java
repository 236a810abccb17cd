/*
 * Gathers many unrelated callbacks in one class, and most methods reinterpret the single delegate
 * field as a different type. The delegate may be a flat name/value string list for building and
 * querying headers, Resources for track labels, a ReentrantLock, an item layout, a RecyclerView, a
 * network inspector listener, a media browser result or a refresher. The constructor argument
 * therefore decides which methods can run; calling one whose cast does not match throws
 * ClassCastException. The header methods share one invariant: names sit at even indexes with their
 * values right after.
 */
package app.media2;

import app.tasks.FileWriter;

import android.content.res.Resources;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewFields;

import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener;
import com.facebook.react.uimanager.Checks;
import com.welrania.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import bridge.BridgeCallback;
import bridge.ResponseConverter;

import builders.RequestBuilder;

import calls.Call;

import collect.CollectionHelpers;
import collect.FixedSet;

import concurrent.PendingResult;
import concurrent.ResultCallback;

import coroutines.CoroutineBuilders;

import descriptors.FragmentLookup;
import descriptors.PackagePart;
import descriptors.PackagePartProvider;

import deserialized.DeserializedPart;

import holders.AlphaHolder;

import http.HeaderList;
import http.Headers;
import http.Response;
import http.ResponseBody;
import http.ResponseBuilder;
import http.ResponseCallback;

import httputil.HttpUtil;

import lang.LangUtil;

import measure.Entry;
import measure.PositionSource;

import mediaformat.RequestContext;

import mediautil.Database;
import mediautil.Logger;

import names.ClassId;

import netinfo.ResponseInfo;

import recycler.BoundsCallback;
import recycler.ItemHolder;
import recycler.ItemLayout;
import recycler.ItemLayoutParams;
import recycler.ListItemAnimator;

import refresh.BackgroundRefresher;

import requests.HttpRequest;

import session.CommandResult;

import storage.Lockable;

import streams.DataSource;

import support.Listener;

import text.CharsetHolder;
import text.StringHelpers;

public class MediaWrapper implements StartupWorker, Listener, Lockable, ResultCallback, PositionSource, ResponseCallback, BoundsCallback {
    /**
     * Target of nearly every cast in this class; it is public and mutable, so it can be replaced
     * after construction.
     */
    public Object delegate;

    /**
     * Kind 19 starts an empty header list with room for 20 entries, that is 10 name/value pairs;
     * any other kind stores the sixteen lowercase hex digit characters as a byte array.
     */
    public MediaWrapper(int kind) {
        switch (kind) {
            case 19:
                delegate = new ArrayList<>(20);
                break;
            default:
                byte[] hexChars = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                delegate = hexChars;
                // The reverse lookup table is built here but never stored.
                byte[] hexMapping = new byte[128];
                for (int i = 0; i < hexMapping.length; i++) {
                    hexMapping[i] = -1;
                }
                for (int i = 0; i < hexChars.length; i++) {
                    hexMapping[hexChars[i]] = (byte) i;
                }
                hexMapping['A'] = hexMapping['a'];
                hexMapping['B'] = hexMapping['b'];
                hexMapping['C'] = hexMapping['c'];
                hexMapping['D'] = hexMapping['d'];
                hexMapping['E'] = hexMapping['e'];
                hexMapping['F'] = hexMapping['f'];
                break;
        }
    }

    public MediaWrapper(Object o) {
        this.delegate = o;
    }

    /**
     * Only o2 is stored; the first argument is not kept.
     */
    public MediaWrapper(Object o, Object o2) {
        this.delegate = o2;
    }

    public MediaWrapper(Class type) {
        this.delegate = type;
    }

    /**
     * Leaves delegate null, so methods that dereference it fail until it is assigned.
     */
    public MediaWrapper() {
    }

    @Override
    public void onCommandError(Throwable error) {
        // delegate is read as the command name; a null delegate prints as "null" because
        // concatenation does not dereference it.
        Logger.log("MediaNtfMng", "custom command " + ((String) this.delegate) + " produced an error: " + error.getMessage(), error);
    }

    @Override
    public void onRequestFailed(Call call, IOException iOException) {
        // Cancelled calls end silently, so a cancellation is not reported to the listener as an
        // error.
        if (call.canceled) {
            return;
        }
        ((InspectorNetworkRequestListener) this.delegate).onError(iOException.getMessage());
    }

    public void addChecked(String str, String str2) {
        // If either check throws, appendPair is never reached and the list is left unchanged.
        Headers.checkName(str);
        Headers.checkValue(str2, str);
        appendPair(str, str2);
    }

    @Override
    public int getItemPosition(Object obj) {
        Entry entry = (Entry) obj;
        return ((PositionSource) this.delegate).getItemPosition(entry.inner.resolve());
    }

    public void addParsed(String str) {
        int i;
        // searches from index 1, so a leading ':' is handled by the branch below
        i = StringHelpers.indexOf(str, ':', 1, 4);
        // Examples: "a: b" splits into name "a" and value " b", which appendPair trims to "b";
        // ":path:/x" splits at its second colon into name ":path" and value "/x".
        if (i != -1) {
            String substring0 = str.substring(0, i);
            String substring1 = str.substring(i + 1);
            appendPair(substring0, substring1);
            return;
        }
        // Reached only when no colon appears after index 0: ":x" becomes name "" and value "x",
        // and a line with no colon at all becomes a nameless value.
        if (str.charAt(0) == ':') {
            String substring0 = str.substring(1);
            appendPair("", substring0);
            return;
        }
        appendPair("", str);
    }

    @Override
    public int getLeftWithMargin(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Example: left 100, decoration inset 8 and left margin 4 give 88, the outer edge
        // including decorations and margin.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    public void appendPair(String str, String str2) {
        // lookup, removeAll and build all rely on the alternating layout this keeps; only the
        // value is trimmed.
        ArrayList list = (ArrayList) this.delegate;
        list.add(str);
        list.add(StringHelpers.trim(str2).toString());
    }

    public void addStrictHeader(String str, String str2) {
        // Unlike addChecked, only the name is validated here; the value goes in as given apart
        // from trimming.
        if (str.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            // Allowed name characters are 0x21 '!' through 0x7E '~', so space, control and
            // non-ASCII characters are rejected; for "X Y" the message reports 0x20 at index 1.
            if ('!' > c || c >= '\u007f') {
                String message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, str);
                throw new IllegalArgumentException(message.toString());
            }
        }
        appendPair(str, str2);
    }

    @Override
    public void bindItem(Object obj) {
        CommandResult result = (CommandResult) obj;
    }

    @Override
    public int getItemCount() {
        // Returns the layout's left padding, not a count of items.
        return ((ItemLayout) this.delegate).getPaddingLeft();
    }

    public HeaderList build() {
        // The array keeps the list's alternating name/value order.
        return new HeaderList((String[]) ((ArrayList) this.delegate).toArray(new String[0]));
    }

    public String buildTrackLabel(RequestContext requestContext) {
        String language = requestContext.language;
        String label = requestContext.label;
        String displayName;
        // An empty language or "und" yields no language part, leaving only the role label.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            String info = Database.INFO;
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // offsetByCodePoints finds the end of the first code point, so a surrogate
                    // pair is uppercased as one character; "français" in a French display locale
                    // becomes "Français".
                    int i = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, i).toUpperCase(displayLocale) + displayName.substring(i);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String res = joinNonEmpty(new String[]{displayName, buildRoleLabel(requestContext)});
        // Falls back to requestContext.label when neither language nor roles give text, and to ""
        // when that label is empty too.
        return TextUtils.isEmpty(res) ? TextUtils.isEmpty(label) ? "" : label : res;
    }

    public String buildRoleLabel(RequestContext requestContext) {
        Resources resources = (Resources) this.delegate;
        int i = requestContext.roleFlags;
        String str = "";
        // Role bits: 2 alternate, 4 supplementary, 8 commentary; the 1088 mask is 64 plus 1024,
        // and either bit adds the closed-captions text. Flags 6 give alternate and supplementary
        // joined by exo_item_list.
        if ((i & 2) != 0) {
            str = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((i & 4) != 0) {
            str = joinNonEmpty(new String[]{str, resources.getString(R.string.exo_track_role_supplementary)});
        }
        if ((i & 8) != 0) {
            str = joinNonEmpty(new String[]{str, resources.getString(R.string.exo_track_role_commentary)});
        }
        if ((i & 1088) != 0) {
            return joinNonEmpty(new String[]{str, resources.getString(R.string.exo_track_role_closed_captions)});
        }
        return str;
    }

    public String lookup(String str) {
        ArrayList list = (ArrayList) this.delegate;
        // walks the name slots from the last pair backwards
        int i = list.size() - 2;
        // last is the lowest name index the backward walk may reach, as computed by
        // LangUtil.lastElement; when it lies above the start index nothing is searched and null is
        // returned.
        int last = LangUtil.lastElement(i, 0, -2);
        if (last <= i) {
            // Stepping by 2 keeps i on name slots, and walking backwards makes the most recently
            // added matching name win; matching ignores case.
            for (; !str.equalsIgnoreCase((String) list.get(i)); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return (String) list.get(i + 1);
        }
        return null;
    }

    @Override
    public ClassDescriptor findClass(ClassId classId) {
        // Only DeserializedPart fragments of the class's package are asked; the first non-null
        // result wins, and null means no fragment found the class.
        for (PackagePart module : (ArrayList<PackagePart>) FragmentLookup.collectFragments((PackagePartProvider) delegate, classId.packageName)) {
            if (module instanceof DeserializedPart) {
                ClassDescriptor r = ((DeserializedPart) module).classFinder.findClass(classId);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Each lock must be matched by one unlock from the same thread, since ReentrantLock counts
     * holds.
     */
    @Override
    public void lock() {
        ((ReentrantLock) delegate).lock();
    }

    @Override
    public int getAvailableCount() {
        ItemLayout layout = (ItemLayout) this.delegate;
        return layout.width - layout.getPaddingRight();
    }

    public Response proceedWithRedirects() throws IOException {
        // delegate pairs the request with the callback whose futures deliver response info and the
        // body source.
        AlphaHolder holder = (AlphaHolder) this.delegate;
        HttpRequest request = (HttpRequest) holder.first;
        BridgeCallback callback = (BridgeCallback) holder.second;
        FixedSet defaults = ResponseConverter.DEFAULTS;
        // Both futures are awaited without giving up on interrupts; a swallowed interrupt is restored afterwards.
        PendingResult infoFuture = callback.responseInfoFuture;
        Object infoResult;
        boolean infoInterrupted = false;
        try {
            while (true) {
                try {
                    infoResult = infoFuture.get();
                    break;
                } catch (InterruptedException e) {
                    infoInterrupted = true;
                }
            }
        } catch (ExecutionException e) {
            throw new IOException(e);
        } finally {
            if (infoInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
        ResponseInfo responseInfo = (ResponseInfo) infoResult;
        // The body source is awaited only after response info has arrived; either failure surfaces
        // as IOException.
        PendingResult sourceFuture = callback.bodySourceFuture;
        Object sourceResult;
        boolean sourceInterrupted = false;
        try {
            while (true) {
                try {
                    sourceResult = sourceFuture.get();
                    break;
                } catch (InterruptedException e) {
                    sourceInterrupted = true;
                }
            }
        } catch (ExecutionException e) {
            throw new IOException(e);
        } finally {
            if (sourceInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // The final response gets the body source, while redirect hops below are built with a null
        // body source.
        ResponseBuilder builder = ResponseConverter.toResponseBuilder(request, responseInfo, (DataSource) sourceResult);
        List redirects = Collections.unmodifiableList(callback.redirectInfos);
        List urlChain = responseInfo.getUrlChain();
        if (!redirects.isEmpty()) {
            // urlChain holds one more URL than there are redirects: with 2 redirects and URLs u0,
            // u1, u2, hops are built for u0 and u1, and the final request gets u2.
            Checks.checkArgument("The number of redirects should be consistent across URLs and headers!", urlChain.size() == redirects.size() + 1);
            Response priorResponse = null;
            for (int i = 0; i < redirects.size(); i++) {
                RequestBuilder redirectRequest = request.newBuilder();
                redirectRequest.url((String) urlChain.get(i));
                ResponseBuilder redirectBuilder = ResponseConverter.toResponseBuilder(redirectRequest.build(), (ResponseInfo) redirects.get(i), null);
                if (priorResponse != null && priorResponse.body != null) {
                    throw new IllegalArgumentException("priorResponse.body != null");
                }
                // Each hop links to the one before it, so the final priorResponse chain leads back
                // to the first URL.
                redirectBuilder.priorResponse = priorResponse;
                priorResponse = redirectBuilder.build();
            }
            RequestBuilder finalRequest = request.newBuilder();
            finalRequest.url((String) CollectionHelpers.getLast(urlChain));
            builder.request = finalRequest.build();
            if (priorResponse != null && priorResponse.body != null) {
                throw new IllegalArgumentException("priorResponse.body != null");
            }
            builder.priorResponse = priorResponse;
        }
        return builder.build();
    }

    public String joinNonEmpty(String... strings) {
        // Empty strings are skipped, and the first non-empty one is taken as is. Each later one is
        // merged with the running text through the exo_item_list format, so "", "A", "B" gives
        // that format applied to "A" and "B". A null element throws at isEmpty.
        String str = "";
        for (String s : strings) {
            if (!s.isEmpty()) {
                if (TextUtils.isEmpty(str)) {
                    str = s;
                } else {
                    str = ((Resources) this.delegate).getString(R.string.exo_item_list, new Object[]{str, s});
                }
            }
        }

        return str;
    }

    public void touch() {
        BackgroundRefresher refresher = (BackgroundRefresher) delegate;
        // Monitors are reentrant, so the nested block on the same refresher holds one lock; the
        // launch and the lastRunMillis update happen under it together.
        synchronized (refresher) {
            synchronized (refresher) {
                CoroutineBuilders.launch(refresher.scope, null, null, new FileWriter(27, refresher, null), 3);
                refresher.lastRunMillis = System.currentTimeMillis();
            }
        }
    }

    public void animateAppearance(ItemHolder postLayoutInfo, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo2) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        postLayoutInfo.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) RecyclerViewFields.m0(recyclerView);
        boolean animated;
        // A move is animated only when a pre-layout position exists and differs in left or top;
        // otherwise the view is reset, made fully transparent and queued as a pending addition.
        if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo2.left || preLayoutInfo.top != postLayoutInfo2.top)) {
            animated = animator.animateMove(postLayoutInfo, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo2.left, postLayoutInfo2.top);
        } else {
            animator.resetAnimation(postLayoutInfo);
            postLayoutInfo.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(postLayoutInfo);
            animated = true;
        }
        // The runner is posted only when animateMove reports work or an addition was queued.
        if (animated) {
            RecyclerViewFields.postAnimationRunner(recyclerView);
        }
    }

    public void animateDisappearance(ItemHolder postLayoutInfo, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo2) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        // The view is unscrapped and registered as animating before its animation is chosen;
        // preLayoutInfo must be non-null, since its left and top are read directly.
        RecyclerViewFields.unscrapView(recyclerView, postLayoutInfo);
        RecyclerViewFields.addAnimatingView(recyclerView, postLayoutInfo);
        postLayoutInfo.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) RecyclerViewFields.m0(recyclerView);
        int oldLeft = preLayoutInfo.left;
        int oldTop = preLayoutInfo.top;
        View view = postLayoutInfo.itemView;
        // Without post-layout info, the view's current position is the target.
        int newLeft = postLayoutInfo2 == null ? view.getLeft() : postLayoutInfo2.left;
        int newTop = postLayoutInfo2 == null ? view.getTop() : postLayoutInfo2.top;
        boolean animated;
        if (!postLayoutInfo.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is first laid out at its new position with its size unchanged, then
            // animated from the old offsets; removed holders always go to pendingRemovals instead.
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            animated = animator.animateMove(postLayoutInfo, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.resetAnimation(postLayoutInfo);
            animator.pendingRemovals.add(postLayoutInfo);
            animated = true;
        }
        if (animated) {
            RecyclerViewFields.postAnimationRunner(recyclerView);
        }
    }

    public void removeAll(String str) {
        ArrayList arrayList = (ArrayList) this.delegate;
        int i = 0;

        // After a name and its value are removed, i steps back by 2, so the pair that shifted into
        // slot i is checked too. Example: [a, 1, A, 2, b, 3] with "a" leaves [b, 3].
        while (i < arrayList.size()) {
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i = i - 2;
            }

            i = i + 2;
        }
    }

    @Override
    public View getViewAt(int i) {
        return ((ItemLayout) delegate).getChildAt(i);
    }

    public void sendResults(Object o) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.delegate;
        // Each parcel is rewound to position 0, read as a MediaItem and then recycled, so callers
        // must not use those parcels afterwards; a single Parcel is handled the same way, and any
        // other value sends null.
        if (o instanceof List) {
            List list2 = (List) o;
            ArrayList arrayList = new ArrayList(list2.size());
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Parcel parcel = (Parcel) it.next();
                parcel.setDataPosition(0);
                arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result.sendResult(arrayList);
            return;
        }
        if (o instanceof Parcel) {
            Parcel parcel2 = (Parcel) o;
            parcel2.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
            return;
        }
        result.sendResult(null);
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.delegate).unlock();
    }

    @Override
    public int getRightWithMargin(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Mirror of getLeftWithMargin: right edge plus decoration inset plus right margin, for
        // example 200 + 8 + 4 = 212.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public void handleResponse(Call call, Response response) {
        InspectorNetworkRequestListener requestListener = (InspectorNetworkRequestListener) this.delegate;
        HeaderList headers = response.headers;
        HashMap<String, String> hashMap = new HashMap<>();
        // The case-insensitive TreeSet keeps the first spelling seen of each name. Names that
        // differ only in case become one map key, and its value comes from headers.get.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        TreeSet treeSet = new TreeSet(comparator);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headers.name(i));
        }

        Set set = Collections.unmodifiableSet(treeSet);

        for (Object o : set) {
            hashMap.put((String) o, headers.get((String) o));
        }

        // Headers are reported before any body data, and onCompletion only after the whole body
        // has been read.
        requestListener.onHeaders(response.code, hashMap);
        ResponseBody body = response.body;
        try {
            try {
                if (body != null) {
                    InputStream stream = body.byteStream();
                    // The body is read in 8192-byte chunks, and each chunk goes to onData as its
                    // own UTF-8 string.
                    byte[] buffer = new byte[8192];
                    try {
                        int bytesRead;
                        while ((bytesRead = stream.read(buffer)) != -1) {
                            requestListener.onData(new String(buffer, 0, bytesRead, CharsetHolder.UTF_8));
                        }
                    } catch (Throwable t) {
                        // On failure the stream is closed with the original throwable passed
                        // along, and that throwable is rethrown.
                        LangUtil.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                }
                requestListener.onCompletion();
            } catch (Throwable t) {
                LangUtil.closeFinally(body, t);
                throw t;
            }
            LangUtil.closeFinally(body, null);
        } catch (IOException e) {
            // IOExceptions from reading or closing land here and go to onError; other throwables
            // propagate.
            requestListener.onError(e.getMessage());
        }
    }
}
