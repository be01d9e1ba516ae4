/*
 * Shows a web page whose address arrives in the "url" argument. JavaScript is on, a progress
 * overlay shows while pages load, and every link is followed inside the same WebView. A
 * WebViewClient tracks loadingFinished and redirect across onPageStarted, shouldOverrideUrlLoading
 * and onPageFinished, and reports main-frame load errors as toasts. The back key and the close
 * icon both go through go_back_web_view. It steps back in the WebView history and, once that is
 * empty, pops the fragment through MainActivity.
 */
package org.dalnovan.meditationmusic.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.activity.MainActivity;

public class WebViewFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout rl_progress_container;
    private ImageView iv_web_view_close;
    private WebView wv_main;

    private String url;
    /**
     * True between loads. Cleared when a page starts or a link is followed, and set again in
     * onPageFinished unless a redirect is pending.
     */
    private boolean loadingFinished = true;
    /**
     * Set when shouldOverrideUrlLoading fires while a load is still running, which marks that load
     * as a redirect. The next onPageFinished clears it.
     */
    private boolean redirect = false;
    private Activity activity;

    public WebViewFragment() {
        // Required empty public constructor
    }

    public WebViewFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (activity == null) activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        // Reads the address that the openWebView callers put under "url". Arguments must be set
        // before the view is created.
        url = getArguments().getString("url");

        bind_view(view);

        return view;

    }

    private void bind_view(View view) {

        wv_main = (WebView) view.findViewById(R.id.wv_main);
        rl_progress_container = (RelativeLayout) view.findViewById(R.id.rl_progress_container);

        wv_main.getSettings().setJavaScriptEnabled(true);

        wv_main.setWebViewClient(new WebViewClient() {

            // Older form of the callback. The newer overload below also calls it, so both paths
            // show the error description as a short toast.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {

                // Only main-frame failures are shown. Errors for images, scripts and other
                // subresources are ignored.
                if (req.isForMainFrame()) {
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                loadingFinished = false;

                rl_progress_container.setVisibility(View.VISIBLE);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Example: a link tapped while idle sets loadingFinished to false, and when that
                // page finishes it becomes true again. If the page redirects before finishing,
                // shouldOverrideUrlLoading sees loadingFinished false and sets redirect. The next
                // finish then leaves loadingFinished false and only clears redirect.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (!loadingFinished || redirect) {
                    redirect = false;
                }

                // The overlay hides on every finished page, including intermediate redirect pages.
                rl_progress_container.setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {

                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;

                view.loadUrl(urlNewString);

                return true;

            }

        });

        wv_main.loadUrl(url);

        // Key events reach this listener only through the focused view: the root view at first,
        // the web view once a tap on a link has given it focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        View.OnKeyListener backKeyListener = new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is consumed, so one back press takes one step. The
                // key-up falls through and returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        go_back_web_view();

                        return true;
                    }
                }

                return false;
            }
        };
        view.setOnKeyListener(backKeyListener);
        wv_main.setOnKeyListener(backKeyListener);

        iv_web_view_close = (ImageView) view.findViewById(R.id.iv_web_view_close);
        iv_web_view_close.setOnClickListener(this);

    }

    /**
     * Steps back in the page history first. Only when the WebView has no earlier page does it pop
     * this fragment through MainActivity; on any other host it does nothing.
     */
    private void go_back_web_view() {

        if (wv_main.canGoBack() == true) {

            wv_main.goBack();

        } else {

            if (activity instanceof MainActivity) {

                ((MainActivity) activity).onBackPressed();

            }

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_web_view_close:

                go_back_web_view();

                break;

        }

    }

}
