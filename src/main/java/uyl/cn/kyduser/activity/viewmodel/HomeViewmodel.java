/*
 * Declares a view model with nothing beyond its base class.
 */
package uyl.cn.kyduser.activity.viewmodel;

import com.ralrarel.base.BaseViewModel;

public class HomeViewmodel extends BaseViewModel {
}
