package config;

/** Stand-in for a Google Mobile Ads mediation ad configuration as the decompiled copies name it (GMA isn't served). */
public class AdConfiguration {
}
