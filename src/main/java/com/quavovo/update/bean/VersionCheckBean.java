package com.quavovo.update.bean;

/**
 * Reply of site/get_version: the newest version, whether it must be installed (constraint 1),
 * the url of its apk and what is new in it.
 */
public class VersionCheckBean {
    private String version;
    private int constraint;
    private String android;
    private String description;

    public String getVersion() {
        return version;
    }

    public int getConstraint() {
        return constraint;
    }

    public String getAndroid() {
        return android;
    }

    public String getDescription() {
        return description;
    }
}
