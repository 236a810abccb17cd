/*
 * Feeds a media session from a ReaderAudioSession. c1 rebuilds a full state snapshot from the
 * session, its current clip and the book, and the other overrides turn incoming commands into
 * calls on the session or its player. The snapshot lists the current entry, with optional entries
 * before and after it, and attaches two ProgressSupplier objects for positions. Player state is
 * read each time c1 runs, so fresh values appear only when c1 is called again.
 */
package app.media;

import android.net.Uri;
import android.os.Looper;
import android.util.SparseBooleanArray;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.JsonUtils;
import app.ui.y1_2;

import p1.f1_2;
import p1.m1_2;
import p1.n1_2;
import p1.o1_2;

public final class MediaSessionCallback extends o1_2 {
    public final ReaderAudioSession session;

    public MediaSessionCallback(ReaderAudioSession session) {
        super(Looper.getMainLooper());
        this.session = session;
    }

    @Override
    public final n1_2 c1() {
        ReaderAudioSession session = this.session;
        PlaybackController host = session.host;
        Clip clip = session.currentItem();
        xo.k data;
        if (clip != null) {
            data = clip.data;
        } else {
            data = null;
        }
        p1.k0_2 metadataBuilder = new p1.k0_2();
        // Lyrics on with a clip uses the clip's "text". Lyrics off with a clip uses the clip's own
        // "title". Without a clip, both cases use the book's "title".
        String title;
        if (session.getLyricsEnabled()) {
            if (data != null) {
                title = JsonUtils.getJsonString(data, "text", "");
            } else {
                data = xo.k.wrap(session.getBook());
                title = JsonUtils.getJsonString(data, "title", "");
            }
        } else {
            if (data == null) {
                data = xo.k.wrap(session.getBook());
            }
            title = JsonUtils.getJsonString(data, "title", "");
        }
        metadataBuilder.a = title;
        // Both further metadata fields carry the book title, whatever the current clip is.
        metadataBuilder.b = JsonUtils.getJsonString(xo.k.wrap(session.getBook()), "title", "");
        metadataBuilder.c = JsonUtils.getJsonString(xo.k.wrap(session.getBook()), "title", "");
        int playbackState = 2;
        metadataBuilder.G = 2;
        // The cover becomes a Uri only when it passes the go.l.i0 check; otherwise the metadata
        // carries no image.
        String cover = JsonUtils.getJsonString(xo.k.wrap(session.getBook()), "cover", "");
        if (go.l.i0(cover)) {
            cover = null;
        }
        if (cover != null) {
            metadataBuilder.m = Uri.parse(cover);
        }
        p1.l0_2 metadata = new p1.l0_2(metadataBuilder);
        p1.x_2 clippingBuilder = new p1.x_2();
        je.g0 emptyImmutableList = je.j0_2.y;
        y1_2 emptyRegularList = y1_2.E;
        List emptyList = Collections.EMPTY_LIST;
        y1_2 emptyRegularList2 = y1_2.E;
        p1.b0_2 liveBuilder = new p1.b0_2();
        p1.e0_2 requestMetadata = p1.e0_2.d;
        String itemId = JsonUtils.getJsonString(xo.k.wrap(session.getBook()), "id", "");
        Clip sectionClip = session.currentItem();
        xo.k sectionData;
        long section;
        if (sectionClip != null && (sectionData = sectionClip.data) != null) {
            section = JsonUtils.getJsonLong(sectionData, "section", 0L);
        } else {
            section = 0L;
        }
        // Joins the book id and the clip's section: book "b7" at section 3 gives "reader:b7:3".
        // With no clip the section is 0.
        String mediaId = "reader:" + itemId + ":" + section;
        mediaId.getClass();
        Object emptyItem = p1.i0_2.g;
        p1.z_2 clipping = new p1.z_2(clippingBuilder);
        p1.c0_2 live = new p1.c0_2(liveBuilder);
        p1.i0_2 mediaItem = new p1.i0_2(mediaId, clipping, null, live, metadata, requestMetadata);
        // Stays in the buffering state while the next clip is awaited.
        if ((host.player.f() != 4 || session.finished || !session.playing)
                && (host.player.f() != 1 || !session.sessionActive)) {
            // Reached unless the player reports 4 while the session is playing and not finished,
            // or reports 1 while the session is active; those two cases keep state 2. For example,
            // f() == 4 with playing true and finished false keeps 2.
            playbackState = host.player.f();
        }
        ArrayList items = new ArrayList<>();
        // Neighbour entries reuse the current item and metadata. Their id is prefixed with
        // "before:" or "after:", the title is replaced with previousTitle or nextTitle, and each
        // is given 0 through the builder's a call.
        if (session.getCanPrevious()) {
            String beforeId = oe.b1_2.y("before:", mediaId);
            p1.e1_2 beforeBuilder = new p1.e1_2(beforeId);
            p1.w_2 itemBuilder = mediaItem.a();
            String beforeMediaId = "before:" + mediaId;
            beforeMediaId.getClass();
            itemBuilder.a = beforeMediaId;
            p1.k0_2 beforeMetadata = metadata.a();
            beforeMetadata.a = session.previousTitle;
            itemBuilder.k = new p1.l0_2(beforeMetadata);
            beforeBuilder.c = itemBuilder.a();
            beforeBuilder.a(0L);
            items.add(new f1_2(beforeBuilder));
        }
        // Index of the current entry: 0 without a previous entry, 1 with one.
        int currentIndex = items.size();
        p1.e1_2 currentBuilder = new p1.e1_2(mediaId);
        currentBuilder.c = mediaItem;
        currentBuilder.d = metadata;
        currentBuilder.i = true;
        long durationMs = session.durationMs;
        long offsetMs = session.lyricsOffsetMs;
        Clip currentClip = session.currentItem();
        // Length is the larger of the session duration and the clip's end within the section,
        // times 1000. For example, durationMs 6000, offset 5000 and clip duration 3000 give
        // max(6000, 8000) * 1000 = 8000000. A missing clip counts as duration 0.
        currentBuilder.a(Math.max(durationMs, offsetMs + (currentClip != null ? currentClip.duration : 0L)) * 1000);
        items.add(new f1_2(currentBuilder));
        if (session.getCanNext()) {
            String afterId = oe.b1_2.y("after:", mediaId);
            p1.e1_2 afterBuilder = new p1.e1_2(afterId);
            p1.w_2 itemBuilder = mediaItem.a();
            String afterMediaId = "after:" + mediaId;
            afterMediaId.getClass();
            itemBuilder.a = afterMediaId;
            p1.k0_2 afterMetadata = metadata.a();
            afterMetadata.a = session.nextTitle;
            itemBuilder.k = new p1.l0_2(afterMetadata);
            afterBuilder.c = itemBuilder.a();
            afterBuilder.a(0L);
            items.add(new f1_2(afterBuilder));
        }
        m1_2 stateBuilder = new m1_2();
        SparseBooleanArray commands = new SparseBooleanArray();
        // Each listed command number is marked true; numbers not in this list stay absent from the
        // flags.
        for (int command : new int[]{1, 2, 3, 16, 17, 18, 5, 11, 12, 13, 9, 8, 7, 6}) {
            s1.e_2.g(!false);
            commands.append(command, true);
        }
        Object emptyCommands = p1.u0_2.b;
        s1.e_2.g(!false);
        p1.p_2 commandFlags = new p1.p_2(commands);
        stateBuilder.a = new p1.u0_2(commandFlags);
        stateBuilder.b(items);
        stateBuilder.y = currentIndex;
        // The type 0 supplier reads player.I0 and the type 1 supplier reads player.b0, both
        // shifted by the lyrics offset.
        ProgressSupplier contentPosition = new ProgressSupplier(session, 0);
        stateBuilder.B = null;
        stateBuilder.C = contentPosition;
        stateBuilder.E = new ProgressSupplier(session, 1);
        // The play flag comes from session.playing, which PlayerListener.o sets from the player
        // callback, rather than from the player itself.
        stateBuilder.b = session.playing;
        stateBuilder.c = 1;
        stateBuilder.d = playbackState;
        stateBuilder.j = host.player.i();
        stateBuilder.g = 15000L;
        stateBuilder.h = 15000L;
        z1.u_2 player = host.player;
        player.x1();
        stateBuilder.l = player.Y;
        return new n1_2(stateBuilder);
    }

