/*
 * Carries a string M and an int S through getters and setters; S reads 0 and M reads null until
 * set, and the class is Serializable.
 */
package uyl.cn.kyduser.bean.content;

import java.io.Serializable;

public class TalkBaseRecordBean implements Serializable {


    /**
     * M :
     * S : 0
     */

    private String M;
    private int S;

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

}
