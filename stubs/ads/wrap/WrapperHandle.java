package ads.wrap;

/** Stand-in for a Google Mobile Ads internal (a wrapper handle; GMA isn't served). */
public class WrapperHandle {
}
