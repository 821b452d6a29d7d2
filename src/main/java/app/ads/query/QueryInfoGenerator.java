/*
 * Builds a query info request for an ad format and hands it to a lazily created, process-wide
 * generator kept in the static qc_2.m, with the result going to a QueryInfoCallback.
 * generateQueryInfo wraps context, format and request data in a qc_2 and gets or creates the
 * shared generator under a class lock. It then builds a request parcel, either from defaults or
 * from the request's data via ta_2, and passes it with the format name to f2. Instances only wrap
 * a qc_2 and expose its j field as a string id.
 */
package app.ads.query;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.fe_2;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.zzazs;
import com.google.android.gms.internal.ads.zzcbn;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.gms.ads.AdRequest;

import ads.bridge.cb_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import ads.bridge.i70;
import ads.bridge.kb_2;
import ads.bridge.ni;
import ads.bridge.ta_2;

public class QueryInfoGenerator {

    public final qc_2 queryData;

    public QueryInfoGenerator(qc_2 qc2) {
        this.queryData = qc2;
    }

    /**
     * Failures detected here, a null generator or a RemoteException from f2, reach onFailure
     * synchronously; any other outcome is left to the ni wrapper around the callback.
     */
    public static void generateQueryInfo(@RecentlyNonNull Context context, @RecentlyNonNull com.google.android.gms.ads.AdFormat format, AdRequest request, @RecentlyNonNull QueryInfoCallback queryInfoCallback) {
        qc_2 query = new qc_2(context, format, request.a);
        // The context is read back from the qc_2 rather than taken from the argument, and this one
        // context serves both generator creation and the wrapped context.
        Context generatorContext = (Context) query.j;
        fe_2 generator;
        // The generator is created once and shared by all requests.
        synchronized (qc_2.class) {
            if (qc_2.m == null) {
                i70 builder = cb_2.f.b;
                pa_2 adapterCreator = new pa_2();
                Objects.requireNonNull(builder);
                qc_2.m = (fe_2) new s4_2(generatorContext, adapterCreator).d(generatorContext, false);
            }
            generator = qc_2.m;
        }
        // If creation yields null, m stays null, so the next call tries to create the generator
        // again.
        if (generator == null) {
            queryInfoCallback.onFailure("Internal Error, query info generator is null.");
            return;
        }
        zzazs requestParcel;
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(generatorContext);
        kb_2 requestData = (kb_2) query.l;
        // Without request data, a default parcel is built from fresh empty bundles and lists, with
        // -1 for the unset numeric fields.
        if (requestData == null) {
            Bundle extras = new Bundle();
            ArrayList<String> keywords = new ArrayList<>();
            Bundle networkExtras = new Bundle();
            Bundle customTargeting = new Bundle();
            ArrayList<String> categoryExclusions = new ArrayList<>();
            ArrayList<String> neighboringContentUrls = new ArrayList<>();
            requestParcel = new zzazs(8, -1L, extras, -1, keywords, false, -1, false, null, null, null, null, networkExtras, customTargeting, categoryExclusions, null, null, false, null, -1, null, neighboringContentUrls, 60000, null);
        } else {
            requestParcel = ta_2.a.a((Context) query.j, requestData);
        }
        // The format is identified to the generator only by its enum constant name.
        zzcbn queryRequest = new zzcbn(null, ((com.google.android.gms.ads.AdFormat) query.k).name(), null, requestParcel);
        try {
            generator.f2(wrappedContext, queryRequest, new ni(queryInfoCallback));
        } catch (RemoteException e) {
            queryInfoCallback.onFailure("Internal Error.");
        }
    }

    /**
     * Reads the j field of the wrapped qc_2 as a string.
     */
    @RecentlyNonNull
    public String getQueryId() {
        return (String) this.queryData.j;
    }
}
