package ads;

/** Stand-in for the ads service's error; the ad service is not rebuilt here. */
public class AdError {
}
