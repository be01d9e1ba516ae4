/*
 * Declares the data-binding contract for the empty_msg_for_downloads layout: two text views and a
 * nullable Boolean subscription status that a concrete subclass turns into view updates. Every
 * static inflate and bind overload ends in a ViewDataBinding helper call with this layout id and a
 * binding component. The non-deprecated overloads pass DataBindingUtil's default component.
 * Callers set the status through setSubscriptionStatus, whose effect is defined in the subclass.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

public abstract class EmptyMsgForDownloadsBinding extends ViewDataBinding {

    public final TextView tvFetching;
    public final TextView tvFetchingMsg;

    @Bindable
    protected Boolean mSubscriptionStatus;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected EmptyMsgForDownloadsBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView tvFetching, TextView tvFetchingMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFetching = tvFetching;
        this.tvFetchingMsg = tvFetchingMsg;
    }

    /**
     * @deprecated use {@link EmptyMsgForDownloadsBinding#inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static EmptyMsgForDownloadsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates to ViewDataBinding.inflateInternal with this layout id, which returns a
        // binding instance rather than just the inflated view.
        return ViewDataBinding.<EmptyMsgForDownloadsBinding>inflateInternal(inflater,
                R.layout.empty_msg_for_downloads, root, attachToRoot, component);
    }

    public static EmptyMsgForDownloadsBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        return EmptyMsgForDownloadsBinding.inflate(inflater,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyMsgForDownloadsBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated unattached through the component overload below.
        return EmptyMsgForDownloadsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyMsgForDownloadsBinding bind(View view) {
        return EmptyMsgForDownloadsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyMsgForDownloadsBinding bind(View view, Object component) {
        // Asks the base class for the binding of this view under this layout id and casts it to
        // this type.
        return (EmptyMsgForDownloadsBinding)bind(component, view, R.layout.empty_msg_for_downloads);
    }

    /**
     * @deprecated use {@link EmptyMsgForDownloadsBinding#inflate(LayoutInflater)}
     */
    @Deprecated
    public static EmptyMsgForDownloadsBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        return ViewDataBinding.<EmptyMsgForDownloadsBinding>inflateInternal(inflater,
                R.layout.empty_msg_for_downloads, null, false, component);
    }

    /**
     * Abstract so the subclass can both store the value and schedule the view update.
     */
    public abstract void setSubscriptionStatus(Boolean subscriptionStatus);

    public Boolean getSubscriptionStatus() {
        return mSubscriptionStatus;
    }
}
