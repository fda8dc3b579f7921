/*
 * Connects AddressSelectionActivity's annotated fields to views in its layout and sends taps on
 * the location button to the activity's onClick. Each lookup requires the view to exist and have
 * the expected type, so a layout without one of them fails when the binding is built. unbind
 * clears every field and detaches the click listener, and can run only once.
 */
package uyl.cn.kyduser.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uyl.cn.kyduser.R;

public class AddressSelectionActivity_ViewBinding implements Unbinder {
    private AddressSelectionActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own field has been set to
     * null.
     */
    private View ivLocationView;

    public AddressSelectionActivity_ViewBinding(AddressSelectionActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddressSelectionActivity_ViewBinding(final AddressSelectionActivity target, View source) {
        this.target = target;

        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
        ivLocationView = view;
        // The debouncing listener drops a second tap that follows right after the first, so quick
        // double taps on the location button start one camera animation rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This id comes from com.bririra.act.R, matching the @BindView in the activity, not from the
        // app's own R.
        target.recycler = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Taking the target and clearing it before touching any fields makes a second call throw
        // rather than clear the fields twice.
        AddressSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvArea = null;
        target.etSearch = null;
        target.mapView = null;
        target.ivLocation = null;
        target.recycler = null;
        target.refresh = null;

        // Detaching the listener stops the view, which may outlive this binding, from calling
        // onClick on an unbound activity.
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;

    }
}
