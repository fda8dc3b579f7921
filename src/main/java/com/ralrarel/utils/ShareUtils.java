/*
 * Builds share parameters for QQ, Sina Weibo, WeChat friends and WeChat Moments and sends them
 * straight through ShareSDK. Each method looks up the platform by name, fills a fresh ShareParams,
 * and attaches the caller's listener before calling share, so the listener receives the result.
 * All four methods take their arguments in the same order.
 */
package com.ralrarel.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtils {

    /**
     * @param Texts       标题
     * @param TitleUrl    分享跳转路径
     * @param title       分享内容
     * @param photoUrl    分享图片
     */
    public static void shareQQ(String Texts, String TitleUrl, String title, String photoUrl,
                               PlatformActionListener platformActionListener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // In all four methods, the argument named Texts becomes the share title and the argument
        // named title becomes the body text.
        sp.setTitle(Texts);
        sp.setTitleUrl(TitleUrl);
        sp.setText(title);
        sp.setImageUrl(photoUrl);
        qq.setPlatformActionListener(platformActionListener);
        qq.share(sp);
    }

    public static void shareWeibo(String Texts, String TitleUrl, String title, String photoUrl,
                                  PlatformActionListener platformActionListener) {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(Texts);
        sp.setTitleUrl(TitleUrl);
        // Weibo receives the same link twice, as both the title link and the site link.
        sp.setSiteUrl(TitleUrl);
        sp.setText(title);
        sp.setImageUrl(photoUrl);
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }

    public static void shareWechat(String Texts, String TitleUrl, String title, String photoUrl,
                                   PlatformActionListener platformActionListener) {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(Texts);
        sp.setImageUrl(photoUrl);
        sp.setUrl(TitleUrl);
        sp.setText(title);
        // WeChat shares are sent as web page cards, so the link goes in setUrl rather than the
        // setTitleUrl used by QQ and Weibo.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        weChat.setPlatformActionListener(platformActionListener);
        weChat.share(sp);
    }

    public static void sharepyq(String Texts, String TitleUrl, String title, String photoUrl,
                                PlatformActionListener platformActionListener) {


        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(Texts);
        sp.setImageUrl(photoUrl);
        sp.setUrl(TitleUrl);
        sp.setText(title);
        // The site label is a fixed string and is not taken from the arguments.
        sp.setSite("QQ空间标题");
        wechatMoments.setPlatformActionListener(platformActionListener);
        wechatMoments.share(sp);
    }


    /**
     * 一键分享
     */
    public static void share() {
        // Fills a one-click share panel with a fixed title, text, image and links instead of
        // values from arguments.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我是分享标题");
        oks.setText("我是分享文本，啦啦啦~"+"http://demo.example/");
        oks.setImageUrl("http://images.example/CYSJ_02.jpg");
        oks.setUrl("http://sharesdk.cn");
        oks.setTitleUrl("http://www.baidu.com");
    }

}
