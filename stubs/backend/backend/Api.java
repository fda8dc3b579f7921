// Stand-in for the app's backend: the list of endpoint groups, one class per area of the app.
package backend;

final class Api {
    private Api() {
    }

    static void registerAll(Backend b) {
        UserApi.register(b);
        ImApi.register(b);
        MapApi.register(b);
        RtcApi.register(b);
        CallApi.register(b);
        SiteApi.register(b);
        AppApi.register(b);
        LoginApi.register(b);
        FindApi.register(b);
        MarketApi.register(b);
        ChatApi.register(b);
        AccountBApi.register(b);
        OrderApi.register(b);
        AccountApi.register(b);
        AppChatApi.register(b);
        PaotuiApi.register(b);
    }
}
