/*
 * Shows an offline screen with a retry button and a link to downloads, and routes both through the
 * hosting MainActivity. The downloads link is hidden when there is no signed-in Firebase user or
 * the app holds an empty user ID.
 */
package org.dalnovan.meditationmusic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.dalnovan.meditationmusic.App;
import org.dalnovan.meditationmusic.R;
import org.dalnovan.meditationmusic.activity.MainActivity;

public class NoInternetFragment extends Fragment implements View.OnClickListener
{
    private Activity activity;
    private TextView tv_tap_to_retry;
    private TextView tv_go_to_downloads;

    /**
     * required empty constructor
     */
    public NoInternetFragment() {
    }
    /**
     * Keeps the caller's activity. onCreateView falls back to getActivity() when the fragment was
     * built with the empty constructor.
     */
    public NoInternetFragment(Activity activity) {
        this.activity = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (activity == null) {
            activity = getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_no_internet, container, false);
        bind_view(view);
        return view;
    }


    private void bind_view(View view)
    {
        tv_go_to_downloads = view.findViewById(R.id.tv_go_to_downloads);
        tv_go_to_downloads.setOnClickListener(this);

        FirebaseUser mFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (mFirebaseUser == null || App.getInstance().getFirebaseUserID().isEmpty()) {
            tv_go_to_downloads.setVisibility(View.GONE);
        }

        tv_tap_to_retry = view.findViewById(R.id.tv_tap_to_retry);
        tv_tap_to_retry.setOnClickListener(this);
    }


    @Override
    public void onClick(View view)
    {
        // The cast requires the host to be MainActivity, since both buttons call its methods.
        MainActivity activity = (MainActivity) this.activity;

        switch (view.getId())
        {
            case R.id.tv_go_to_downloads:
                // Pushes Downloads onto the back stack on top of whatever fragment MainActivity
                // currently shows.
                activity.add_to_back_stack(activity.currentFragment, new DownloadsFragment(this.activity), true, false, false, true);
                break;

            case R.id.tv_tap_to_retry:
                // Retry checks connectivity again and returns control to MainActivity only when a
                // network is available. Otherwise it shows the check-network message and this
                // screen stays.
                if (App.getInstance().isNetworkAvailable()) {
                    activity.onNetworkAvailable();
                } else {
                    App.getInstance().showMessage(this.activity.getResources().getString(R.string._check_network));
                }
                break;
        }
    }
}
