package uyl.cn.kyduser;

/**
 * The modules user/is_switch turns on or off per area (App.checkModuleSwitch).
 */
public enum ModuleType {
    PaoTui, DaiJia, XianQuan, CZC, SFC, YuYin, TouTiao, CARHOTLINE, JingDian, Shangchao
}
