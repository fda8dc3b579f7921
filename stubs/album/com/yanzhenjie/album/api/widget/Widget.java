// Stand-in for Album (com.yanzhenjie.album): the album screen's look (dark or light).
package com.yanzhenjie.album.api.widget;

import android.content.Context;

public final class Widget {
    private final boolean dark;

    private Widget(boolean dark) {
        this.dark = dark;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder(true);
    }

    public static final class Builder {
        private final boolean dark;

        private Builder(boolean dark) {
            this.dark = dark;
        }

        public Widget build() {
            return new Widget(dark);
        }
    }
}
