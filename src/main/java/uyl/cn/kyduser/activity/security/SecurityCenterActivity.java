/*
 * Security hub reachable through the router path in its annotation. It offers three entries, each
 * opening one screen: the emergency call screen, the emergency contacts list and the safety
 * assistant page. It keeps no state; each tap simply starts the matching activity.
 */
package uyl.cn.kyduser.activity.security;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;

import uyl.cn.kyduser.R;

@Route(path = "/app/SecurityCenterActivity")
public class SecurityCenterActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleWithBack("安全中心");
    }

    @OnClick({R.id.rl_110,R.id.rl_people,R.id.rl_safe})
    @Override
    public void onClick(View v) {

        // Only the three ids listed in the annotation are matched; a click from any other view
        // falls through and does nothing.
        int id = v.getId();
        if (id == R.id.rl_110) {
            //一键报警
            startActivity(new Intent(this,CallPoliceActivity.class));
        } else if (id == R.id.rl_people) {
            //紧急联系人
            startActivity(new Intent(this,ContactPersonActivity.class));
        } else if (id == R.id.rl_safe) {
            //安全小助手
            startActivity(new Intent(this,SecurityAssistantActivity.class));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }
}
