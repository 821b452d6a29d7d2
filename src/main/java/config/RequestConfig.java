/*
 * Groups the Context, the MediationConfiguration list and the extras Bundle of an ad request; the
 * constructor stores these three references as given and keeps nothing else.
 */
package config;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.List;

import com.google.android.gms.ads.AdSize;

public class RequestConfig {

    public final Context context;

    public final List<MediationConfiguration> items;

    public final Bundle extras;

    public RequestConfig(@RecentlyNonNull Context context, @RecentlyNonNull List<MediationConfiguration> items, @RecentlyNonNull Bundle extras, AdSize adSize) {
        this.context = context;
        this.items = items;
        this.extras = extras;
    }
}
