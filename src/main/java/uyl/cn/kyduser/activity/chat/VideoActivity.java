/*
 * Plays the video whose URL arrives in the "url" intent extra with a JZVideoPlayerStandard,
 * starting at once. All players are released when the activity pauses, and back presses go to the
 * player first.
 */
package uyl.cn.kyduser.activity.chat;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrarel.base.BaseActivity;

import uyl.cn.kyduser.R;

@Route(path = "/app/VideoActivity")
public class VideoActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    JZVideoPlayerStandard myJzvdStd;

    private String video ="";
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleWithBack("播放视频");

        // Turns on hardware acceleration for this window before the player starts drawing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        video = getIntent().getStringExtra("url");
        myJzvdStd.setUp(video, 0, "");
        myJzvdStd.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released, not paused, so coming back does not resume it.
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    protected void doOnBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.doOnBackPressed();
    }
}
