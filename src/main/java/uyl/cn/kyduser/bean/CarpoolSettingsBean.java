/*
 * Exposes a single read-only int type, which stays 0 unless set reflectively.
 */
package uyl.cn.kyduser.bean;

public class CarpoolSettingsBean {

    private int type;

    public int getType() {
        return type;
    }
}
