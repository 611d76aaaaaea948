package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.example.wifianalyzerv2.R;

/**
 * Binding of an included row: the native ad slot (bind) or a screen's toolbar (bindToolbar).
 * Ad slot: firstView the ad frame, secondView the "loading" text, thirdView the slot container.
 * Toolbar: firstView the back icon, secondView the settings icon, thirdView the title.
 */
public final class InfoRowBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public InfoRowBinding(View root, View firstView, View secondView, View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public static InfoRowBinding bind(View view) {
        return bind(view, R.id.admob_native_container, R.id.taFallback, R.id.native_ad_container);
    }

    public static InfoRowBinding bindToolbar(View view) {
        return bind(view, R.id.btn_back, R.id.btn_settings, R.id.tv_title);
    }

    /**
     * Binds the ids in order to firstView, secondView and thirdView. Exactly three ids are
     * expected: extra ids are ignored, and fewer throw an index error.
     */
    private static InfoRowBinding bind(View view, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Looks only below view, so the root's own id never matches.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // A missing child fails at once and names the resource, which points to the broken
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new InfoRowBinding(view, views[0], views[1], views[2]);
    }
}
