/*
 * Holds M, S and H, plus a nested P whose only field is PRICE, as in the sample in the field note.
 * Compared with TalkRedPacketActiveData it has no T, and its P is a PBean rather than a String.
 * Code written for one of these classes therefore cannot read P from the other the same way.
 */
package uyl.cn.kyduser.bean.content;

public class TalkRedPacketPassiveData {


    /**
     * M :
     * S : 0
     * P : {"PRICE":""}
     * H : 0
     */

    private String M;
    private int S;
    private PBean P;
    private int H;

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

    public PBean getP() {
        return P;
    }

    public void setP(PBean P) {
        this.P = P;
    }

    public int getH() {
        return H;
    }

    public void setH(int H) {
        this.H = H;
    }

    /**
     * PRICE stays a string and is null in a fresh instance, so callers must null-check it and
     * parse it themselves.
     */
    public static class PBean {
        /**
         * PRICE :
         */

        private String PRICE;

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }
    }
}
