package uyl.cn.kyduser.Interface;

/**
 * A callback without a value: called once the work it waits for is done.
 */
public interface IAction {
    void onNext();
}
