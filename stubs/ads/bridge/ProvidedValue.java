package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a provided value; GMA isn't served). */
public class ProvidedValue {
    public Object value;
}
