/*
 * Binds a view tree rooted in a RelativeLayout to a ViewStub, two plain Views, a nested
 * RelativeButtonBinding, a QualityMeter and a TextView. Only bind is offered, so callers inflate
 * the layout themselves first; bind throws NullPointerException naming the first of its six ids
 * that has no view.
 */
package ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.QualityMeter;

public final class QualityMeterBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final View header;

    @NonNull
    public final RelativeButtonBinding qualityInfo;

    @NonNull
    public final QualityMeter meter;

    @NonNull
    public final View footer;

    @NonNull
    public final TextView qualityLabel;

    private QualityMeterBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub stub,
            @NonNull View header, @NonNull RelativeButtonBinding qualityInfo,
            @NonNull QualityMeter meter, @NonNull View footer, @NonNull TextView qualityLabel) {
        this.root = rootView;
        this.stub = stub;
        this.header = header;
        this.qualityInfo = qualityInfo;
        this.meter = meter;
        this.footer = footer;
        this.qualityLabel = qualityLabel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static QualityMeterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // If stub, header and qualityInfo are found but the meter is not, id is 2131428491 at the
        // break, and the error names that resource.
        missingId: {
            id = 2131427347;
            // A ViewStub removes itself from the hierarchy when inflated, so bind succeeds only
            // while the stub is still uninflated; after that this lookup is null, and bind throws
            // with this id.
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            // header and footer are typed View, so any view class is accepted for them.
            id = 2131427791;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131428490;
            View qualityInfo = ViewBindings.findChildViewById(rootView, id);
            if (qualityInfo == null) {
                break missingId;
            }
            // Any exception from RelativeButtonBinding.bind leaves this method before the meter
            // lookup runs.
            RelativeButtonBinding binding_qualityInfo = RelativeButtonBinding.bind(qualityInfo);

            id = 2131428491;
            QualityMeter meter = ViewBindings.findChildViewById(rootView, id);
            if (meter == null) {
                break missingId;
            }

            id = 2131428492;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = 2131428493;
            TextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
            if (qualityLabel == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout.
            return new QualityMeterBinding((RelativeLayout) rootView, stub, header,
                    binding_qualityInfo, meter, footer, qualityLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
