package uyl.cn.kyduser.bean;

/**
 * One wallet entry (user/my_wallet): ex_time the seconds left, create_time/end_time epoch seconds.
 */
public class MyWalletBean {
    private String name;
    private String price;
    private String rule_content_url;
    private long ex_time;
    private String create_time;
    private String end_time;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRule_content_url() {
        return rule_content_url;
    }

    public long getEx_time() {
        return ex_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
