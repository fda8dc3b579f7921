package uyl.cn.kyduser.service;

/**
 * The JSON of an IM text body: Y the kind ("T" = a message carried in C), F the sender, I its id.
 */
public class BaseMessage {
    private String Y;
    private String F;
    private String I;

    public String getY() {
        return Y;
    }

    public String getF() {
        return F;
    }

    public String getI() {
        return I;
    }
}
