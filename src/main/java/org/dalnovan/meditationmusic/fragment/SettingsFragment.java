/*
 * Shows the settings screen and routes each row tap to one action. The actions are: sign out and
 * finish the host activity, go back, open the store's subscription management page with an
 * ACTION_VIEW intent, or push a WebViewFragment for one of the Utils addresses. bind_view wires
 * every row to onClick, which switches on the view id. Web pages go through openWebView, which
 * needs MainActivity as the host.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.Utils;
import org.dalnovan.meditationmusic.activity.MainActivity;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    private ImageView iv_log_out;
    private LinearLayout ll_back;
    private RelativeLayout rl_manage_subs, rl_faq, rl_credits, rl_privacy_policy, rl_terms_of_serv, rl_contact_us;
    private TextView tv_version;
    private Activity activity;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the given activity. With the no-argument constructor it stays null until onCreateView
     * takes getActivity().
     */
    public SettingsFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (activity == null) activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        bind_view(view);

        return view;

    }

    private void bind_view(View view) {

        iv_log_out = (ImageView) view.findViewById(R.id.iv_log_out);
        iv_log_out.setOnClickListener(this);

        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        rl_manage_subs = (RelativeLayout) view.findViewById(R.id.rl_manage_subs);
        rl_manage_subs.setOnClickListener(this);

        rl_faq = (RelativeLayout) view.findViewById(R.id.rl_faq);
        rl_faq.setOnClickListener(this);

        rl_credits = (RelativeLayout) view.findViewById(R.id.rl_credits);
        rl_credits.setOnClickListener(this);

        rl_privacy_policy = (RelativeLayout) view.findViewById(R.id.rl_privacy_policy);
        rl_privacy_policy.setOnClickListener(this);

        rl_terms_of_serv = (RelativeLayout) view.findViewById(R.id.rl_terms_of_serv);
        rl_terms_of_serv.setOnClickListener(this);

        rl_contact_us = (RelativeLayout) view.findViewById(R.id.rl_contact_us);
        rl_contact_us.setOnClickListener(this);

        tv_version = (TextView) view.findViewById(R.id.tv_version);
        // The version label is a fixed string set here, not read from the installed package.
        tv_version.setText("2.26");

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Signs out through App, then finishes the whole host activity, not just this
            // fragment.
            case R.id.iv_log_out:

                App.getInstance().signOut();
                activity.finish();

                Toast.makeText(activity, "User Signout Successfully...", Toast.LENGTH_SHORT).show();

                break;

            case R.id.ll_back:

                if (activity instanceof MainActivity) {

                    ((MainActivity) activity).onBackPressed();

                }

                break;

            case R.id.rl_manage_subs:

                // startActivity throws when no app can handle the view intent. That failure is
                // only logged and the screen stays as it is.
                try {
                    startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/account/subscriptions"))
                    );
                } catch (Exception e) {
                    Log.e("onClick", "case R.id.rl_manage_subs:");
                }

                break;

            case R.id.rl_faq:

                openWebView(Utils.faq_url);

                break;

            case R.id.rl_credits:

                openWebView(Utils.credits_url);

                break;

            case R.id.rl_privacy_policy:

                openWebView(Utils.pri_poli_url);

                break;

            case R.id.rl_terms_of_serv:

                openWebView(Utils.term_url);

                break;

            case R.id.rl_contact_us:

                // Appends the user id from App to the contact address, so the opened page receives
                // it in the URL.
                openWebView(Utils.contact_us + App.getInstance().getFirebaseUserID());

                break;

        }

    }

    /**
     * Pushes a WebViewFragment for the address under the "url" key. It differs from
     * PremiumMembershipFragment's version only in passing true as the third add_to_back_stack
     * flag. On any other host it does nothing.
     */
    private void openWebView(String strUrl) {

        if (activity instanceof MainActivity) {

            WebViewFragment webViewFragment = new WebViewFragment(activity);

            Bundle bundle = new Bundle();

            bundle.putString("url",
                    strUrl);

            webViewFragment.setArguments(bundle);

            ((MainActivity) activity).add_to_back_stack(SettingsFragment.this,
                    webViewFragment,
                    false,
                    true,
                    true,
                    true);

        }

    }

}
