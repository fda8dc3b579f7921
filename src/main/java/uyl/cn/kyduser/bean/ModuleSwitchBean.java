/*
 * Holds one on/off record for each business feature, plus a hotline number, through plain getters
 * and setters with no checks or defaults. Every feature field is a nested SwitchBean, so callers
 * read the feature first and then its code and msg. A feature field that was never set stays null,
 * so callers must test for null before asking for its code. No method reads another field, so the
 * calls may come in any order.
 */
package uyl.cn.kyduser.bean;

/**
 * 各个业务功能开关
 * */
public class ModuleSwitchBean {

    //行车守护
    private SwitchBean car_hotline;
    //车主，长租车
    private SwitchBean chuzu;
    //司机，拼车
    private SwitchBean pinche;
    //司机，代驾
    private SwitchBean daijia;
    //框：乘客，跑腿
    private SwitchBean paotui;
    //框：乘客，超市
    private SwitchBean chaoshi;
    //框：乘客，叫餐
    private SwitchBean jiaocan;
    //框：乘客，鲜圈
    private SwitchBean xianquan;
    //框：乘客，头条
    private SwitchBean toutiao;
    //框：乘客，景点
    private SwitchBean jingdian;
    //车险热线:tel
    private String hotline_number;
    //司机语音播报
    private SwitchBean yuyin;

    /**
     * Unlike the other fields, the hotline is a bare string rather than a SwitchBean, so it has no
     * code of its own and is null until set.
     */
    public String getHotline_number() {
        return hotline_number;
    }

    public void setHotline_number(String hotline_number) {
        this.hotline_number = hotline_number;
    }

    public SwitchBean getCar_hotline() {
        return car_hotline;
    }

    public void setCar_hotline(SwitchBean car_hotline) {
        this.car_hotline = car_hotline;
    }

    public SwitchBean getChuzu() {
        return chuzu;
    }

    public void setChuzu(SwitchBean chuzu) {
        this.chuzu = chuzu;
    }

    public SwitchBean getPinche() {
        return pinche;
    }

    public void setPinche(SwitchBean pinche) {
        this.pinche = pinche;
    }

    public SwitchBean getDaijia() {
        return daijia;
    }

    public void setDaijia(SwitchBean daijia) {
        this.daijia = daijia;
    }

    public SwitchBean getPaotui() {
        return paotui;
    }

    public void setPaotui(SwitchBean paotui) {
        this.paotui = paotui;
    }

    public SwitchBean getChaoshi() {
        return chaoshi;
    }

    public void setChaoshi(SwitchBean chaoshi) {
        this.chaoshi = chaoshi;
    }

    public SwitchBean getJiaocan() {
        return jiaocan;
    }

    public void setJiaocan(SwitchBean jiaocan) {
        this.jiaocan = jiaocan;
    }
    public SwitchBean getXianquan() {
        return xianquan;
    }

    public void setXianquan(SwitchBean xianquan) {
        this.xianquan = xianquan;
    }

    public SwitchBean getToutiao() {
        return toutiao;
    }

    public void setToutiao(SwitchBean toutiao) {
        this.toutiao = toutiao;
    }

    public SwitchBean getJingdian() {
        return jingdian;
    }

    public void setJingdian(SwitchBean jingdian) {
        this.jingdian = jingdian;
    }

    public SwitchBean getYuyin() {
        return yuyin;
    }

    public void setYuyin(SwitchBean yuyin) {
        this.yuyin = yuyin;
    }

    /**
     * This is the shape shared by every switch. The int code defaults to 0 when it was never
     * filled in, which is the value the field note gives for a hidden feature. So a switch missing
     * from the data reads the same as one that was turned off.
     */
    public static class SwitchBean {
        //各个功能开关   1为展示；0为屏蔽；
        private int code;
        //msg：code为0时，htc弹原生框时显示文字，
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
