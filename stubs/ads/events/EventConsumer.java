package ads.events;

/** Stand-in for a Google Mobile Ads internal event consumer type as TaskWrapper names it (GMA isn't served). */
public interface EventConsumer {
}
