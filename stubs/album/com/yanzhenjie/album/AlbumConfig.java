// Stand-in for Album (com.yanzhenjie.album): the start-up configuration (loader, locale), kept as given.
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {
    private final AlbumLoader loader;
    private final Locale locale;

    private AlbumConfig(Builder builder) {
        loader = builder.loader;
        locale = builder.locale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private AlbumLoader loader;
        private Locale locale;

        private Builder() {
        }

        public Builder setAlbumLoader(AlbumLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
