/*
 * Deprecated pairing of a QueryInfoGenerator with a string value; both final fields are set once
 * in the constructor.
 */
package app.ads.query;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class QueryInfoHolder {

    public final QueryInfoGenerator generator;

    public final String value;

    public QueryInfoHolder(@RecentlyNonNull QueryInfoGenerator queryInfoGenerator, @RecentlyNonNull String value) {
        this.generator = queryInfoGenerator;
        this.value = value;
    }
}
