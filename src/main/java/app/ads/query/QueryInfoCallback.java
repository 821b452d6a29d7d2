/*
 * Receives the outcome of generateQueryInfo: onFailure gets an error message, onSuccess gets a
 * generator.
 */
package app.ads.query;

import androidx.annotation.RecentlyNonNull;

public abstract class QueryInfoCallback {
    public abstract void onFailure(@RecentlyNonNull String errorMessage);

    public abstract void onSuccess(@RecentlyNonNull QueryInfoGenerator queryInfoGenerator);
}
