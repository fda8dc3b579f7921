/*
 * Loads one circle post's details and performs actions on it (comment, reply, like, delete,
 * report) through form POST requests, publishing results on StateLiveData fields. mDetails holds
 * the most recently loaded details, so getCircleDetails has to succeed first; the comment and like
 * callbacks then change mDetails in place and post it again on circleLive, so observers redraw
 * from that same object. deleteLive carries a caller-supplied list position for both delete and
 * report, and stateLiveData carries a count.
 */
package com.bririra.find.viewmodel;

import com.ralrarel.base.BaseViewModel;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.find.bean.CircleDetailsBean;
import com.bririra.find.bean.CommentListBean;
import com.bririra.find.bean.JingDDetailBean;
import com.bririra.find.bean.LikeEvent;
import com.bririra.find.bean.MineFindNumBean;
import com.bririra.find.bean.ZanBean;
import com.bririra.network.exception.ApiException;
import com.bririra.network.livedata.StateLiveData;
import com.bririra.network.observer.BaseObserver;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class FindDetails2Viewmodel extends BaseViewModel {
    public StateLiveData<JingDDetailBean> liveData = new StateLiveData<>();
    public StateLiveData<CircleDetailsBean> circleLive = new StateLiveData<>();
    /**
     * Receives each new top-level comment (scene 1) on its own; replies are only seen through
     * circleLive.
     */
    public StateLiveData<CommentListBean> commontItem = new StateLiveData<>();

    /**
     * Holds the position given to deleteCircle or circleFeedback, posted only after that request
     * succeeds.
     */
    public StateLiveData<Integer> deleteLive = new StateLiveData<>();

    /**
     * Count from getMineFindNum, or 0 when that request fails.
     */
    public StateLiveData<Integer> stateLiveData = new StateLiveData<>();

    /**
     * Null until getCircleDetails returns, replaced on each later success, and edited in place by
     * setComment and circleLike.
     */
    public CircleDetailsBean mDetails;

    public void getCircleDetails(String viewpId, String pageType) {
        RxHttp.postForm("county_circle/circleDetails")
                .add("id", viewpId)
                .add("category_id", pageType)
                .asResponse(CircleDetailsBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<CircleDetailsBean>() {
                    @Override
                    public void onNext(CircleDetailsBean circleDetailsBean) {
                        mDetails = circleDetailsBean;
                        // Set to an empty list here so setComment can insert into it without
                        // checking for null.
                        if (mDetails.comment_list == null) {
                            mDetails.comment_list = new ArrayList<>();
                        }
                        circleLive.postValue(circleDetailsBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // On failure mDetails becomes an empty bean rather than null. It has no
                        // user_details, so likes and comments neither add to it nor draw it.
                        mDetails = new CircleDetailsBean();
                    }
                });
    }


    /**
     * scene 1 adds a top-level comment to the post; any other value adds a reply under the
     * top-level comment whose id equals comment_id.
     */
    public void setComment(String viewpId, String content, String buid, String buser, String comment_id, String bcomment_id, final int scene) {
        RxHttp.postForm("county_circle/circleComment")
                .add("id", viewpId)
                .add("content", content)
                .add("user", UserUtils.getUserType())
                .add("buid", buid)
                .add("buser", buser)
                .add("comment_id", comment_id)
                .add("bcomment_id", bcomment_id)
                .add("scene", scene)   // scene1:朋友圈评论2:评论的回复
                .asResponse(CommentListBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<CommentListBean>() {
                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        // Before the details have loaded there is no author or list to add the
                        // comment to.
                        if (mDetails == null || mDetails.user_details == null) {
                            ToastUtils.showToast("评论成功!");
                            return;
                        }
                        //添加用户信息
                        CommentListBean.UserInfoBean mUserInfo = new CommentListBean.UserInfoBean();
                        // The new comment's author fields come from mDetails.user_details.
                        CircleDetailsBean.UserDetailsBean userDetail = mDetails.user_details;
                        // Concatenating with an empty string turns the id into the String that
                        // UserInfoBean stores.
                        mUserInfo.id = userDetail.id + "";
                        mUserInfo.headimg = userDetail.headimg;
                        mUserInfo.name = userDetail.name;
                        mUserInfo.user = UserUtils.getUserType();
                        commentListBean.user_info = mUserInfo;
                        if (scene == 1) {
                            commontItem.postValue(commentListBean);
                            // Inserted at index 0 so the newest comment comes first, and the count
                            // is raised locally instead of being fetched again, e.g. 4 becomes 5.
                            mDetails.comment_list.add(0, commentListBean);
                            mDetails.comment_count = mDetails.comment_count + 1;
                            ToastUtils.showToast("评论成功!");
                        } else {
                            // Only top-level comments are searched, so replying to a nested reply
                            // needs the parent's id as comment_id. If no id matches, the reply is
                            // dropped locally but the success toast still shows.
                            for (int i = 0; i < mDetails.comment_list.size(); i++) {
                                CommentListBean parentDetail = mDetails.comment_list.get(i);
                                // Ids are compared as strings, e.g. parent id 12 becomes "12" and
                                // matches comment_id "12".
                                if ((comment_id).equals(parentDetail.id + "")) {
                                    if (parentDetail.comment_list == null) {
                                        parentDetail.comment_list = new ArrayList<>();
                                    }
                                    //插入子评论
                                    parentDetail.comment_list.add(commentListBean);
                                }
                            }
                            ToastUtils.showToast("回复成功!");
                        }
                        //从新渲染
                        circleLive.postValue(mDetails);
                    }
                });
    }


    //圈子删除
    public void deleteCircle(String viewpId, final int delePosition) {
        RxHttp.postForm("county_circle/circleDelete")
                .add("id", viewpId)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // delePosition is not used by the request; it is only passed back so the
                        // observer knows which list item the deletion refers to.
                        deleteLive.postValue(delePosition);
                    }
                });
    }

    //圈子点赞
    public void circleLike(String id, final int likePosition, final int category_id, final int mine) {
        RxHttp.postForm("county_circle/circleLike")
                .add("id", id)
                .add("user", UserUtils.getUserType())
                .asResponse(ZanBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<ZanBean>() {
                    @Override
                    public void onNext(ZanBean zanBean) {
                        // status 1 means the post is now liked, and any other value means the like
                        // was removed.
                        if (zanBean.status == 1)
                            ToastUtils.showToast("点赞成功！");
                        else {
                            ToastUtils.showToast("取消点赞成功！");
                        }
                        // A negative position means no list item is bound to this like, so no
                        // LikeEvent is sent.
                        if (likePosition >= 0) {
                            if (mine == 1) {
                                // When mine is 1, -1 is sent in place of category_id.
                                EventBus.getDefault().post(new LikeEvent(likePosition, -1, mine, id));
                            } else {
                                EventBus.getDefault().post(new LikeEvent(likePosition, category_id, mine, id));
                            }

                        }
                        // Skipped when details never loaded, or when the failed load left an empty
                        // bean, so liking from a list still works without a details screen.
                        if (mDetails != null && mDetails.user_details != null) {
                            // The local flag is flipped from its current value, not taken from
                            // zanBean: u_is_like 0 with like_num 5 becomes 1 and 6, and the
                            // reverse gives 0 and 4.
                            if (mDetails.u_is_like == 0) {
                                mDetails.u_is_like = 1;
                                mDetails.like_num = mDetails.like_num + 1;
                            } else {
                                mDetails.u_is_like = 0;
                                mDetails.like_num = mDetails.like_num - 1;
                            }
                            circleLive.postValue(mDetails);
                        }
                    }
                });
    }


    //寻访数量
    public void getMineFindNum() {
        // Unlike the other requests, this one is not wrapped in tipDialog().
        RxHttp.postForm("iteration/coil_prompt")
                .asResponse(MineFindNumBean.class)
                .subscribe(new BaseObserver<MineFindNumBean>() {
                    @Override
                    public void onNext(MineFindNumBean mineFindNumBean) {
                        stateLiveData.postValue(mineFindNumBean.num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure 0 is posted, so observers get a value for both success and
                        // failure.
                        stateLiveData.postValue(0);
                    }
                });
    }


    //圈子举报
    public void circleFeedback(String sourceId,String content,final int delePosition){
        RxHttp.postForm("county_circle/circleFeedback")
                .add("id",sourceId)
                .add("user",UserUtils.getUserType())
                .add("type",content)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Posts the position on deleteLive, the same as a successful deleteCircle
                        // does.
                        deleteLive.postValue(delePosition);
                        ToastUtils.showToast("反馈成功!");
                    }
                });
    }
}
