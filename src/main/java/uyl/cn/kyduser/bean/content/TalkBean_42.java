/*
 * Holds the same M and S pair as TalkBaseRecordBean, plus a nested P object whose one field is
 * URL, as in the sample in the field note. P stays null until set, so getP().getURL() needs a null
 * check on P first.
 */
package uyl.cn.kyduser.bean.content;

import java.io.Serializable;

public class TalkBean_42 implements Serializable {

    /**
     * P : {"URL":""}
     * M :
     * S : 0
     */

    private PBean P;
    private String M;
    private int S;

    public PBean getP() {
        return P;
    }

    public void setP(PBean P) {
        this.P = P;
    }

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

    /**
     * Nested holder for a single URL string, which is null in a fresh instance.
     */
    public static class PBean {
        /**
         * URL :
         */

        private String URL;

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
