/*
 * Wraps each subclass layout inside a shared container layout, binds its ButterKnife views, and
 * offers image loading through Glide and form POST requests through RxHttp that report to a
 * Callback. onCreateView inflates the container once and caches it in contentView, so a recreated
 * view hierarchy reuses the same views. onViewCreated then calls initView, and onDestroyView
 * releases the ButterKnife binding. Subclasses supply getLayoutId and initView, and
 * addOnClickListeners routes clicks from views in the subclass layout to onClick.
 */
package com.ralrarel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrarel.R;
import com.ralrarel.callbck.Callback;
import com.ralrarel.view.LoadingDialog;
import com.rxjava.rxlife.RxLife;
import com.bririra.network.exception.ApiException;
import com.bririra.network.observer.SilentObserver;

import java.io.File;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

/**
 * description: A simple {@link Fragment} subclass.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view cached across view recreation; once it is set, later onCreateView calls return it
     * instead of inflating again.
     */
    private View contentView;
    /**
     * FrameLayout with id content inside the container; it holds the subclass layout and is the
     * view that addOnClickListeners searches.
     */
    private FrameLayout userContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // On a later call, after the fragment's view was destroyed, the cached view is detached
        // from its old parent first, because a view can have only one parent and adding it again
        // while still attached would throw.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            if (getLayoutId() != 0) {
                // Rebinding is needed because onDestroyView unbound the previous binding.
                unbinder = ButterKnife.bind(this, contentView);
            }
            return contentView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        contentView = inflater.inflate(R.layout.lb_activity_base_content, container, false);
        userContent = (FrameLayout) contentView.findViewById(R.id.content);

        // A layout id of 0 shows only the empty container and makes no ButterKnife binding, so
        // unbinder stays null.
        if (getLayoutId() == 0) {
            return contentView;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        userContent.addView(view);
        if (contentView == null) return null;
        // Binding against contentView finds ids in both the container and the subclass layout.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after onCreateView, so ButterKnife fields are already bound here when
        // getLayoutId is not 0.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Returns null while the fragment is detached, and throws ClassCastException if the host
     * activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Only ids inside the subclass layout are found; a missing id makes findViewById return null
     * and setOnClickListener throw. The method must be called after onCreateView, since
     * userContent is null before that.
     */
    public void addOnClickListeners(int... viewIds) {
        if (viewIds != null) {
            for (int viewId : viewIds) {
                userContent.findViewById(viewId).setOnClickListener(this);
            }
        }
    }

    /**
     * Empty by default; subclasses override it to handle the ids registered through
     * addOnClickListeners.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * 加载图片使用的此方法
     *
     * @param path     图片路径(加载方式请查看Glide官方文档)
     * @param imageView 图片控件
     */
    public void displayImage(String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_gray_rubbish);
        // Glide is tied to the host activity's lifecycle rather than the fragment's.
        Glide.with(getBaseActivity())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片使用的此方法
     * @param file     图片的file类型
     * @param imageView 图片控件
     */
    public void displayImage(File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_gray_rubbish);
        Glide.with(getBaseActivity())
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片使用的此方法
     * @param path     图片路径(加载方式请查看Glide官方文档)
     * @param defaultPicture 默认图片资源ID
     * @param imageView 图片控件
     */
    public void displayImage(String path, int defaultPicture, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(defaultPicture);
        Glide.with(getBaseActivity())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * params are copied into a fresh map, and null params send a form with no fields. onStart runs
     * on subscribe and onFinish in doFinally after success or error. RxLife.asOnMain delivers
     * results on the main thread and disposes the request with this fragment's lifecycle.
     */
    public <T> void postData(String url, HashMap params, Callback<T> callback) {
        HashMap hashMap = new HashMap();
        if (params != null) {
            hashMap.putAll(params);
        }
        RxHttp.postForm(url)
                .addAll(hashMap)
                .asClass(String.class)
                .doOnSubscribe(disposable -> callback.onStart())
                .doFinally(callback::onFinish)
                .as(RxLife.asOnMain(this))
                .subscribe(new SilentObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        try {
                            // A throw from either convertResponse or onSuccess reaches
                            // callback.onError with its message, so a parse failure is reported
                            // the same way as a network error.
                            T convertResponse = callback.convertResponse(json);
                            callback.onSuccess(convertResponse);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            callback.onError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }
    /**
     * 关闭对话框
     */
    public void hideProgressDialog() {
        // Dismisses the loading dialog only when getInstance returns a dialog for the host
        // activity.
        if (LoadingDialog.getInstance(getBaseActivity()) != null) {
            LoadingDialog.getInstance(getBaseActivity());
            LoadingDialog.dismisDialog();
        }
    }
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // no binding exists when getLayoutId() returns 0
        if (unbinder != null) {
            // After unbinding, the reuse branch of onCreateView binds again when the view comes
            // back.
            unbinder.unbind();
        }
    }
}
