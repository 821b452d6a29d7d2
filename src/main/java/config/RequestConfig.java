package config;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import c8.i_2;

import java.util.List;

import t7.e_2;

/**
 * Holds the context, item list and extras for one request; all three are marked never null.
 */
public class RequestConfig {

    public final Context context;

    public final List<i_2> items;

    public final Bundle extras;

    public RequestConfig(@RecentlyNonNull Context context, @RecentlyNonNull List<i_2> items, @RecentlyNonNull Bundle extras, e_2 tag) {
        this.context = context;
        this.items = items;
        this.extras = extras;
    }
}
