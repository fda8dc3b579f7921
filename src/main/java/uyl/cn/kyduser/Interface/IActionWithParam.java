package uyl.cn.kyduser.Interface;

/**
 * A callback that hands back one value.
 */
public interface IActionWithParam<T> {
    void callback(T t);
}
