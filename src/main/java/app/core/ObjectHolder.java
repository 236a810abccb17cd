/*
 * Holds two untyped slots, value and extra, whose contents depend on which constructor built the
 * instance, and tags each instance with a kind code. Each method casts the slots to the types that
 * one particular constructor stores, so a method fits only instances built with that layout. The
 * roles include a counting cache wrapper, an operator table for expression evaluation, a scan for
 * seek points in peeked stream bytes, atomically filled entry slots, a saved-state registry, a
 * bitmap pool, media-session controller calls, a file lock, an int index array with track
 * positions, image and HTTP callbacks that settle a pending result, and a Wi-Fi lock toggle.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.animation.Animation;

import androidx.work.impl.WorkDatabase_Impl;

import async.Deferred;

import bridge.Promise;

import bundles.BundleUtils;

import cache.Cache;
import cache.CacheFactory;
import cache.CacheTracker;

import cachekeys.Key;

import checks.Intrinsics;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.ff;
import com.google.android.gms.internal.measurement.hf_2;
import com.google.android.gms.internal.measurement.jf;
import com.google.android.gms.internal.measurement.kf_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.internal.measurement.xf_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.y8;

import connection.RealCall;

import counting.Counter;

import datasource.DataSource;
import datasource.DrmInitData;
import datasource.DrmSessionProvider;
import datasource.SessionWrapper;

import datetime.Instant;
import datetime.InstantParser;
import datetime.ParseException;
import datetime.ParseUtil;

import dbutil.FeatureFlags;

import dialogs.DialogBuilder;

import digest.DigestHolder;

import app.dispatch.ActionDispatcher;

import errors.LoadFailure;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.SeekResult;

import fetch.ResultHolder;
import fetch.Tags;

import flows.FlowSource;
import app.ui.PlaybackFlows;
import app.ui.TypeDispatcher;

import hex.Hex;

import holders.NativeModuleHolder;

import http.Call;
import http.Callback;
import http.Lifecycle;
import http.PrefetchItem;

import images.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import keys.DigestSource;

import locks.RegistryLock;

import logging.LogUtil;

import lru.SizedCache;

import media.ByteConstants;
import media.CacheKeyRef;
import media.Logs;
import media.ParsableBytes;

import mediasession.AudioAttributesHolder;
import mediasession.ControllerHandle;
import mediasession.MediaDescription;
import mediasession.MediaSessionImpl;
import mediasession.MediaSessionImplApi29;
import mediasession.PlaybackInfo;
import mediasession.PlaybackInfoBuilder;
import mediasession.PlaybackStateHolder;
import mediasession.SessionToken;
import mediasession.TransportControls;
import mediasession.TransportControlsApi29;

import moduleproviders.ModuleProvider;

import modules.ModuleRegistry;

import network.TypeWrapper;

import pool.PoolNode;

import pools.FactoryPools;

import providers.ListenerProvider;

import ps.StartCodes;

import app.util.AbstractOperation;

import recreate.RecreateHelper;

import references.Value;

import results.ResultKt;

import data.SqlStatement;

import savedstate.StateRegistry;

import state.SavedStateProvider;

import strings.SqlBuilder;

import support.TimestampUtil;
import app.updates.upload.UploadTaskHolder;

import tracks.TrackReference;

public final class ObjectHolder implements Consumer, Cache, InstantParser, Extractor, DrmInitData, Callback {
	/**
	 * Tag set by the constructor. Only createRenderer reads it: 25 wraps a data source, and any
	 * other value wraps a call.
	 */
	public final int kind;
	/**
	 * Main slot. Its type depends on the constructor, for example the operator map for kind 5, the
	 * int index array for the gap methods, or a MediaSessionImpl for kind 27.
	 */
	public Object value;
	/**
	 * Secondary slot holding the collaborator or lazily created resource paired with value, such
	 * as the fallback operator group, a CacheTracker, a FileChannel or a WifiLock.
	 */
	public Object extra;

	public ObjectHolder(int i, Object obj) {
		this.kind = i;
		this.value = obj;
	}

	public ObjectHolder(int i, Object obj, Object obj2) {
		this.kind = i;
		this.value = obj;
		this.extra = obj2;
	}

	/**
	 * Leaves value and extra null. ensureCapacity allocates the int array on first use from that
	 * state, and insertGap and removeGap do nothing until it exists.
	 */
	public ObjectHolder(int i, boolean b) {
		this.kind = i;
	}

	public ObjectHolder(DialogBuilder dialogBuilder, AlertDialog create) {
		this.kind = 15;
		this.extra = dialogBuilder;
		this.value = create;
	}

	/**
	 * Kind 6 holds one slot per index used by the getOrCreate methods, each filled at most once.
	 * Indices must be below i, or the AtomicReferenceArray throws IndexOutOfBoundsException.
	 */
	public ObjectHolder(m7_2 entryFactory, int i) {
		this.kind = 6;
		this.extra = entryFactory;
		this.value = new AtomicReferenceArray(i);
	}

	/**
	 * Builds ready-made layouts for kinds 5, 19 and 21. Every other kind gets a SizedCache created
	 * with 1000 and a thread-safe factory pool created with 10.
	 */
	public ObjectHolder(int i) {
		this.kind = i;
		switch (i) {
			// Kind 5: value maps each operator key to its group, and extra is group 6, which
			// resolveExpression uses for any key missing from the map. Groups are registered in
			// sequence, so an operator listed in two groups would end up mapped to the later one.
			case 5:
				this.value = new HashMap();
				this.extra = new c7_2(6);
				c7_2 operatorGroup = new c7_2(0);
				operatorGroup.a.add(f7_2.BITWISE_AND);
				operatorGroup.a.add(f7_2.BITWISE_LEFT_SHIFT);
				operatorGroup.a.add(f7_2.BITWISE_NOT);
				operatorGroup.a.add(f7_2.BITWISE_OR);
				operatorGroup.a.add(f7_2.BITWISE_RIGHT_SHIFT);
				operatorGroup.a.add(f7_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
				operatorGroup.a.add(f7_2.BITWISE_XOR);
				registerOperators(operatorGroup);
				c7_2 operatorGroup2 = new c7_2(1);
				operatorGroup2.a.add(f7_2.EQUALS);
				operatorGroup2.a.add(f7_2.GREATER_THAN);
				operatorGroup2.a.add(f7_2.GREATER_THAN_EQUALS);
				operatorGroup2.a.add(f7_2.IDENTITY_EQUALS);
				operatorGroup2.a.add(f7_2.IDENTITY_NOT_EQUALS);
				operatorGroup2.a.add(f7_2.LESS_THAN);
				operatorGroup2.a.add(f7_2.LESS_THAN_EQUALS);
				operatorGroup2.a.add(f7_2.NOT_EQUALS);
				registerOperators(operatorGroup2);
				c7_2 operatorGroup3 = new c7_2(2);
				operatorGroup3.a.add(f7_2.APPLY);
				operatorGroup3.a.add(f7_2.BLOCK);
				operatorGroup3.a.add(f7_2.BREAK);
				operatorGroup3.a.add(f7_2.CASE);
				operatorGroup3.a.add(f7_2.DEFAULT);
				operatorGroup3.a.add(f7_2.CONTINUE);
				operatorGroup3.a.add(f7_2.DEFINE_FUNCTION);
				operatorGroup3.a.add(f7_2.FN);
				operatorGroup3.a.add(f7_2.IF);
				operatorGroup3.a.add(f7_2.QUOTE);
				operatorGroup3.a.add(f7_2.RETURN);
				operatorGroup3.a.add(f7_2.SWITCH);
				operatorGroup3.a.add(f7_2.TERNARY);
				registerOperators(operatorGroup3);
				c7_2 operatorGroup4 = new c7_2(3);
				operatorGroup4.a.add(f7_2.AND);
				operatorGroup4.a.add(f7_2.NOT);
				operatorGroup4.a.add(f7_2.OR);
				registerOperators(operatorGroup4);
				c7_2 operatorGroup5 = new c7_2(4);
				operatorGroup5.a.add(f7_2.FOR_IN);
				operatorGroup5.a.add(f7_2.FOR_IN_CONST);
				operatorGroup5.a.add(f7_2.FOR_IN_LET);
				operatorGroup5.a.add(f7_2.FOR_LET);
				operatorGroup5.a.add(f7_2.FOR_OF);
				operatorGroup5.a.add(f7_2.FOR_OF_CONST);
				operatorGroup5.a.add(f7_2.FOR_OF_LET);
				operatorGroup5.a.add(f7_2.WHILE);
				registerOperators(operatorGroup5);
				c7_2 operatorGroup6 = new c7_2(5);
				operatorGroup6.a.add(f7_2.ADD);
				operatorGroup6.a.add(f7_2.DIVIDE);
				operatorGroup6.a.add(f7_2.MODULUS);
				operatorGroup6.a.add(f7_2.MULTIPLY);
				operatorGroup6.a.add(f7_2.NEGATE);
				operatorGroup6.a.add(f7_2.POST_DECREMENT);
				operatorGroup6.a.add(f7_2.POST_INCREMENT);
				operatorGroup6.a.add(f7_2.PRE_DECREMENT);
				operatorGroup6.a.add(f7_2.PRE_INCREMENT);
				operatorGroup6.a.add(f7_2.SUBTRACT);
				registerOperators(operatorGroup6);
				c7_2 operatorGroup7 = new c7_2(7);
				operatorGroup7.a.add(f7_2.ASSIGN);
				operatorGroup7.a.add(f7_2.CONST);
				operatorGroup7.a.add(f7_2.CREATE_ARRAY);
				operatorGroup7.a.add(f7_2.CREATE_OBJECT);
				operatorGroup7.a.add(f7_2.EXPRESSION_LIST);
				operatorGroup7.a.add(f7_2.GET);
				operatorGroup7.a.add(f7_2.GET_INDEX);
				operatorGroup7.a.add(f7_2.GET_PROPERTY);
				operatorGroup7.a.add(f7_2.NULL);
				operatorGroup7.a.add(f7_2.SET_PROPERTY);
				operatorGroup7.a.add(f7_2.TYPEOF);
				operatorGroup7.a.add(f7_2.UNDEFINED);
				operatorGroup7.a.add(f7_2.VAR);
				registerOperators(operatorGroup7);
				return;
			case 19:
				this.value = new AtomicReference();
				this.extra = new Counter(0);
				return;
			// Kind 21: value tracks which bitmaps are currently pooled, and extra is the
			// size-bucket structure that getPooledBitmap and pollPooledBitmap take bitmaps from.
			case 21:
				this.value = new HashSet();
				this.extra = new TypedHolder(27);
				return;
			default:
				this.value = new SizedCache(1000L);
				this.extra = FactoryPools.threadSafe(10, new CacheFactory(15));
				return;
		}
	}

	/**
	 * Kind 23 stores the flow passed through PlaybackFlows.asReadOnly rather than the source
	 * itself, keeping the int array alongside it.
	 */
	public ObjectHolder(FlowSource flowSource, int[] iArr) {
		this.kind = 23;
		this.value = PlaybackFlows.asReadOnly(flowSource);
		this.extra = iArr;
	}

	/**
	 * Kind 24 is the seek-point scanner. value adjusts raw timestamps, and extra is the reusable
	 * byte buffer that findSeekPoint refills and clearBuffer resets.
	 */
	public ObjectHolder(CacheKeyRef cacheKeyRef) {
		this.kind = 24;
		this.value = cacheKeyRef;
		this.extra = new ParsableBytes();
	}

	/**
	 * Kind 26 puts the call in extra and a new dispatcher in value, the layout the default branch
	 * of createRenderer reads.
	 */
	public ObjectHolder(Call call) {
		this.kind = 26;
		this.extra = call;
		this.value = new TypeDispatcher(25);
	}

	/**
	 * Kind 9: value is the lock path, the given name with .lck appended, so "db" becomes "db.lck".
	 * extra stays null until lockFile opens a channel.
	 */
	public ObjectHolder(String str) {
		this.kind = 9;
		this.value = str.concat(".lck");
	}

	/**
	 * Kind 13 backs toInstant. str is the error message and str2 the text being parsed. Only the
	 * message is null-checked.
	 */
	public ObjectHolder(String str, String str2) {
		this.kind = 13;
		Intrinsics.checkNotNullParameter("error", str);
		this.value = str;
		this.extra = str2;
	}

	/**
	 * Kind 22 starts in BEFORE_CREATE, so onHostLifecycleChanged only resets the state until extra
	 * is moved to a later state.
	 */
	public ObjectHolder(com.facebook.react.uimanager.g_2 lifecycleListener) {
		this.kind = 22;
		this.value = lifecycleListener;
		this.extra = LifecycleState.BEFORE_CREATE;
	}

	public ObjectHolder(CacheFactory cacheFactory) {
		this.kind = 18;
		this.value = new HashMap();
		this.extra = cacheFactory;
	}

	/**
	 * Kind 20 starts the count at one, so a single releaseReference call runs the task unless the
	 * count in value is raised first.
	 */
	public ObjectHolder(org.chromium.net.impl.s requestTask) {
		this.kind = 20;
		this.value = new AtomicInteger(1);
		this.extra = requestTask;
	}

	/**
	 * Kind 0: getDependentWorkIds queries the database held in value.
	 */
	public ObjectHolder(WorkDatabase_Impl workDatabase_Impl) {
		this.kind = 0;
		this.value = workDatabase_Impl;
		this.extra = new DownloadState(workDatabase_Impl, false, 0);
	}

	/**
	 * Both kind-10 constructors fill exactly one slot. An Animator is wrapped in a new AnimatorSet
	 * held in extra, while an Animation goes into value.
	 */
	public ObjectHolder(Animator animator) {
		this.kind = 10;
		this.value = null;
		AnimatorSet animatorSet = new AnimatorSet();
		this.extra = animatorSet;
		animatorSet.play(animator);
	}

	public ObjectHolder(Animation animation) {
		this.kind = 10;
		this.value = animation;
		this.extra = null;
	}

	/**
	 * Kind 27 picks the API 29 session implementation on Android 10 and later. The set in extra is
	 * wrapped by Collections.synchronizedSet, so each single add or remove is synchronized.
	 */
	public ObjectHolder(Context context, SessionToken sessionToken) {
		this.kind = 27;
		this.extra = Collections.synchronizedSet(new HashSet());
		if (Build.VERSION.SDK_INT >= 29) {
			this.value = new MediaSessionImplApi29(context, sessionToken);
		} else {
			this.value = new MediaSessionImpl(context, sessionToken);
		}
	}

	/**
	 * A pooled bitmap may be handed out only if it is present, not recycled and mutable. The last
	 * two refusals log a warning under the BitmapPoolBackend tag.
	 */
	public static boolean isReusableBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		if (bitmap.isRecycled()) {
			LogUtil.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
			return false;
		}
		if (!bitmap.isMutable()) {
			LogUtil.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
			return false;
		}
		return true;
	}

	/**
	 * Peeks up to 20000 bytes from the current position without consuming them and walks the packs
	 * in that window, comparing each adjusted timestamp with the target j. For example, with j =
	 * 500000, a pack at 450000 falls within 100000 of the target and is returned at once. A first
	 * pack at 700000 is returned with its own timestamp. Otherwise the last pack below the target
	 * is remembered.
	 */
	@Override // extractor.Extractor
	public SeekResult findSeekPoint(ExtractorInput extractorInput, long j) {
		long position = extractorInput.getPosition();
		int min = (int) Math.min(20000L, extractorInput.getLength() - position);
		ParsableBytes parsableBytes = (ParsableBytes) this.extra;
		parsableBytes.reset(min);
		extractorInput.peekFully(parsableBytes.data, 0, min);
		int i = -1;
		int i2 = -1;
		// j2 holds the last adjusted timestamp below the target and i2 the buffer offset where it
		// was read. The unset sentinel means no such pack has been seen yet.
		long j2 = -9223372036854775807L;
		while (parsableBytes.bytesLeft() >= 4) {
			byte[] bArr = parsableBytes.data;
			// Slides forward one byte at a time until the four bytes at the position read as 442,
			// the code that starts each pack this loop processes.
			if (StartCodes.peekInt(parsableBytes.position, bArr) != 442) {
				parsableBytes.skip(1);
				continue;
			}
			parsableBytes.skip(4);
			// The sentinel result means no timestamp was read. The pack is still skipped below, so
			// scanning continues.
			long scrTimestamp = TimestampUtil.readScrTimestamp(parsableBytes);
			if (scrTimestamp != -9223372036854775807L) {
				long adjusted = ((CacheKeyRef) this.value).adjustTimestamp(scrTimestamp);
				if (adjusted > j) {
					// When even the first timed pack is past the target, returns its timestamp
					// with type -1 and the window start. Otherwise returns type 0 at the offset
					// stored for the previous pack.
					if (j2 == -9223372036854775807L) {
						return new SeekResult(adjusted, -1, position);
					}
					return new SeekResult(-9223372036854775807L, 0, position + i2);
				}
				// A pack less than 100000 units below the target counts as close enough and is
				// returned with type 0 at the current offset.
				if (adjusted + 100000L > j) {
					return new SeekResult(-9223372036854775807L, 0, position + parsableBytes.position);
				}
				i2 = parsableBytes.position;
				j2 = adjusted;
			}
			// i3 is the end of the peeked window. Any truncated header or packet moves the
			// position there, which ends the outer loop.
			int i3 = parsableBytes.limit;
			// Skips the rest of the pack: header, stuffing, optional system header and the following packets.
			skipPack: {
				if (parsableBytes.bytesLeft() < 10) {
					parsableBytes.setPosition(i3);
				} else {
					parsableBytes.skip(9);
					int stuffingLength = parsableBytes.readUnsignedByte() & 7;
					if (parsableBytes.bytesLeft() < stuffingLength) {
						parsableBytes.setPosition(i3);
					} else {
						parsableBytes.skip(stuffingLength);
						if (parsableBytes.bytesLeft() >= 4) {
							byte[] bArr2 = parsableBytes.data;
							if (StartCodes.peekInt(parsableBytes.position, bArr2) == 443) {
								parsableBytes.skip(4);
								int headerLength = parsableBytes.readUnsignedShort();
								if (parsableBytes.bytesLeft() < headerLength) {
									parsableBytes.setPosition(i3);
									break skipPack;
								}
								parsableBytes.skip(headerLength);
							}
							while (parsableBytes.bytesLeft() >= 4) {
								byte[] bArr3 = parsableBytes.data;
								int startCode = StartCodes.peekInt(parsableBytes.position, bArr3);
								// Stops at the next pack code, at 441, or at four bytes whose top
								// three do not read as 00 00 01, leaving those bytes to the outer
								// loop.
								if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
									break;
								}
								parsableBytes.skip(4);
								if (parsableBytes.bytesLeft() < 2) {
									parsableBytes.setPosition(i3);
									break;
								}
								int packetLength = parsableBytes.readUnsignedShort();
								// Jumps over the packet body, clamped to the window end so that a
								// length running past the peeked bytes cannot overshoot.
								parsableBytes.setPosition(Math.min(parsableBytes.limit, parsableBytes.position + packetLength));
							}
						} else {
							parsableBytes.setPosition(i3);
						}
					}
				}
			}
			// i records where the last fully handled pack ended. The fallback result uses it as
			// its offset.
			i = parsableBytes.position;
		}
		// Without an early return, the last pack below the target is reported with type -2 at the
		// end offset. If no pack had a usable timestamp, there is no seek point.
		return j2 != -9223372036854775807L ? new SeekResult(j2, -2, position + i) : SeekResult.NO_SEEK_POINT;
	}

	@Override // cache.Cache
	public boolean onCheckWrite(ActionDispatcher actionDispatcher) {
		// The read and write checks go straight to the wrapped cache in value. The tracker in
		// extra only observes puts, hits and misses.
		return ((Cache) this.value).onCheckWrite(actionDispatcher);
	}

	@Override // cache.Cache
	public int onCheckRead(Key key) {
		return ((Cache) this.value).onCheckRead(key);
	}

	@Override // cache.Cache
	public Value onStoreEntry(Object obj, Value value) {
		((CacheTracker) this.extra).onCachePut(obj);
		return ((Cache) this.value).onStoreEntry(obj, value);
	}

	@Override // cache.Cache
	public Value get(Object obj) {
		CacheTracker cacheTracker = (CacheTracker) this.extra;
		Value value = ((Cache) this.value).get(obj);
		// A null from the wrapped cache counts as a miss, and any other result as a hit.
		if (value == null) {
			cacheTracker.onCacheMiss(obj);
		} else {
			cacheTracker.onCacheHit(obj);
		}
		return value;
	}

	/**
	 * Marks every index slot empty with -1 and drops the track list in extra. The array itself is
	 * kept, so its capacity survives.
	 */
	public void clearIndices() {
		int[] iArr = (int[]) this.value;
		if (iArr != null) {
			Arrays.fill(iArr, -1);
		}
		this.extra = null;
	}

	@Override // datasource.DrmInitData
	public DataSource createRenderer() {
		// Kind 25 wraps a fresh data source from the provider together with the dispatcher in
		// extra. Every other kind builds a TypeWrapper from the call in extra and the dispatcher
		// in value, which only the kind-26 layout supplies.
		switch (this.kind) {
			case 25:
				return new SessionWrapper(((DrmSessionProvider) this.value).createDataSource(), (ActionDispatcher) this.extra);
			default:
				return new TypeWrapper((Call) this.extra, (TypeDispatcher) this.value);
		}
	}

	/**
	 * Makes index i valid in the int array in value, with new slots set to -1. The first
	 * allocation has length max(i, 10) + 1, so i = 4 gives 11. Later growth doubles the length
	 * until it exceeds i: with length 11 and i = 30 it goes 11, 22, 44.
	 */
	public void ensureCapacity(int i) {
		int[] iArr = (int[]) this.value;
		if (iArr == null) {
			int max = Math.max(i, 10) + 1;
			int[] iArr2 = new int[max];
			this.value = iArr2;
			Arrays.fill(iArr2, -1);
			return;
		}
		if (i >= iArr.length) {
			int length = iArr.length;
			while (length <= i) {
				length *= 2;
			}
			int[] iArr3 = new int[length];
			// Existing entries keep their indices, and only the newly added tail is filled with
			// -1.
			System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
			this.value = iArr3;
			Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
		}
	}

	/**
	 * Registers androidx.lifecycle.j_2 for automatic recreation. It must run while the registry
	 * can still save, and the RecreateHelper in extra is created once and then reused.
	 */
	public void ensureRecreatable() {
		StateRegistry stateRegistry = (StateRegistry) this.value;
		if (!stateRegistry.canSave) {
			throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
		}
		RecreateHelper recreateHelper = (RecreateHelper) this.extra;
		if (recreateHelper == null) {
			recreateHelper = new RecreateHelper(this);
		}
		this.extra = recreateHelper;
		try {
			// The no-argument constructor is looked up only to prove it exists. If it is missing,
			// the lookup fails and is rethrown as IllegalArgumentException.
			androidx.lifecycle.j_2.class.getDeclaredConstructor(new Class[0]);
			RecreateHelper recreateHelper2 = (RecreateHelper) this.extra;
			if (recreateHelper2 != null) {
				recreateHelper2.classNames.add(androidx.lifecycle.j_2.class.getName());
			}
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("Class " + androidx.lifecycle.j_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
		}
	}

	/**
	 * Fills slot i lazily without a lock. Racing threads may each build an entry, but
	 * compareAndSet admits only the first, and the others return the winner's entry. Once set, a
	 * slot keeps the same entry.
	 */
	public kf_2 getOrCreateEntry(String str, int i, boolean z) {
		AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.value;
		kf_2 featureEntry = (kf_2) atomicReferenceArray.get(i);
		if (featureEntry != null) {
			return featureEntry;
		}
		// Under contention the factory can run more than once for the same slot. Entries that lose
		// the race are discarded.
		ff entry = ((m7_2) this.extra).a(str, z);
		while (!atomicReferenceArray.compareAndSet(i, null, entry)) {
			kf_2 featureEntry2 = (kf_2) atomicReferenceArray.get(i);
			if (featureEntry2 != null) {
				return featureEntry2;
			}
		}
		return entry;
	}

	/**
	 * Same lazy slot pattern as getOrCreateEntry, but builds a long-valued entry from the default
	 * j and the factory's y field.
	 */
	public kf_2 getOrCreateLongEntry(int i, long j, String str) {
		AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.value;
		kf_2 featureEntry = (kf_2) atomicReferenceArray.get(i);
		if (featureEntry != null) {
			return featureEntry;
		}
		m7_2 entryFactory = (m7_2) this.extra;
		hf_2 longEntry = new hf_2(str, (xf_2) entryFactory.y, j);
		while (!atomicReferenceArray.compareAndSet(i, null, longEntry)) {
			kf_2 featureEntry2 = (kf_2) atomicReferenceArray.get(i);
			if (featureEntry2 != null) {
				return featureEntry2;
			}
		}
		return longEntry;
	}

	/**
	 * Same lazy slot pattern, building a string-valued entry with default str2.
	 */
	public kf_2 getOrCreateStringEntry(String str, int i, String str2) {
		AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.value;
		kf_2 featureEntry = (kf_2) atomicReferenceArray.get(i);
		if (featureEntry != null) {
			return featureEntry;
		}
		m7_2 entryFactory = (m7_2) this.extra;
		jf stringEntry = new jf(str, (xf_2) entryFactory.y, str2);
		while (!atomicReferenceArray.compareAndSet(i, null, stringEntry)) {
			kf_2 featureEntry2 = (kf_2) atomicReferenceArray.get(i);
			if (featureEntry2 != null) {
				return featureEntry2;
			}
		}
		return stringEntry;
	}

	/**
	 * Hands out the restored bundle for key str only once. The key is removed after reading, and
	 * when the last key goes the whole restored state is dropped, so a repeat call returns null.
	 * Calling before the registry reaches the created state throws.
	 */
	public Bundle consumeRestoredState(String str) {
		StateRegistry stateRegistry = (StateRegistry) this.value;
		if (stateRegistry.isCreated) {
			Bundle bundle = (Bundle) stateRegistry.restoredState;
			if (bundle == null) {
				return null;
			}
			Bundle bundle2 = bundle.containsKey(str) ? BundleUtils.getBundle(str, bundle) : null;
			bundle.remove(str);
			if (bundle.isEmpty()) {
				stateRegistry.restoredState = null;
			}
			return bundle2;
		}
		throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
	}

	/**
	 * Returns the ids of work specs whose prerequisite is str, one per dependency row. An id with
	 * no dependents gives an empty list.
	 */
	public ArrayList getDependentWorkIds(String str) {
		ArrayList arrayList;
		TreeMap treeMap = SqlStatement.POOL;
		SqlStatement obtainMessage = AbstractOperation.acquireStatement(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
		obtainMessage.bindString(1, str);
		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.value;
		workDatabase_Impl.assertNotSuspendingTransaction();
		Cursor cursor = FeatureFlags.query(workDatabase_Impl, obtainMessage, false);
		try {
			arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				arrayList.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
			obtainMessage.release();
		}
		return arrayList;
	}

	/**
	 * Takes the last bitmap from the bucket at the tail of the bucket list (tertiary). A bucket
	 * that becomes empty is unlinked and removed from the size map. The bitmap is returned without
	 * the reusability check that getPooledBitmap applies.
	 */
	public Object pollPooledBitmap() {
		Object poll;
		TypedHolder typedHolder = (TypedHolder) this.extra;
		synchronized (typedHolder) {
			PoolNode poolNode = (PoolNode) typedHolder.tertiary;
			if (poolNode == null) {
				poll = null;
			} else {
				poll = poolNode.bitmaps.pollLast();
				if (poolNode.bitmaps.isEmpty()) {
					typedHolder.unlinkNode(poolNode);
					((SparseArray) typedHolder.primary).remove(poolNode.size);
				}
			}
		}
		// The tracking set is updated under this object's lock only after the bucket lock has been
		// released, so the two locks are never held together here.
		if (poll != null) {
			synchronized (this) {
				((HashSet) this.value).remove(poll);
			}
		}
		return poll;
	}

	public PlaybackInfo getPlaybackInfo() {
		// Copies the platform controller's playback info into the compat type, passing the audio
		// attributes through a builder. Returns null when the controller reports none.
		MediaController.PlaybackInfo playbackInfo = ((MediaSessionImpl) this.value).controller.getPlaybackInfo();
		if (playbackInfo != null) {
			int playbackType = playbackInfo.getPlaybackType();
			AudioAttributes audioAttributes = playbackInfo.getAudioAttributes();
			PlaybackInfoBuilder playbackInfoBuilder = new PlaybackInfoBuilder();
			playbackInfoBuilder.audioAttributes = audioAttributes;
			return new PlaybackInfo(playbackType, new AudioAttributesHolder(playbackInfoBuilder), playbackInfo.getVolumeControl(), playbackInfo.getMaxVolume(), playbackInfo.getCurrentVolume());
		}
		return null;
	}

	public PlaybackStateHolder getPlaybackState() {
		MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.value;
		// Prefers the state from the session's extra binder. If that call fails with a remote or
		// security error, or there is no binder, it falls back to the platform controller's state,
		// converted.
		ControllerHandle controllerHandle = mediaSessionImpl.token.getExtraBinder();
		if (controllerHandle != null) {
			try {
				return controllerHandle.getPlaybackState();
			} catch (RemoteException | SecurityException e) {
				Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
			}
		}
		PlaybackState playbackState = mediaSessionImpl.controller.getPlaybackState();
		return playbackState != null ? PlaybackStateHolder.fromPlaybackState(playbackState) : null;
	}

	public TransportControls getTransportControls() {
		MediaController.TransportControls transportControls = ((MediaSessionImpl) this.value).controller.getTransportControls();
		// Picks the API 29 controls class on Android 10 and later. Both classes receive the same
		// arguments.
		if (Build.VERSION.SDK_INT >= 29) {
			return new TransportControlsApi29(16, transportControls);
		}
		return new TransportControls(16, transportControls);
	}

	@Override // datetime.InstantParser
	public Instant toInstant() {
		// Never returns. It always throws a ParseException built from the kind-13 slots: the
		// message, then the input cut by ParseUtil.truncate to 64 characters and wrapped in
		// quotes.
		throw new ParseException(((String) this.value) + " when parsing an Instant from \"" + ParseUtil.truncate(64, (String) this.extra) + '\"', 0);
	}

	/**
	 * Opens i2 empty slots at index i by shifting later entries right and filling the gap with -1,
	 * then moves each track position at or after i forward by i2. For example, [5,6,7,-1,...] with
	 * i = 1 and i2 = 2 becomes [5,-1,-1,6,7,...], and a track at 1 moves to 3. Nothing happens
	 * while the array is absent or i is past its end.
	 */
	public void insertGap(int i, int i2) {
		int[] iArr = (int[]) this.value;
		if (iArr == null || i >= iArr.length) {
			return;
		}
		int i3 = i + i2;
		ensureCapacity(i3);
		int[] iArr2 = (int[]) this.value;
		// ensureCapacity only guarantees index i + i2, so the copy drops whatever sat in the last
		// i2 slots.
		System.arraycopy(iArr2, i, iArr2, i3, iArr2.length - i - i2);
		Arrays.fill((int[]) this.value, i, i3, -1);
		ArrayList arrayList = (ArrayList) this.extra;
		if (arrayList != null) {
			// Walks from the end, matching removeGap, where deleting while walking depends on that
			// order.
			for (int size = arrayList.size() - 1; size >= 0; size--) {
				TrackReference trackReference = (TrackReference) ((ArrayList) this.extra).get(size);
				int position = trackReference.position;
				if (position >= i) {
					trackReference.position = position + i2;
				}
			}
		}
	}

	/**
	 * Creates parent directories, opens the lock path for writing and takes an exclusive lock on
	 * it, kept for as long as the channel in extra stays open. Once a channel is held, further
	 * calls return at once.
	 */
	public void lockFile() throws IOException {
		String str = (String) this.value;
		if (((FileChannel) this.extra) != null) {
			return;
		}
		try {
			File file = new File(str);
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				parentFile.mkdirs();
			}
			FileChannel channel = new FileOutputStream(file).getChannel();
			this.extra = channel;
			if (channel != null) {
				channel.lock();
			}
		} catch (Throwable th) {
			FileChannel fileChannel = (FileChannel) this.extra;
			if (fileChannel != null) {
				fileChannel.close();
			}
			this.extra = null;
			throw new IllegalStateException(SqlBuilder.format("Unable to lock file: '", str, "'."), th);
		}
	}

	@Override // images.Consumer
	public void onImageLoaded(Bitmap bitmap) {
		((Deferred) this.value).complete(bitmap);
	}

	/**
	 * Settles the same deferred with a failure instead of throwing. Exceptions that are not coded
	 * are wrapped in UnexpectedException, and the message names the image URI held in extra.
	 */
	@Override // images.Consumer
	public void onLoadFailed(Exception exc) {
		Deferred deferred = (Deferred) this.value;
		String uri = ((Uri) this.extra).toString();
		Intrinsics.checkNotNullExpressionValue("toString(...)", uri);
		CodedException codedException = exc instanceof CodedException ? (CodedException) exc : new UnexpectedException(exc);
		deferred.complete(ResultKt.createFailure(new LoadFailure("Could not load the image: ".concat(uri), codedException)));
	}

	/**
	 * Unwinds the context from the state recorded in extra: ordinal 2 pauses and then destroys,
	 * ordinal 1 only destroys, and the listener logs each step. The recorded state then resets to
	 * BEFORE_CREATE, even when the context is null.
	 */
	public void onHostLifecycleChanged(ReactContext reactContext) {
		com.facebook.react.uimanager.g_2 lifecycleListener = (com.facebook.react.uimanager.g_2) this.value;
		if (reactContext != null) {
			int ordinal = ((LifecycleState) this.extra).ordinal();
			if (ordinal != 1) {
				if (ordinal == 2) {
					lifecycleListener.a("ReactContext.onHostPause()", null);
					reactContext.onHostPause();
					lifecycleListener.a("ReactContext.onHostDestroy()", null);
					reactContext.onHostDestroy();
				}
			} else {
				lifecycleListener.a("ReactContext.onHostDestroy()", null);
				reactContext.onHostDestroy();
			}
		}
		this.extra = LifecycleState.BEFORE_CREATE;
	}

	@Override // http.Callback
	public void onRequestFailed(RealCall call, IOException iOException) {
		// A cancelled call resolves the promise with null rather than rejecting it.
		if (call.canceled) {
			((Promise) this.value).resolve((Object) null);
			return;
		}
		// Other failures are logged, then reject the promise with Tags.TAG as the code and the
		// exception message.
		String str = Tags.TAG;
		Log.e(str, String.valueOf(iOException.getMessage()));
		((Promise) this.value).reject(str, iOException.getMessage(), iOException);
	}

	@Override // http.Callback
	public void onResponseReceived(RealCall call, Lifecycle response) {
		// Resolves with a bundle holding the body text, the status code and the headers. Only
		// reading the body can divert the flow: its failure closes the response and goes through
		// onRequestFailed, with non-IO exceptions wrapped, so the promise is still settled once.
		Bundle bundle = new Bundle();
		PrefetchItem prefetchItem = response.body;
		ResultHolder req = (ResultHolder) this.extra;
		try {
			// A response without a body stores a null body string.
			bundle.putString("body", prefetchItem != null ? prefetchItem.string() : null);
		} catch (Exception e) {
			response.close();
			onRequestFailed(call, e instanceof IOException ? (IOException) e : new IOException(e));
			return;
		}
		bundle.putInt("status", response.code);
		bundle.putBundle("headers", ResultHolder.headersToBundle(req, response.headers));
		response.close();
		((Promise) this.value).resolve(bundle);
	}

	/**
	 * Collects modules from each provider in value in list order, then appends one holder listing
	 * the providers that are ModuleProvider instances. A second pass calls prepare on each
	 * provider. The list built in that pass stays empty.
	 */
	public ModuleRegistry createNativeModules(ReactApplicationContext reactApplicationContext) {
		ArrayList arrayList2 = new ArrayList();
		NativeModuleHolder nativeModuleHolder = new NativeModuleHolder();
		nativeModuleHolder.providers = new ArrayList();
		for (ListenerProvider listenerProvider : (List<ListenerProvider>) this.value) {
			arrayList2.addAll(listenerProvider.createModules(reactApplicationContext));
			if (listenerProvider instanceof ModuleProvider) {
				ModuleProvider moduleProvider = (ModuleProvider) listenerProvider;
				nativeModuleHolder.providers.add(moduleProvider);
			}
		}
		arrayList2.add(nativeModuleHolder);
		ArrayList arrayList3 = new ArrayList();
		for (ListenerProvider listenerProvider2 : (List<ListenerProvider>) this.value) {
			listenerProvider2.prepare();
			arrayList3.addAll(Collections.emptyList());
		}
		return new ModuleRegistry(arrayList2, arrayList3);
	}

	/**
	 * Caches hex digests per source in the SizedCache in value. On a miss it borrows a digest
	 * holder from extra, feeds the source into it and writes each byte as two characters: byte
	 * 0x3F gives DIGITS[3] followed by DIGITS[15]. The holder is returned in the finally block
	 * even if hashing fails, and the result is written back to the cache after either path.
	 */
	public String computeDigest(DigestSource digestSource) {
		String str;
		// The cache lock is released while hashing, so two threads missing the same source can
		// both compute its digest.
		synchronized ((SizedCache) this.value) {
			str = (String) ((SizedCache) this.value).get(digestSource);
		}
		if (str == null) {
			DigestHolder holder = (DigestHolder) ((UploadTaskHolder) this.extra).acquire();
			try {
				digestSource.updateDigest(holder.digest);
				byte[] digest = holder.digest.digest();
				// Hex.BUFFER is shared across calls, so it is filled and copied into a new String
				// under its own lock. The String takes the whole buffer, so its length must be
				// twice the digest size.
				char[] cArr = Hex.BUFFER;
				synchronized (cArr) {
					for (int i = 0; i < digest.length; i++) {
						int i2 = digest[i] & 255;
						int i3 = i * 2;
						char[] cArr2 = Hex.DIGITS;
						cArr[i3] = cArr2[i2 >>> 4];
						cArr[i3 + 1] = cArr2[i2 & 15];
					}
					str = new String(cArr);
				}
			} finally {
				((UploadTaskHolder) this.extra).release(holder);
			}
		}
		synchronized ((SizedCache) this.value) {
			((SizedCache) this.value).put(digestSource, str);
		}
		return str;
	}

	/**
	 * Keys each operator's code x, as a decimal string, to its group. A code that is already
	 * present is overwritten. resolveExpression looks names up in the same string form.
	 */
	public void registerOperators(c7_2 operatorGroup) {
		Iterator it = operatorGroup.a.iterator();
		while (it.hasNext()) {
			((HashMap) this.value).put(Integer.valueOf(((f7_2) it.next()).x).toString(), operatorGroup);
		}
	}

	/**
	 * Rejects a second provider for the same key instead of replacing it. The check and the insert
	 * run under the registry lock, so concurrent registrations cannot both pass.
	 */
	public void registerSavedStateProvider(String str, SavedStateProvider savedStateProvider) {
		Intrinsics.checkNotNullParameter("provider", savedStateProvider);
		StateRegistry stateRegistry = (StateRegistry) this.value;
		synchronized ((RegistryLock) stateRegistry.lock) {
			if (!((LinkedHashMap) stateRegistry.providers).containsKey(str)) {
				((LinkedHashMap) stateRegistry.providers).put(str, savedStateProvider);
			} else {
				throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
			}
		}
	}

	/**
	 * Runs the task in extra exactly when the count in value drops to zero. Further releases push
	 * the count below zero and never run it again.
	 */
	public void releaseReference() {
		if (((AtomicInteger) this.value).decrementAndGet() == 0) {
			((org.chromium.net.impl.s) this.extra).run();
		}
	}

	/**
	 * Deletes i2 slots starting at i by shifting later entries left and refilling the freed tail
	 * with -1. Tracks inside the removed range are dropped, and tracks after it move back by i2:
	 * with i = 2 and i2 = 3, tracks at 2 to 4 are removed and one at 7 moves to 4.
	 */
	public void removeGap(int i, int i2) {
		int[] iArr = (int[]) this.value;
		if (iArr == null || i >= iArr.length) {
			return;
		}
		int i3 = i + i2;
		// Growing the array past i + i2 keeps the copy length below from going negative.
		ensureCapacity(i3);
		int[] iArr2 = (int[]) this.value;
		System.arraycopy(iArr2, i3, iArr2, i, iArr2.length - i3);
		int[] iArr3 = (int[]) this.value;
		Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
		ArrayList arrayList = (ArrayList) this.extra;
		if (arrayList != null) {
			for (int size = arrayList.size() - 1; size >= 0; size--) {
				TrackReference trackReference = (TrackReference) ((ArrayList) this.extra).get(size);
				int position = trackReference.position;
				if (position >= i) {
					if (position < i3) {
						((ArrayList) this.extra).remove(size);
					} else {
						trackReference.position = position - i2;
					}
				}
			}
		}
	}

	/**
	 * Queue edits need the 4 bit set in the controller's flags, or an
	 * UnsupportedOperationException is thrown. The description is converted to its compat form and
	 * sent as a custom session command.
	 */
	public void removeQueueItem(MediaDescription mediaDescription) {
		MediaController mediaController = ((MediaSessionImpl) this.value).controller;
		if ((mediaController.getFlags() & 4L) != 0L) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", com.bumptech.glide.d_2.j(mediaDescription, MediaDescriptionCompat.CREATOR));
			mediaController.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", bundle, null);
		} else {
			throw new UnsupportedOperationException("This session doesn't support queue management operations");
		}
	}

	/**
	 * Same flag check and command path as removeQueueItem, with the target index added to the
	 * bundle.
	 */
	public void addQueueItemAt(MediaDescription mediaDescription, int i) {
		MediaController mediaController = ((MediaSessionImpl) this.value).controller;
		if ((mediaController.getFlags() & 4L) != 0L) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", com.bumptech.glide.d_2.j(mediaDescription, MediaDescriptionCompat.CREATOR));
			bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", i);
			mediaController.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", bundle, null);
		} else {
			throw new UnsupportedOperationException("This session doesn't support queue management operations");
		}
	}

	/**
	 * Scans the providers under the registry lock and returns the one registered under the
	 * SavedStateHandlesProvider key, or null if there is none. The loop resets the result on each
	 * pass and stops at the first match.
	 */
	public SavedStateProvider findSavedStateProvider() {
		SavedStateProvider savedStateProvider;
		StateRegistry stateRegistry = (StateRegistry) this.value;
		synchronized ((RegistryLock) stateRegistry.lock) {
			Iterator it = ((LinkedHashMap) stateRegistry.providers).entrySet().iterator();
			do {
				boolean hasNext = it.hasNext();
				savedStateProvider = null;
				if (!hasNext) {
					break;
				}
				Map.Entry entry = (Map.Entry) it.next();
				String str = (String) entry.getKey();
				SavedStateProvider savedStateProvider2 = (SavedStateProvider) entry.getValue();
				if (Intrinsics.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
					savedStateProvider = savedStateProvider2;
				}
			} while (savedStateProvider == null);
		}
		return savedStateProvider;
	}

	/**
	 * Takes the first bitmap from the bucket for size i and moves that bucket to the head of the
	 * list (secondary), while pollPooledBitmap drains from the tail. The bitmap leaves the
	 * tracking set either way. It is erased to color 0 and returned only if isReusableBitmap
	 * accepts it, and otherwise null is returned.
	 */
	public Bitmap getPooledBitmap(int i) {
		Object pollFirst;
		TypedHolder typedHolder = (TypedHolder) this.extra;
		synchronized (typedHolder) {
			PoolNode poolNode = (PoolNode) ((SparseArray) typedHolder.primary).get(i);
			if (poolNode == null) {
				pollFirst = null;
			} else {
				pollFirst = poolNode.bitmaps.pollFirst();
				PoolNode poolNode2 = (PoolNode) typedHolder.secondary;
				if (poolNode2 != poolNode) {
					typedHolder.unlinkNode(poolNode);
					PoolNode poolNode3 = (PoolNode) typedHolder.secondary;
					// With an empty list, this bucket becomes both the head and the tail.
					if (poolNode3 == null) {
						typedHolder.secondary = poolNode;
						typedHolder.tertiary = poolNode;
					} else {
						poolNode.next = poolNode3;
						poolNode3.prev = poolNode;
						typedHolder.secondary = poolNode;
					}
				}
			}
		}
		if (pollFirst != null) {
			synchronized (this) {
				((HashSet) this.value).remove(pollFirst);
			}
		}
		Bitmap bitmap = (Bitmap) pollFirst;
		if (isReusableBitmap(bitmap)) {
			bitmap.eraseColor(0);
			return bitmap;
		}
		return null;
	}

	/**
	 * Only function-call values are evaluated. The call's name selects its operator group from the
	 * map, and an unknown name goes to the fallback group in extra with the same name, context and
	 * arguments. Any other value is returned unchanged.
	 */
	public x6 resolveExpression(y8 executionContext, x6 value) {
		fa_2.k(executionContext);
		if (value instanceof y6_2) {
			y6_2 functionCall = (y6_2) value;
			ArrayList arrayList = functionCall.y;
			String str = functionCall.x;
			HashMap hashMap = (HashMap) this.value;
			return (hashMap.containsKey(str) ? (c7_2) hashMap.get(str) : (c7_2) this.extra).a(str, executionContext, arrayList);
		}
		return value;
	}

	@Override // extractor.Extractor
	public void clearBuffer() {
		// Resets the scan buffer to ByteConstants.PADDING at its full length.
		ParsableBytes parsableBytes = (ParsableBytes) this.extra;
		byte[] bArr = ByteConstants.PADDING;
		parsableBytes.resetData(bArr.length, bArr);
	}

	/**
	 * Creates the lock lazily on the first request with z set, and turns off reference counting so
	 * that one release undoes any number of acquires. The lock is held only while both flags are
	 * true and released otherwise. Without a WifiManager it logs a warning and returns, leaving
	 * the lock absent.
	 */
	public void updateWifiLock(boolean z, boolean z2) {
		if (z && ((WifiManager.WifiLock) this.extra) == null) {
			WifiManager wifiManager = (WifiManager) ((Context) this.value).getApplicationContext().getSystemService("wifi");
			if (wifiManager == null) {
				Logs.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
				return;
			}
			WifiManager.WifiLock createWifiLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
			this.extra = createWifiLock;
			createWifiLock.setReferenceCounted(false);
		}
		WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.extra;
		if (wifiLock == null) {
			return;
		}
		if (z && z2) {
			wifiLock.acquire();
		} else {
			wifiLock.release();
		}
	}
}
