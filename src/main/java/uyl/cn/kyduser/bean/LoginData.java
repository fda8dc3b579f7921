package uyl.cn.kyduser.bean;

/**
 * The reply of a sign-in: data carries the token.
 */
public class LoginData extends BaseBean {
    private LoginResultBean data;

    public LoginResultBean getData() {
        return data;
    }
}
