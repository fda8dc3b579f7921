/*
 * Holds an M string, an int S and a nested P object with six string fields, D, PRICE, N, L, ZPRICE
 * and ORDERPRICE, as in the sample in the field note. Every value, the amounts included, is kept
 * as text. Any sum or comparison therefore needs parsing by the caller, who must also handle empty
 * or null strings. Unlike TalkBaseRecordBean and TalkBean_42, this class does not implement
 * Serializable.
 */
package uyl.cn.kyduser.bean.content;

public class TalkPayBean_Carpool {


    /**
     * M :
     * S : 0
     * P : {"D":"","PRICE":"","N":"","L":"","ZPRICE":"","ORDERPRICE":""}
     */

    private String M;
    private int S;
    private PBean P;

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

    /**
     * Each field keeps its text exactly as set, with no trimming and no number check. ZPRICE and
     * ORDERPRICE are separate stored values, and nothing here derives either one from PRICE.
     */
    public static class PBean {
        /**
         * D :
         * PRICE :
         * N :
         * L :
         * ZPRICE :
         * ORDERPRICE :
         */

        private String D;
        private String PRICE;
        private String N;
        private String L;
        private String ZPRICE;
        private String ORDERPRICE;

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getN() {
            return N;
        }

        public void setN(String N) {
            this.N = N;
        }

        public String getL() {
            return L;
        }

        public void setL(String L) {
            this.L = L;
        }

        public String getZPRICE() {
            return ZPRICE;
        }

        public void setZPRICE(String ZPRICE) {
            this.ZPRICE = ZPRICE;
        }

        public String getORDERPRICE() {
            return ORDERPRICE;
        }

        public void setORDERPRICE(String ORDERPRICE) {
            this.ORDERPRICE = ORDERPRICE;
        }
    }
}
