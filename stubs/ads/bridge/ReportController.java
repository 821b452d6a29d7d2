package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a report controller; GMA isn't served). */
public class ReportController {
}
