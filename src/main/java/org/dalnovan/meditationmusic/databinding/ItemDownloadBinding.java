/*
 * Declares the typed binding for item_download. It exposes five views as public final fields for
 * code outside the binding, keeps the DownloadListItem in the bindable mItem and leaves setItem to
 * the subclass. The inflate and bind factories supply the default component where none is given
 * and forward to inflateInternal or bind with R.layout.item_download.
 */
package org.dalnovan.meditationmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.dalnovan.meditationmusic.R;

/**
 * Base for item_download: one downloads row with the track photo, name, size and status, the
 * progress circle, the download toggle and the delete button. rlTopContainer is the root.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar cpbProgress;

    @NonNull
    public final android.widget.ImageView ivDelete;

    @NonNull
    public final android.widget.ImageView ivDownloadStatus;

    @NonNull
    public final android.widget.ImageView ivTrackPhoto;

    @NonNull
    public final android.widget.RelativeLayout rlTopContainer;

    /**
     * Read by getItem and by the subclass's executeBindings; null until setItem is first called
     * with an item.
     */
    @Bindable
    protected org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem mItem;

    /**
     * Receives the views the subclass already found through mapBindings. Each is assigned once
     * here, and the final fields are never replaced.
     */
    protected ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.mikhaellopez.circularprogressbar.CircularProgressBar cpbProgress,
            android.widget.ImageView ivDelete,
            android.widget.ImageView ivDownloadStatus,
            android.widget.ImageView ivTrackPhoto,
            android.widget.RelativeLayout rlTopContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpbProgress = cpbProgress;
        this.ivDelete = ivDelete;
        this.ivDownloadStatus = ivDownloadStatus;
        this.ivTrackPhoto = ivTrackPhoto;
        this.rlTopContainer = rlTopContainer;
    }

    public abstract void setItem(@Nullable org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem item);

    @Nullable
    public org.dalnovan.meditationmusic.feature.downloads.entity.DownloadListItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. root supplies the layout params, and
        // attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the row is inflated unattached and without layout params
        // from a parent.
        return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, null, false, component);
    }

    public static ItemDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_download.
     */
    @Deprecated
    public static ItemDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be the root of an item_download, and the cast assumes the binding
        // returned for it is of this type.
        return (ItemDownloadBinding) bind(component, view, R.layout.item_download);
    }
}