    @Override
    public final ListenableFuture d1() {
        session.host.player.a();
        return oe.q0_2.y;
    }

    @Override
    public final void e1(int command, long positionMs) {
        ReaderAudioSession session = this.session;
        // Commands 6 and 7 send "previous", 8 and 9 send "next", 11 sends "back" and 12 sends
        // "forward", all with position 0. Any other number is sent as "seek" with positionMs.
        switch (command) {
            case 6:
            case 7:
                session.handleControl(0L, "previous");
                break;
            case 8:
            case 9:
                session.handleControl(0L, "next");
                break;
            case 11:
                session.handleControl(0L, "back");
                break;
            case 12:
                session.handleControl(0L, "forward");
                break;
            default:
                session.handleControl(positionMs, "seek");
                break;
        }
        oe.q0_2 done = oe.q0_2.y;
    }

    @Override
    public final void f1(boolean playWhenReady) {
        session.setPlayWhenReady(playWhenReady);
        oe.q0_2 done = oe.q0_2.y;
    }

    @Override
    public final void g1(p1.s0_2 parameters) {
        ReaderAudioSession session = this.session;
        session.host.player.g(parameters);
        session.notifyTimelineChanged();
        oe.q0_2 done = oe.q0_2.y;
    }

    @Override
    public final void i1() {
        // Closing is handed entirely to the session's "close" control with position 0.
        session.handleControl(0L, "close");
        oe.q0_2 done = oe.q0_2.y;
    }
}
