package uyl.cn.kyduser.utils;

/**
 * Written here, not in the first commit (which calls it): a no-op. One-click sign-in through the
 * carrier; no carrier SDK is in this build, so init does nothing and sign-in goes by SMS code
 * (LoginActivity).
 */
public class OneLoginUtils {
    private static final OneLoginUtils instance = new OneLoginUtils();

    public interface OneInitListener {
        void onInitSuccess();

        void onInitError(String e);
    }

    public static OneLoginUtils getInstance() {
        return instance;
    }

    public void init() {
    }
}
