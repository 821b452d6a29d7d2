package ads.debug;

import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for a Google Mobile Ads internal that combines bid results (GMA isn't served): the list of them. */
public class ResultCombiner implements Callable<Object> {
    public final List<?> results;

    public ResultCombiner(List<?> results) {
        this.results = results;
    }

    @Override
    public Object call() {
        return results;
    }
}
