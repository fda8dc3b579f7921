package uyl.cn.kyduser.bean;

/**
 * The number of unread messages (iteration/red_dot).
 */
public class MessageNumBean {
    private int num;

    public int getNum() {
        return num;
    }
}
