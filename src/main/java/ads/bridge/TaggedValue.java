package ads.bridge;

/** Holds a result, an integer code and a payload object. */
public final class TaggedValue {
  /**
   * Fields are set once in the constructor and never reassigned.
   */
  public final com.google.android.gms.internal.ads.o0_2 result;
  public final int code;
  public final Object payload;

  public TaggedValue(com.google.android.gms.internal.ads.o0_2 result, int code, Object payload) {
    this.result = result;
    this.code = code;
    this.payload = payload;
  }
}
