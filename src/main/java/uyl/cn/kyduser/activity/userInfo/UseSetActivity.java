/*
 * Shows the user's profile (avatar, name, sex, region) and launches an editor for each item.
 * getUserInfo fetches "user/userInfo", caches the result through UserUtils and paints it with
 * setUI, which also keeps name and sex for the editor intents. It runs from initView and again on
 * each onResume, so changes made in the other screens appear on return. A new avatar goes from the
 * picker through Luban compression to a multipart upload to "/user/updateHeadimg", and a code-100
 * reply triggers another profile fetch.
 */
package uyl.cn.kyduser.activity.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.utils.ToastUtils;
import com.ralrarel.view.CircleImageView;
import com.rxjava.rxlife.RxLife;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.DialogObserver;
import com.bririra.network.observer.SilentObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.authentication.ChooseRegionActivity;

/**
 * 个人信息
 */

public class UseSetActivity extends BaseActivity {

    @BindView(R.id.ivUserHead)
    CircleImageView ivUserHead;
    @BindView(R.id.tvUserName)
    TextView        tvUserName;
    @BindView(R.id.tvUserSex)
    TextView        tvUserSex;
    @BindView(R.id.tvUserHome)
    TextView        tvUserHome;
    private String                     name;
    private String                     sex;
    private String                     phone;
    private String                     ali_name;
    private ArrayList<AlbumFile>       mAlbumFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleWithBack("个人信息");
        getUserInfo();
    }

    public void setUI(UserInfoResultBean info) {
        name = info.getName();
        // Kept as text because it is passed on as the "param" extra; for example, sex 2 becomes
        // "2", which makes SexSetActivity check its second radio button.
        sex = String.valueOf(info.getSex());

        phone = info.getPhone();
        displayImage(info.getHeadimg(), R.drawable.ic_default_head, ivUserHead);
        tvUserName.setText(info.getName());
        // Only 2 is shown as "女"; every other value, including 0, shows "男".
        if (info.getSex() == 2) {
            tvUserSex.setText("女");
        } else {
            tvUserSex.setText("男");
        }

        tvUserHome.setText(info.getPname() + info.getCname() + info.getAname());
    }

    @Override
    @OnClick({R.id.linUserName, R.id.linUserSex, R.id.linUserHome, R.id.linUserHead})
    public void onClick(View view) {
        // All four rows share this handler and are told apart by view id. name and sex come from
        // the last setUI call, so they stay null until the first profile reply arrives.
        switch (view.getId()) {
            case R.id.linUserHead:
                selectAlbum();
                break;
            case R.id.linUserName:
                setIntent("修改名称", "name", name);

                break;
            case R.id.linUserSex:
                startActivity(
                        new Intent(this, SexSetActivity.class).putExtra("title", "修改性别").putExtra("type", "sex")
                                .putExtra("param", sex)
                );
                break;
            case R.id.linUserHome:
                // Region editing opens ChooseRegionActivity without extras; the updated text
                // appears through the refetch in onResume.
                startActivity(new Intent(this, ChooseRegionActivity.class));
                break;
        }
    }


    /**
     * Name edits use the generic text editor, which receives the title, the server field type and
     * the current value.
     */
    public void setIntent(String title, String type, String param) {
        startActivity(
                new Intent(this, UserInfoSetActivity.class).putExtra("title", title).putExtra("type", type)
                        .putExtra("param", param)
        );
    }


    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    public void getUserInfo() {
        HashMap<String, String> map = new HashMap();
        // RxLife.asOnMain ties the request to this activity's lifecycle and delivers results on
        // the main thread, so onNext can update views directly.
        RxHttp.postForm("user/userInfo").asResponse(UserInfoResultBean.class).as(RxLife.asOnMain(this))
                .subscribe(new DialogObserver<UserInfoResultBean>(this) {
                    @Override
                    public void onNext(UserInfoResultBean data) {
                        UserUtils.setUserInfo(data);
                        setUI(data);
                    }
                });
    }

    private void selectAlbum() {
        Album.image(this).singleChoice().columnCount(3).camera(true)
                .widget(Widget.newDarkBuilder(this).build()).onResult(
                result -> {
                    // A single-choice picker returns at most one file, so only the first entry is
                    // used; an empty result just shows a hint.
                    if (result.size() > 0) {
                        lubanImage(result.get(0).getPath());
                    } else {
                        ToastUtils.showToast("请选择头像");
                    }
                }
        ).onCancel(
                result -> ToastUtils.showToast("取消选择")
        ).start();
    }

    public void lubanImage(String path) {
        Luban.with(this).load(path) // 加载原图
                .ignoreBy(100)  // 小于该值（单位为KB）的图片不压缩
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {  //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // The compressed file is checked before upload; a missing file only
                        // produces a toast.
                        if (file.exists()) {
                            updataToImage(file);
                        } else {
                            ToastUtils.showToast("文件不存在");
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }


    public void updataToImage(File file) {
        RxHttp.postForm("/user/updateHeadimg").addFile("file", file).asClass(SimpleResponse.class)
                .as(RxLife.asOnMain(this)).subscribe(new SilentObserver<SimpleResponse>() {
            @Override
            public void onNext(SimpleResponse response) {
                // On code 100 the profile is fetched again so the new avatar is displayed; the
                // message is shown in either case.
                if (response.code == 100) {
                    getUserInfo();
                }
                com.blankj.utilcode.util.ToastUtils.showShort(response.msg);
            }

            @Override
            public void onError(final ApiException e) {
                // super.onError runs the base observer's handling first, then the exception
                // message is shown.
                super.onError(e);
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
