/*
 * Immutable holder for the exercise screen's chapter loader, ad request helper and title, built
 * through Builder the same way PdfConfig is. The Builder constructor fixes the loader and ad
 * helper, setTitle optionally adds the title, and build copies the current values into a new
 * PageAdHelper.
 */
package helper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import loader.ChapterLoader;
import request.AdRequestHelper;

/** The exercise screen's loader, ad request helper and title, as its Builder sets them. */
public final class PageAdHelper {
    private final ChapterLoader loader;
    private final AdRequestHelper adRequestHelper;
    private final String title;

    private PageAdHelper(Builder builder) {
        loader = builder.loader;
        adRequestHelper = builder.adRequestHelper;
        title = builder.title;
    }

    public static final class Builder {
        private final ChapterLoader loader;
        private final AdRequestHelper adRequestHelper;
        private String title;

        /**
         * The marker argument is accepted but ignored.
         */
        public Builder(ChapterLoader loader, AdRequestHelper adRequestHelper, DefaultConstructorMarker marker) {
            this.loader = loader;
            this.adRequestHelper = adRequestHelper;
        }

        /**
         * Returns the builder so calls can chain. The title stays null if it is never set.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PageAdHelper build() {
            return new PageAdHelper(this);
        }
    }
}
