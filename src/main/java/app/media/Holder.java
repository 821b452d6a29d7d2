/*
 * Wraps one Object in the value field, whose runtime type is fixed by the constructor used; each
 * method casts value to the type it needs, so calling a method on a Holder built for another type
 * fails with ClassCastException. Session and overlay methods read fields of the held object and
 * pass events on to EventBridge, a delegate or a listener. Playback methods turn a start time into
 * elapsed milliseconds for the session's event log. Region methods sort, map and transform a held
 * list of Region, and the int constructor picks an empty container by kind code. Other methods
 * store a result or exception once on a held h_2, remove views from a held overlay, check media
 * arguments and read floats out of a nested HashMap.
 */
package app.media;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.internal.ads.f8_2;
import com.google.android.gms.internal.ads.if__2;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ads.bridge.BridgedMediaContent;
import ads.bridge.EventLogger;
import ads.bridge.OverlayListener;
import checks.SessionChecks;
import content.MediaContent;
import dispatch.Dispatcher;
import dividers.DefaultDivider;
import dividers.Divider;
import errors.ErrorListener;
import geometry.Region;
import geometry.RegionMapper;
import json.JsonUtil;
import logging.AdLog;
import messaging.EventBridge;
import nativead.NativeAdHolder;
import playback.PlaybackSession;
import pool.ConnectionPool;
import publish.StatePublisher;
import scheduling.TaskRunner;
import session.AdSession;
import state.PlayerState;
import stream.StreamSource;

/**
 * Holds a single value whose meaning depends on the constructor that was used;
 * each method reads it as the type it expects.
 */
public class Holder implements androidx.media2.exoplayer.external.a_2.b_2, Dispatcher.Event, OverlayListener, EventLogger {
    /**
     * Each constructor assigns it, and no method here checks its type before casting, so a Holder
     * must only be used with methods that expect what it was built with.
     */
    public Object value;
    @Override
    public void onVideoEnd(boolean completed) {
        // value must be the b_2 from its constructor; when its l field is null the call does
        // nothing, otherwise F is called on it.
        if__2 listener = ((com.google.android.gms.ads.internal.overlay.b_2) value).l;
        if (listener != null) {
            listener.F();
        }
    }
    public void sendPlayerState(PlayerState state) {
        // The session check runs before the message is built, so nothing is sent unless
        // ensureActive returns normally.
        SessionChecks.ensureActive((AdSession) value);
        JSONObject jSONObject = new JSONObject();
        // The payload holds a single "state" entry and is sent under the event name
        // playerStateChange to the publisher's target.
        JsonUtil.put(jSONObject, "state", state);
        StatePublisher publisher = ((AdSession) value).publisher;
        EventBridge.INSTANCE.send(publisher.getTarget(), "playerStateChange", jSONObject);
    }
    public void sendSkipped() {
        SessionChecks.ensureActive((AdSession) value);
        StatePublisher publisher = ((AdSession) value).publisher;
        // Uses the same check and target as sendPlayerState, but the skipped event carries a null
        // payload instead of a JSON object.
        EventBridge.INSTANCE.send(publisher.getTarget(), "skipped", null);
    }
    public void setMediaContent(MediaContent mediaContent) {
        f8_2 delegate = ((NativeAdHolder) value).delegate;
        // With no delegate the call does nothing, not even the warning below.
        if (delegate != null) {
            try {
                // Only BridgedMediaContent is forwarded, by its inner content; null clears the
                // delegate through A3(null); any other MediaContent only logs the warning and
                // leaves the delegate as it was.
                if (mediaContent instanceof BridgedMediaContent) {
                    delegate.A3(((BridgedMediaContent) mediaContent).content);
                }
                else {
                    if (mediaContent == null) {
                        delegate.A3(null);
                        return;
                    }
                    AdLog.warn("Use MediaContent provided by NativeAd.getMediaContent");
                }
            }
            catch (RemoteException ex) {
                // A RemoteException is logged and swallowed, so callers get no sign that the
                // delegate was not updated.
                AdLog.error("Unable to call setMediaContent on delegate", ex);
            }
        }
    }
    /**
     * start is a System.currentTimeMillis reading, so the logged value is elapsed milliseconds: a
     * start taken 250 ms earlier logs 250.
     */
    @Override
    public void logPlayerEvent(int property, long start, String msg) {
        ((PlaybackSession) value).eventLog.logEvent(property, System.currentTimeMillis() - start, null, null, null, msg);
    }
    /**
     * Follows the same elapsed-time rule as logPlayerEvent, but records it with logTiming and no
     * message.
     */
    @Override
    public void logDuration(int property, long start) {
        ((PlaybackSession) value).eventLog.logTiming(property, System.currentTimeMillis() - start);
    }

