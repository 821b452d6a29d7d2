package ads.bridge;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the OMSDK session registry bundled in Google Mobile Ads, as the decompiled copies name
 * it (not served): instance is null until a session starts, and none does here.
 */
public class SessionRegistry {
    public static SessionRegistry instance;

    public final Collection<AdSession> sessions = new ArrayList<>();

    public Collection<AdSession> sessions() {
        return sessions;
    }
}
