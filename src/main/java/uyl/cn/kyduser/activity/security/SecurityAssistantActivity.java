/*
 * A static page that sets its back-enabled title and supplies its layout; it holds no state and
 * makes no requests.
 */
package uyl.cn.kyduser.activity.security;

import android.os.Bundle;

import com.ralrarel.base.BaseActivity;

import uyl.cn.kyduser.R;

public class SecurityAssistantActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("安全小助手");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_assistant;
    }
}
