/*
 * Immutable holder for the PDF reader's event dispatcher, page state and name, built through
 * Builder. The Builder constructor fixes the dispatcher and page state, setName optionally adds
 * the name, and build copies the current values into a new PdfConfig. One Builder can build
 * several configs.
 */
package config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import events.PdfEventDispatcher;
import state.PageState;

/** The reader's event dispatcher, page state and name, as its Builder sets them. */
public final class PdfConfig {
    private final PdfEventDispatcher dispatcher;
    private final PageState pageState;
    private final String name;

    private PdfConfig(Builder builder) {
        dispatcher = builder.dispatcher;
        pageState = builder.pageState;
        name = builder.name;
    }

    public static final class Builder {
        private final PdfEventDispatcher dispatcher;
        private final PageState pageState;
        private String name;

        /**
         * The marker argument is accepted but ignored.
         */
        public Builder(PdfEventDispatcher dispatcher, PageState pageState, DefaultConstructorMarker marker) {
            this.dispatcher = dispatcher;
            this.pageState = pageState;
        }

        /**
         * Returns the builder so calls can chain. If it is never called, the built config's name
         * is null.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public PdfConfig build() {
            return new PdfConfig(this);
        }
    }
}
