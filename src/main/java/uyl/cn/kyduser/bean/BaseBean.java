package uyl.cn.kyduser.bean;

/**
 * A reply envelope read only for its code (100 = success) and message.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
