// Stand-in for the app's backend: the user's own data.
package backend;

final class UserApi {
    private UserApi() {
    }

    static void register(Backend b) {
        b.route("user/userInfo", r -> r.user().info);
    }
}
