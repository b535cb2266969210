package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/**
 * Stand-in for NewbieGuide's HighlightOptions (not served on Maven Central): the options of one
 * highlighted area of a guide overlay.
 */
public class HighlightOptions {
    public OnHighlightDrewListener onHighlightDrewListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
