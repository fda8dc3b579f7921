package uyl.cn.kyduser.service;

/**
 * An IM text body with its payload: C holds the JSON of a BaseTransferBean.
 */
public class BaseCMessage extends BaseMessage {
    private String C;

    public String getC() {
        return C;
    }
}
