package ads.debug;

/** Stand-in for a Google Mobile Ads internal (work run on a worker; GMA isn't served). */
public interface WorkerTask {
    void perform();
}
