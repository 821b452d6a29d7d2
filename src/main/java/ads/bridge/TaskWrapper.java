/*
 * Adapter that stores one target object and an integer kind saying which constructor supplied it.
 * It implements many callback interfaces by casting the target to the type each interface needs.
 * apply, run, dispatch and reverse switch on kind; the other methods each assume one kind. Kind 7
 * holds a fresh WeakHashMap. A static factory for ComponentSet lives here too.
 */
package ads.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import ads.debug.ResultCombiner;
import ads.events.EventConsumer;
import ads.listeners.LoadResultListener;
import ads.logging.DebugLog;
import ads.retry.Backoff;
import ads.setup.ComponentSet;
import ads.tasks.DispatchRunnable;
import ads.wrappers.ObjectWrapper;
import config.RequestConfig;

import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzebr;
import com.google.android.gms.internal.ads.zzetp;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzxi;

import java.io.File;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskWrapper implements Command, FormatEvaluator, LoadResultListener, AsyncCallback, com.google.android.gms.internal.ads.gp, FailureHandler, com.google.android.gms.internal.ads.ng, AdapterSetup, com.google.android.gms.internal.ads.eg, com.google.android.gms.internal.ads.ug, com.google.android.gms.internal.ads.wo, PayloadSupplier, EventConsumer, FileSource {
	/**
	 * Set once by the constructor. Typed constructors use 0 to 24 except 3 and 7, and 7 comes only
	 * from the int constructor.
	 */
	public final int kind;
	/**
	 * Its runtime type follows kind and methods cast it unchecked, so a method called on the wrong
	 * kind throws ClassCastException.
	 */
	public final Object target;

	public TaskWrapper(GroupPolicy target) {
		this.kind = 0;
		this.target = target;
	}

	public TaskWrapper(com.google.android.gms.internal.ads.if__2 target) {
		this.kind = 16;
		this.target = target;
	}

	public TaskWrapper(com.google.android.gms.internal.ads.tf_2 target) {
		this.kind = 1;
		this.target = target;
	}

	public TaskWrapper(ECPublicKey target) {
		this.kind = 2;
		this.target = target;
	}

	public TaskWrapper(File target) {
		this.kind = 4;
		this.target = target;
	}

	public TaskWrapper(Map target) {
		this.kind = 5;
		this.target = target;
	}

	public TaskWrapper(SignalHandler target) {
		this.kind = 6;
		this.target = target;
	}

	public TaskWrapper(byte[] target) {
		this.kind = 9;
		this.target = target;
	}

	public TaskWrapper(com.google.android.gms.internal.ads.lg target) {
		this.kind = 11;
		this.target = target;
	}

	public TaskWrapper(ImageResultFuture target) {
		this.kind = 12;
		this.target = target;
	}

	public TaskWrapper(LoadTracker target) {
		this.kind = 13;
		this.target = target;
	}

	public TaskWrapper(AdMonitor target) {
		this.kind = 14;
		this.target = target;
	}

	public TaskWrapper(TaggedHolder target) {
		this.kind = 8;
		this.target = target;
	}

	public TaskWrapper(BidRequestBuilder target) {
		this.kind = 18;
		this.target = target;
	}

	public TaskWrapper(PayloadHolder target) {
		this.kind = 19;
		this.target = target;
	}

	public TaskWrapper(JSONObject target) {
		this.kind = 20;
		this.target = target;
	}

	public TaskWrapper(AdapterHolder target) {
		this.kind = 17;
		this.target = target;
	}

	public TaskWrapper(com.google.android.gms.internal.ads.gl target) {
		this.kind = 15;
		this.target = target;
	}

	public TaskWrapper(AdResponse target) {
		this.kind = 10;
		this.target = target;
	}

	public TaskWrapper(LoggingTask target) {
		this.kind = 21;
		this.target = target;
	}

	public TaskWrapper(AssetLoader target) {
		this.kind = 22;
		this.target = target;
	}

	public TaskWrapper(zzjq target) {
		this.kind = 24;
		this.target = target;
	}

	public TaskWrapper(zzos target) {
		this.kind = 23;
		this.target = target;
	}

	public TaskWrapper(int kind) {
		this.kind = kind;
		// kind 7 keeps a weak map, every other kind starts with the shared placeholder
		if(kind != 7) {
			Placeholder placeholder = Placeholder.INSTANCE;
			this.target = placeholder;
			return;
		}
		this.target = new WeakHashMap<>();
	}

	/**
	 * Returns a new ComponentSet on each call, built only from fixed arguments: Backoff(3) inside
	 * RetryingStrategy, PoolConfig(2), GroupPolicy(4) and lu(2).
	 */
	public static final ComponentSet createComponentSet() {
		return new ComponentSet(new DefaultLoader(), new DefaultStore(), new RetryingStrategy(new Backoff(3)), new PoolConfig(2), new GroupPolicy(4),
				new com.google.android.gms.internal.ads.lu(2));
	}

	@Override
	public void apply(Object result) {
		// Success half of a pair with reverse. Kind 8 sets the TaggedHolder's AtomicInteger to 1
		// here and to -1 there. Kind 14 records values only while TRACK_AD_VALUES is on. Other
		// kinds treat result as a SQLiteDatabase.
		switch(this.kind) {
		case 8:
			((AtomicInteger)((TaggedHolder)this.target).second).set(1);
			return;
		case 14: {
			AdResponse response = (AdResponse)result;
			Flag<Boolean> flag = Flags.TRACK_AD_VALUES;
			if(AdConfig.INSTANCE.flags.lookup(flag).booleanValue()) {
				// The extras' e value goes to status and f goes to expiry, each under its own
				// lock, so the two updates are not atomic together.
				ThresholdState sifaThreashold = ((AdMonitor)this.target).state;
				int ecpm = ((com.google.android.gms.internal.ads.vk)response.serverResponse.extras).e;
				synchronized(sifaThreashold.statusLock) {
					sifaThreashold.status = ecpm;
				}
				ThresholdState expiryState = ((AdMonitor)this.target).state;
				long exp = ((com.google.android.gms.internal.ads.vk)response.serverResponse.extras).f;
				synchronized(expiryState.expiryLock) {
					expiryState.expiry = exp;
				}
			}
			return;
		}
		default: {
			SQLiteDatabase database = (SQLiteDatabase)result;
			// Exceptions from b_5 are logged, not rethrown. String.valueOf turns a null message
			// into "null", so only an empty message takes the plain-text branch.
			try {
				((com.google.android.gms.internal.ads.gl)this.target).b_5(database);
			} catch(Exception e) {
				String message = String.valueOf(e.getMessage());
				DebugLog.error(message.length() != 0 ? "Error executing function on offline signal database: ".concat(message)
						: new String("Error executing function on offline signal database: "));
			}
			return;
		}
		}
	}

	@Override
	public int test(Object value) {
		// Kind 24 checks the stored zzjq against the codec info passed in. A zzxi thrown by c
		// leaves result at -1; any other exception propagates.
		zzjq format = (zzjq)this.target;
		com.google.android.gms.internal.ads.q00 codecInfo = (com.google.android.gms.internal.ads.q00)value;
		Pattern pattern = com.google.android.gms.internal.ads.s00.a;
		// 1 when supported, 0 when not, -1 when the check itself failed
		int result = -1;
		try {
			if(codecInfo.c(format)) {
				return 1;
			}
			result = 0;
		} catch(zzxi e) {
		}
		return result;
	}

	@Override
	public com.google.android.gms.internal.ads.t6_2 zza_2() {
		return ((com.google.android.gms.internal.ads.if__2)this.target).f();
	}

	/**
	 * Kind 19 returns the same stored PayloadHolder for every request.
	 */
	@Override
	public PayloadHolder getPayload(PayloadRequest request) {
		return (PayloadHolder)this.target;
	}

	@Override
	public File zza() {
		return (File)this.target;
	}

	@Override
	public com.google.android.gms.internal.ads.v_2 zza_6() {
		// Kind 9 builds a new r_2 around the stored array on each call.
		byte[] bytes = (byte[])this.target;
		return new com.google.android.gms.internal.ads.r_2(bytes);
	}

	@Override
	public void onResult(boolean loaded) {
		// Kind 12: true completes the future with the value already in its result field; false
		// fails it with a zzebr carrying 1 and a fixed message.
		ImageResultFuture future = (ImageResultFuture)this.target;
		if(loaded) {
			future.complete(future.result);
			return;
		}
		future.fail(new zzebr(1, "Image Web View failed to load."));
	}

	@Override
	public void onFailure(Exception error) {
		LoggingTask task = (LoggingTask)this.target;
		Objects.requireNonNull(task);
		// Kind 21: throwing InterruptedException clears the interrupt status, so it is set again
		// for later code on this thread. The error is then logged as event 2025 in every case.
		if(error instanceof InterruptedException) {
			Thread.currentThread().interrupt();
		}

		((EventLogger)task.logger).logEvent(2025, -1L, error);
	}

	/**
	 * Kind 11 stores config in the lg target's j field and returns this for chaining.
	 */
	public TaskWrapper withRequest(RequestConfig config) {
		((com.google.android.gms.internal.ads.lg)this.target).j = config;
		return this;
	}

	public int getMediaType() {
		// Kind 20: media_type 0 maps to 2 and 1 maps to 1. Anything else, including a missing key
		// read as -1, maps to 3.
		switch(((JSONObject)this.target).optInt("media_type", -1)) {
		case 0:
			return 2;
		case 1:
			return 1;
		default:
			return 3;
		}
	}

	@Override
	public void initialize(boolean enabled, Context context) throws zzdey {
		// Kind 17 calls b(enabled), then passes the context, wrapped in an ObjectWrapper, to K0 on
		// kArg.a.
		AdapterHolder holder = (AdapterHolder)this.target;
		try {
			((com.google.android.gms.internal.ads.xk)holder.adapter).b(enabled);
			com.google.android.gms.internal.ads.xk kArg = (com.google.android.gms.internal.ads.xk)holder.adapter;
			Objects.requireNonNull(kArg);

			try {
				kArg.a.K0(new ObjectWrapper<>(context));
				return;
			} catch(Throwable e) {
				// Any Throwable from K0 becomes a zzetp. The outer catch rethrows it, or any zzetp
				// from b, as a zzdey built from its getCause().
				throw new zzetp(e);
			}
		} catch(zzetp e) {
			throw new zzdey(e.getCause());
		}
	}

	@Override
	public void run() {
		// Kind 1 calls G on the tf_2 target; every other kind treats the target as a LoadTracker
		// and calls onComplete on each of its listeners.
		switch(this.kind) {
		case 1:
			((com.google.android.gms.internal.ads.tf_2)this.target).G();
			return;
		default:
			((LoadTracker)this.target).listeners.forEachListener(LoadEventListener::onComplete);
			return;
		}
	}

	@Override
	public void dispatch(Object value) {
		// Kind 6 queues a DispatchRunnable holding this wrapper and the request on
		// AdExecutors.BACKGROUND instead of running it inline. Other kinds give the stored
		// AdResponse to value at once.
		switch(this.kind) {
		case 6: {
			SignalRequest request = (SignalRequest)value;
			ListeningExecutor executor = AdExecutors.BACKGROUND;
			DispatchRunnable runnable = new DispatchRunnable(this, request);
			((QueueExecutor)executor).execute(runnable);
			return;
		}
		default: {
			AdResponse response = (AdResponse)this.target;
			((ResponseConsumer)value).onResponse(response);
			return;
		}
		}
	}

	@Override
	public void reverse(Throwable error) {
		switch(this.kind) {
		case 8:
			((AtomicInteger)((TaggedHolder)this.target).second).set(-1);
			return;
		case 14: {
			Flag<Boolean> flag = Flags.TRACK_AD_VALUES;
			String message = error.getMessage();
			if(AdConfig.INSTANCE.flags.lookup(flag).booleanValue() && message != null) {
				// matches requires the whole message to fit STATUS_PATTERN. Group 1 is parsed into
				// status; expiry is left unchanged.
				Matcher matcher = AdMonitor.STATUS_PATTERN.matcher(message);
				if(matcher.matches()) {
					String httpStatusCode = matcher.group(1);
					ThresholdState sifaThreashold = ((AdMonitor)this.target).state;
					int errCode = Integer.parseInt(httpStatusCode);
					synchronized(sifaThreashold.statusLock) {
						sifaThreashold.status = errCode;
					}
				}
			}
			return;
		}
		default: {
			String message = String.valueOf(error.getMessage());
			DebugLog.error(message.length() != 0 ? "Failed to get offline signal database: ".concat(message)
					: new String("Failed to get offline signal database: "));
			return;
		}
		}
	}

	@Override
	public AsyncResult zza_3() {
		// Kind 18 gathers the cached bids for the builder's ad unit and format, groups them by
		// bidder, starts one task per bidder and combines them all.
		BidRequestBuilder builder = (BidRequestBuilder)this.target;
		BidCacheIndex bidCacheIndex = builder.bidCache;
		String adUnitId = builder.adUnitId;
		String adFormat = builder.request.format;
		Objects.requireNonNull(bidCacheIndex);
		Map bidMap;
		// An empty or null ad unit id or format, or no cache entry for the unit, yields an empty
		// map and so no bidder tasks.
		if(!TextUtils.isEmpty(adUnitId) && !TextUtils.isEmpty(adFormat)) {
			Map<String, List<Bid>> maxBidMap = bidCacheIndex.bidsByAdUnit.get(adUnitId);
			if(maxBidMap == null) {
				bidMap = Collections.emptyMap();
			} else {
				List<Bid> gamoutBids = maxBidMap.get(adFormat);
				if(gamoutBids == null) {
					// Bids filed under the plain format win. Only when there are none is the key
					// from j7_2.c, built from keySource, format and ad unit id, tried.
					gamoutBids = maxBidMap.get(com.google.android.gms.internal.ads.j7_2.c(bidCacheIndex.keySource, adFormat, adUnitId));
				}

				if(gamoutBids == null) {
					bidMap = Collections.emptyMap();
				} else {
					// Groups each bid's data by bidder and keeps the order within a bidder:
					// (A,d1), (B,d2), (A,d3) become {A=[d1,d3], B=[d2]}.
					HashMap groupedBids = new HashMap<>();
					bidMap = groupedBids;
					for(Bid bid : gamoutBids) {
						String key = bid.bidder;
						if(!groupedBids.containsKey(key)) {
							groupedBids.put(key, new ArrayList<>());
						}

						((List)groupedBids.get(key)).add(bid.data);
					}
				}
			}
		} else {
			bidMap = Collections.emptyMap();
		}

		ArrayList bidTasks = new ArrayList<>();
		for(Map.Entry bidPairs : (Set<Map.Entry>)bidMap.entrySet()) {
			String bidder = (String)bidPairs.getKey();
			List bids = (List)bidPairs.getValue();
			Bundle params = builder.request.adRequest.extras;
			// A bidder's parameters are the Bundle stored under its name in the request extras, or
			// null when the request has no extras.
			Bundle bidderParams = params != null ? params.getBundle(bidder) : null;
			ChainedFuture bidTask = ChainedFuture.from(com.google.android.gms.internal.ads.hp.i(new com.google.android.gms.internal.ads.li(builder, bidder,
					bids, bidderParams), builder.executor));
			// hp.l receives the bidder task, the BID_TIMEOUT_MS flag value in milliseconds and
			// builder.scheduler. hp.j then receives that result, Throwable.class and a
			// FallbackHandler for the same bidder.
			Flag timeoutFlag = Flags.BID_TIMEOUT_MS;
			bidTasks.add(com.google.android.gms.internal.ads.hp.j((ChainedFuture)com.google.android.gms.internal.ads.hp.l(bidTask,
					((Long)AdConfig.INSTANCE.flags.lookup(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, builder.scheduler), Throwable.class,
					new FallbackHandler(bidder, 2), builder.executor));
		}

		// Task order follows HashMap iteration, not bid order. c attaches a ResultCombiner over
		// the same list on builder.executor.
		return com.google.android.gms.internal.ads.hp.p(bidTasks).c(new ResultCombiner(bidTasks), builder.executor);
	}
}
