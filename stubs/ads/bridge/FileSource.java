package ads.bridge;

import java.io.File;

/** Stand-in for a Google Mobile Ads internal file supplier as the decompiled copies name it (GMA isn't served). */
public interface FileSource {
    File zza();
}
