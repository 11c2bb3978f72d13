package ads;

/** Stand-in for the ads service's request; the ad service is not rebuilt here. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