    /**
     * Shared by the ConnectionPool constructor and by kind 18 of initForKind.
     */
    private void initValue(ConnectionPool value) {
        this.value = value;
    }

    // Creates the backing value for the given kind code.
    private void  initForKind(int kind) {
        // Kinds 1 and 16 get a HashMap, 5 a SparseArray, 11 a new h_2, 18 a ConnectionPool and 19
        // a LinkedHashSet; 17 leaves value null, and any other code, including 0 or a negative,
        // gets an ArrayDeque.
        if(kind != 1){
            if(kind != 5){
                if(kind != 11){
                    switch(kind){
                        case 19:
                            value = new LinkedHashSet();
                            break;
                        // Case 18 has no break and falls into case 17, whose break ends the switch
                        // with the pool kept.
                        case 18:
                            initValue(new ConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES));
                        case 17:
                            break;
                        case 16:
                            value = new HashMap();
                            break;
                        default:
                            value = new ArrayDeque();
                    }
                }
                else{
                    value = new com.google.android.gms.tasks.h_2();
                }
            }
           else{
                value = new SparseArray();
            }
        }
        else{
            value = new HashMap();
        }
    }

    public Holder(ConnectionPool value) {
        initValue(value);
    }

    public Holder(int kind){
            initForKind(kind);
    }

    /**
     * Index 8 of the TypedArray names a Divider class, which is loaded by reflection and built
     * with its no-argument constructor.
     */
    public Holder(TypedArray divider) {
        value = null;
        String dividerClassName = divider.getString(8);
        try {
            Class<?> dividerClass = Class.forName(dividerClassName);
            value = (Divider) dividerClass.newInstance();
        } catch (Exception e) {
            value = new DefaultDivider();
        }
    }
    public <T> List<T> mapFirst(int count, RegionMapper<T> mapper) {
        List<T> result=new ArrayList<>();
        // Sorting happens in place on the held list using the elements' natural order, so the list
        // passed to Holder(List) is reordered too.
        Collections.sort((List)value);
        // Every region is mapped, even those past count, and each mapper call gets the region's
        // bounds and tag.
        for (Region region: (List<Region>)value) result.add(mapper.map(region.bounds, region.tag));
        // The result is a subList view of the full list: with 5 regions, count 3 gives the first
        // three in sorted order and count 10 gives all five.
        return result.subList(0,Math.min(count,result.size()));
    }
    public Holder(List list) {
        value=list;
    }

    public Holder transformRects(RegionMapper transform){
            // Builds new Region objects with the original tags, in the same order, and wraps them
            // in a new Holder; the loop does not change the held list itself.
            List<Region> transformed = new ArrayList<>();
            for (Region region : (List<Region>) value) {
                // Bounding box of the four transformed corners, grown from an empty rectangle.
                RectF tempRect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
                PointF corner = new PointF();
                corner.set(region.bounds.left, region.bounds.top);
                // Each corner is replaced by transformPoint's result before it extends the box,
                // and set resets the point for the next corner.
                corner = transform.transformPoint(corner);
                region.extend(tempRect, corner);
                corner.set(region.bounds.right, region.bounds.top);
                corner = transform.transformPoint(corner);
                region.extend(tempRect, corner);
                corner.set(region.bounds.right, region.bounds.bottom);
                corner = transform.transformPoint(corner);
                region.extend(tempRect, corner);
                corner.set(region.bounds.left, region.bounds.bottom);
                region.extend(tempRect, transform.transformPoint(corner));
                transformed.add(new Region(tempRect, region.tag));
            }
            return new Holder(transformed);
    }

    @Override
    public void p(androidx.media2.exoplayer.external.i_2.b_2 compositeSequenceableLoader){
        // value must be the StreamSource from Holder(StreamSource); it is passed to u unchanged.
        compositeSequenceableLoader.u((StreamSource)value);
    }

    @Override
    public void dispatch(Object destination) {
        // value must be the stored Exception, and destination must be an ErrorListener, or a cast
        // fails before onError runs.
        Exception exception = (Exception) value;
        ((ErrorListener) destination).onError(exception);
    }
    public boolean setResult(Object result) {
        com.google.android.gms.tasks.h_2 task = (com.google.android.gms.tasks.h_2) value;
        // The check and the writes to c and e share the lock a, so of two racing calls only one
        // finds c false and succeeds; the other returns false and leaves e alone.
        synchronized (task.a) {
            if(task.c) {
                return false;
            }
            task.c = true;
            task.e = result;
        }
        // b.a runs after the lock is released, so it is not called while a is held, and only the
        // call that set c reaches it.
        task.b.a(task);
        return true;


    }

    public boolean setException(Exception exception){
        // Follows the same once-only rule as setResult and shares the flag c, so after a result is
        // set an exception is refused, and the reverse; the exception is stored in f.
        synchronized (((com.google.android.gms.tasks.h_2)value).a) {
            if(((com.google.android.gms.tasks.h_2)value).c) {
                return false;
            }
            ((com.google.android.gms.tasks.h_2)value).c = true;
            ((com.google.android.gms.tasks.h_2)value).f = exception;
        }
        ((com.google.android.gms.tasks.h_2)value).b.a(((com.google.android.gms.tasks.h_2)value));
        return true;
    }

    /**
     * For example, centre (10, 20) with width 4 and height 6 gives (8, 17, 12, 23).
     */
    public static RectF centeredRect(PointF center, float width, float height) {
        return new RectF(center.x - width / 2, center.y - height / 2, center.x + width / 2, center.y + height / 2);
    }

    /**
     * Works only on a Holder built from a ViewGroup, whose value is that group's overlay.
     */
    public void removeOverlayView(View view) { ((ViewGroupOverlay)value).remove(view); }

    public Holder(ViewGroup viewGroup){
        value = viewGroup.getOverlay();
    }


    public void checkDuration(float duration){
        // Zero is rejected as well as negatives: 0.5 passes and 0 throws.
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
    }

    public void checkVolume(float volume){
        // Both ends are allowed: 0 and 1 pass, while -0.1 and 1.01 throw.
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
    }

    public float getFloatValue(Object type, String key, int index) {
        // Returns NaN for a missing type, a missing key, or an index past the end of the array:
        // for {0.5, 0.7}, index 1 gives 0.7 and index 2 gives NaN.
        if (!((HashMap)value).containsKey(type)) {
            return Float.NaN;
        }
        // The outer map, such as one made for kind 1 or 16, maps a type to an inner map from
        // String keys to float arrays.
        HashMap<String, float[]> valueMap =
                ((HashMap<String, float[]>)((HashMap)value).get(type));

        if (!valueMap.containsKey(key)) {
            return Float.NaN;
        }
        float[] values = valueMap.get(key);
        if (values.length > index ) {
            return values[index];
        }
        return Float.NaN;
    }

    public Holder(Bundle bundle){
        value = bundle;
    }

    public Holder(PlaybackSession player) {
        value = player;
    }

    public Holder(Field field){
        value = field;
    }

    public Holder(NativeAdHolder nativeAdHolder) {
        value = nativeAdHolder;
    }

    public Holder(StreamSource source) {
        value = source;
    }

    public Holder(com.google.android.gms.ads.internal.overlay.b_2 overlay) {
        value = overlay;
    }

    public Holder(AdSession session) {
        value = session;
    }
}
