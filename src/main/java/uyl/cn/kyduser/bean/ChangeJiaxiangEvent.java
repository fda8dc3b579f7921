/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package uyl.cn.kyduser.bean;

public class ChangeJiaxiangEvent {
}
