/*
 * Holds typed references to a web-view screen's views: a CardView root, a close ImageView, a
 * LoadingView, a progress RelativeLayout and a WebView. The inflate overloads create the layout
 * and hand the root to bind. bind looks up each child by id and either builds the holder or
 * throws, naming the first id it could not find.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.ui.view.LoadingView;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    @NonNull
    public final ImageView ivWebViewClose;

    @NonNull
    public final LoadingView pbLoading;

    @NonNull
    public final RelativeLayout rlProgressContainer;

    @NonNull
    public final WebView wvMain;

    private FragmentWebviewBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull ImageView ivWebViewClose, @NonNull LoadingView pbLoading,
            @NonNull RelativeLayout rlProgressContainer, @NonNull WebView wvMain) {
        this.rootView = rootView;
        this.ivWebViewClose = ivWebViewClose;
        this.pbLoading = pbLoading;
        this.rlProgressContainer = rlProgressContainer;
        this.wvMain = wvMain;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params;
        // attaching is then done explicitly.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id holding the missing view's id.
        missingId: {
            id = R.id.iv_web_view_close;
            ImageView ivWebViewClose = ViewBindings.findChildViewById(rootView, id);
            if (ivWebViewClose == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            LoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rl_progress_container;
            RelativeLayout rlProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressContainer == null) {
                break missingId;
            }

            id = R.id.wv_main;
            WebView wvMain = ViewBindings.findChildViewById(rootView, id);
            if (wvMain == null) {
                break missingId;
            }

            // The root must be a CardView; any other root type fails this cast with a
            // ClassCastException.
            return new FragmentWebviewBinding((androidx.cardview.widget.CardView) rootView, ivWebViewClose,
                    pbLoading, rlProgressContainer, wvMain);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
