/*
 * Attaches BuyForMeSecond1Fragment's annotated view fields and click handler to an inflated
 * layout, and detaches them on unbind. The constructor looks up each required view in source and
 * assigns it to the target. The select-images and submit views both route to onBindClick through
 * debounced listeners, and are kept here so unbind can remove those listeners. unbind may run only
 * once.
 */
package uyl.cn.kyduser.activity.paotui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.MapContainer;

public class BuyForMeSecond1Fragment_ViewBinding implements Unbinder {
    private BuyForMeSecond1Fragment target;

    private View selectImagesView;
    private View submitView;

    /**
     * findRequiredView throws if an id is missing from source, so the layout must contain every
     * bound view.
     */
    public BuyForMeSecond1Fragment_ViewBinding(final BuyForMeSecond1Fragment target, View source) {
        this.target = target;

        View view;
        target.vTopLine = Utils.findRequiredView(source, R.id.vTopLine, "field 'vTopLine'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select_images, "field 'ivSelectImages' and method 'onBindClick'");
        // castView throws if the view found is not an ImageView.
        target.ivSelectImages = Utils.castView(view, R.id.iv_select_images, "field 'ivSelectImages'", ImageView.class);
        selectImagesView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // fast double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
        target.noservece = Utils.findRequiredView(source, R.id.noservece, "field 'noservece'");
        // btnSubmit has no field, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onBindClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuyForMeSecond1Fragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTopLine = null;
        target.scrollView = null;
        target.mapContainer = null;
        target.etContent = null;
        target.ivSelectImages = null;
        target.recyclerViewImages = null;
        target.noservece = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // classes.
        selectImagesView.setOnClickListener(null);
        selectImagesView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
