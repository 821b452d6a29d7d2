package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (the app-wide component; GMA isn't served). */
public class AppComponent {
}
