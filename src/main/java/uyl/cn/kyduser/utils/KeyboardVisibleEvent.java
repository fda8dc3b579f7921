/*
 * Carries one public visibility flag, set when the event is built.
 */
package uyl.cn.kyduser.utils;

public class KeyboardVisibleEvent {

    public boolean isVisible;

    public KeyboardVisibleEvent(boolean visible) {
        isVisible = visible;
    }
}
