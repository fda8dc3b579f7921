/*
 * Flat holder of five values: M and P as strings, and S, H and T as ints that read 0 until set.
 * Here P is a plain string, while in TalkRedPacketPassiveData it is an object, so getP returns a
 * different type in the two classes.
 */
package uyl.cn.kyduser.bean.content;

public class TalkRedPacketActiveData {
    private String M;
    private int S;
    private String  P;
    private int  H;
    private int T;

    public String getM() {
        return M;
    }

    public void setM(String M) {
        this.M = M;
    }

    public int getS() {
        return S;
    }

    public void setS(int S) {
        this.S = S;
    }

    public String getP() {
        return P;
    }

    public void setP(String P) {
        this.P = P;
    }

    public int getH() {
        return H;
    }

    public void setH(int H) {
        this.H = H;
    }

    public int getT() {
        return T;
    }

    public void setT(int T) {
        this.T = T;
    }
}
