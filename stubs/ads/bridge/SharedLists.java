package ads.bridge;

import com.google.android.gms.internal.ads.nn;

/** Stand-in for the shaded Guava shared empty list as the decompiled copies name it (GMA isn't served). */
public final class SharedLists {
    public static final nn<Object> DEFAULT = nn.j;
}
