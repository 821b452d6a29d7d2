package ads.bridge;

public interface DefaultProvider {
  /** Shared default instance. */
  DefaultProvider EMPTY = new com.google.android.gms.internal.ads.ju(1);
}
