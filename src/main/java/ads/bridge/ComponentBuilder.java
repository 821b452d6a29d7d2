/*
 * Collects the parts of an ad component in untyped fields. In build() it casts them to the module
 * types and passes them, with default modules it creates on each call, to AdComponentImpl. Each
 * constructor fills the same fields with a different kind of value, so what a field holds depends
 * on the constructor used. The setters replace extras, label and adSize and return the builder for
 * chaining. Two static helpers stand apart: one writes the newest successful signal time into an
 * SQLite table, the other sends a no-ads-fallback ping through the shared runtime.
 */
package ads.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.WebView;

import collection.CompactMap;

import com.google.android.gms.internal.ads.zzcct;

import runtime.AdsGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/** Collects the parts of an ad component and builds it. */
public final class ComponentBuilder implements AdComponentBuilder {

  /**
   * Fields are typed Object because constructors store unrelated types in them; build() casts each
   * to a fixed module type, so it only succeeds when the fields hold exactly those types.
   */
  public Object pending;

  public Object adRequest;

  public Object context;
  public Object extras;
  /**
   * The only final field; every constructor sets it, and build() passes it on as the AppComponent.
   */
  public final Object store;
  public Object adSize;
  public Object label;

  /**
   * Only signals whose y() equals ENUM_TRUE count, and the largest x() among them wins; for (true,
   * 5), (false, 9), (true, 7) the stored value is 7.
   */
  public static final void updateLastSuccessTime(SQLiteDatabase database, ArrayList<com.google.android.gms.internal.ads.w3_2> signals) {
    int size = signals.size();
    long maxTimestamp = 0;
    for (int i = 0; i < size; i++) {
      com.google.android.gms.internal.ads.w3_2 signal = signals.get(i);
      if (signal.y() == com.google.android.gms.internal.ads.n3_2.ENUM_TRUE && signal.x() > maxTimestamp) {
        maxTimestamp = signal.x();
      }
    }
    // Zero means no qualifying signal, so an empty list, no true signal or only non-positive
    // timestamps leave the table untouched.
    if (maxTimestamp == 0) {
      return;
    }
    ContentValues contentValues = new ContentValues();
    contentValues.put("value", Long.valueOf(maxTimestamp));
    // SQLite update only changes an existing row named last_successful_request_time; if that row
    // is absent, nothing is written.
    database.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
  }

  public static void reportNoAdsFallback(Context context, String flow) {
    Bundle extras = new Bundle();
    extras.putString("action", "no_ads_fallback");
    extras.putString("flow", flow);

    AdsRuntime shared = AdsRuntime.instance;
    PingSender service = shared.pingSender;
    String s = shared.versionInfo.i;

    // Throws NullPointerException before anything is sent when the shared runtime holds no ping
    // sender.
    Objects.requireNonNull(service);
    PingSender.send(context, s, "gmob-apps", extras, new com.google.android.gms.internal.ads.ju(3));
  }

  /**
   * The store holds whatever the global settings supplier returned when this builder was made.
   */
  public ComponentBuilder(Context context, zzcct device, com.google.android.gms.internal.ads.v2_2 aa, com.google.android.gms.internal.ads.g00 g00, String s, ExtrasInfo client) {
    this.context = context;
    this.adSize = device;
    this.adRequest = aa;
    this.pending = g00;
    this.label = s;
    this.extras = client;
    this.store = AdsGlobals.instance.settings.get();
  }

  /**
   * Every field but store stays null until the setters or direct field writes fill it before
   * build().
   */
  public ComponentBuilder(AppComponent appComponent) {
    this.store = appComponent;
  }

  public ComponentBuilder() {
    this.extras = new CompactMap<>();
    this.store = new CompactMap<>();
  }

  public ComponentBuilder(RequestPart a, ContextPart b, PendingPart pendingPart, SizePart sizePart, LabelPart labelPart, ExtrasPart extrasPart, StorePart storePart) {

    this.adRequest = a;
    this.context = b;
    this.pending = pendingPart;
    this.adSize = sizePart;
    this.label = labelPart;
    this.extras = extrasPart;
    this.store = storePart;
  }

  public ComponentBuilder(com.google.android.gms.internal.ads.wg wg, WebView webView, String str, String url, com.google.android.gms.internal.ads.nl nl) {
    this.pending = new ArrayList<>();
    this.adSize = new HashMap<>();
    this.adRequest = wg;
    this.context = webView;
    this.store = nl;
    this.extras = url;
    this.label = "";
  }

  @Override
  public final AdComponent build() {
    // Each of these three fields is passed with its expected class to qi.f before the component is
    // made.
    com.google.android.gms.internal.ads.qi.f((RequestModule) this.adRequest, RequestModule.class);
    com.google.android.gms.internal.ads.qi.f((EventModule) this.context, EventModule.class);
    com.google.android.gms.internal.ads.qi.f((com.google.android.gms.internal.ads.kj) this.pending, com.google.android.gms.internal.ads.kj.class);
    // New oa_2, ju, ConfigModule, TrackingModule and ku instances are made per call, so two builds
    // share the stored parts but not these modules.
    return new AdComponentImpl((AppComponent) this.store, new com.google.android.gms.internal.ads.oa_2(3), new com.google.android.gms.internal.ads.ju(6), new ConfigModule(1), new TrackingModule(1), (RequestModule) this.adRequest, (EventModule) this.context, new com.google.android.gms.internal.ads.ku(3), (com.google.android.gms.internal.ads.kj) this.pending, (SizeSpec) this.adSize, (LabelSpec) this.label, (com.google.android.gms.internal.ads.ek) this.extras);
  }

  public final com.google.android.gms.internal.ads.fc_2 create(Context context, com.google.android.gms.internal.ads.sa_2 options) {
    com.google.android.gms.internal.ads.t4_2 loader = new com.google.android.gms.internal.ads.t4_2(context, options);
    return (com.google.android.gms.internal.ads.fc_2) loader.d(context, false);
  }

  @Override
  public final AdComponentBuilder setExtras(com.google.android.gms.internal.ads.ek ek) {
    // Replaces any earlier value, so the last call wins; setLabel and setAdSize behave the same
    // way.
    this.extras = ek;
    return this;
  }

  @Override
  public final AdComponentBuilder setLabel(LabelSpec labelSpec) {
    this.label = labelSpec;
    return this;
  }

  @Override
  public final AdComponentBuilder setAdSize(SizeSpec sizeSpec) {
    this.adSize = sizeSpec;
    return this;
  }

}
