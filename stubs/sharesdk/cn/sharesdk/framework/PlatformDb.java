// Stand-in for ShareSDK (cn.sharesdk, not served): the account a sign-in to a platform keeps; none
// here (no platform client signs in), so it has no id, name or picture.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
