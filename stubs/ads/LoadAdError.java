package ads;

/** Stand-in for the ads service's load error; the ad service is not rebuilt here. */
public final class LoadAdError extends AdError {
}
