// Stand-in for GsonFactory (com.hjq.gson.factory, not served): one shared Gson. It is a plain Gson:
// the real library's lenient type adapters (bad values read as defaults) are not reproduced.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) gson = new Gson();
            }
        }
        return gson;
    }
}
