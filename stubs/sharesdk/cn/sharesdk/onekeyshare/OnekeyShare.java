// Stand-in for ShareSDK's one-key share panel (cn.sharesdk.onekeyshare, not served): the settings
// the app makes. The app never shows the panel (no show call), so the values are only kept.
package cn.sharesdk.onekeyshare;

public class OnekeyShare {
    private boolean sso = true;
    private String title;
    private String text;
    private String imageUrl;
    private String url;
    private String titleUrl;

    public void disableSSOWhenAuthorize() {
        sso = false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }
}
