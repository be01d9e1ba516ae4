/*
 * Reads and writes per-device settings through one SharedPreferences instance and reports the
 * signed-in user from FirebaseAuth. Every setter writes with apply(), so getters on the same
 * instance see the new value at once while the disk write happens later. Listeners added through
 * registerForPreferencesChange hear about each changed key, and the static key tests let them
 * decide what to reload; those tests count the subscription key wherever a getter depends on it.
 * Composite values, the cached media item and the day/night mode, are turned into strings on write
 * and read back with a fallback when the stored string does not parse.
 */
package org.dalnovan.meditationmusic.common;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlinx.serialization.json.Json;

import org.dalnovan.meditationmusic.model.MmMediaItem;
import org.dalnovan.meditationmusic.player.MmMediaItemImpl;
import org.dalnovan.meditationmusic.ui.fragments.OnDayNightModeChanged;

import java.util.concurrent.TimeUnit;

/**
 * The signed-in user (from FirebaseAuth) and the settings kept for this device (in the default
 * SharedPreferences). Auto-loop and background playback are premium features: they read as off
 * while the user is not subscribed, whatever is stored.
 */
public class UserData {
    /**
     * Preference names shared by getters, setters and the key tests; renaming one leaves values
     * already stored under the old name unread.
     */
    private static final String KEY_SUBSCRIBED = "user_subscribed";
    private static final String KEY_TRIAL = "user_trial";
    private static final String KEY_AUTO_LOOP = "auto_loop";
    private static final String KEY_TIMER_ON = "timer_on";
    private static final String KEY_TIMER_DURATION = "timer_duration";
    private static final String KEY_BACKGROUND_PLAYBACK = "background_playback";
    private static final String KEY_SHOW_LOCAL_FAVORITES = "show_local_favorites";
    private static final String KEY_SESSION_CHANGED = "session_changed";
    private static final String KEY_DAY_NIGHT_MODE = "day_night_mode";
    private static final String KEY_SHOWN_DARK_MODE_DIALOG = "shown_dark_mode_dialog";
    private static final String KEY_APPLE_SIGN_IN_HIDDEN = "apple_sign_in_hidden";
    private static final String KEY_ASSETS_VALUE = "assets_value";
    private static final String KEY_CACHED_MEDIA_ITEM = "cached_media_item";
    private static final String KEY_CACHED_MEDIA_POSITION = "cached_media_position";
    private static final String KEY_SERVER_TRACKS_SIZE = "server_tracks_size";
    private static final String KEY_SERVER_TRACKS_SIZE_UPDATED = "server_tracks_size_updated_ms";
    private static final String KEY_PLAYLISTS_SORT = "playlists_sort";

    /**
     * Returned by getAssetsValue until setAssetsValue has stored a value.
     */
    private static final int DEFAULT_ASSETS_VALUE = 111;
    /**
     * Stored forms of the day/night mode; getDayNightMode treats any other string, or no string,
     * as Auto.
     */
    private static final String DAY = "day";
    private static final String NIGHT = "night";
    private static final String AUTO = "auto";

    /**
     * The one store behind every key here; listeners must register on this same instance to hear
     * its changes.
     */
    private final SharedPreferences prefs;
    private final FirebaseAuth firebaseAuth;

    public UserData(SharedPreferences prefs, FirebaseAuth firebaseAuth) {
        this.prefs = prefs;
        this.firebaseAuth = firebaseAuth;
    }

    /**
     * Lets a preference listener tell whether the subscription flag changed; a null key returns
     * false because equals is called on the constant.
     */
    public static boolean isUserSubscribedKey(@Nullable String key) {
        return KEY_SUBSCRIBED.equals(key);
    }

    /**
     * The subscription key counts too, since auto-loop reads as off without a subscription.
     */
    public static boolean isAutoLoopKey(@Nullable String key) {
        return KEY_AUTO_LOOP.equals(key) || KEY_SUBSCRIBED.equals(key);
    }

    /**
     * Both keys count because a timer change can touch either one; the two-argument setIsTimer
     * writes both, and a listener is called once for each key that changed.
     */
    public static boolean isTimerKey(@Nullable String key) {
        return KEY_TIMER_ON.equals(key) || KEY_TIMER_DURATION.equals(key);
    }

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold its own reference or
     * the listener can be collected and stop being called.
     */
    public void registerForPreferencesChange(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterFromPreferencesChange(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // user

    @Nullable
    public FirebaseUser getCurrentUser() {
        return firebaseAuth.getCurrentUser();
    }

    /**
     * "" when no one is signed in.
     */
    @NonNull
    public String getFirebaseUid() {
        // Calls getCurrentUser once so the null check and the uid read apply to the same user
        // object.
        FirebaseUser user = getCurrentUser();
        return user != null && user.getUid() != null ? user.getUid() : "";
    }

    /**
     * Someone is signed in, anonymously or not.
     */
    public boolean isSession() {
        return getCurrentUser() != null;
    }

    /**
     * True with no signed-in user too.
     */
    public boolean isAnonymous() {
        FirebaseUser user = getCurrentUser();
        return user == null || user.isAnonymous();
    }

    /**
     * Signed in with an account, not anonymously.
     */
    public boolean isUser() {
        return !isAnonymous();
    }

    /**
     * A stored flag, not derived from FirebaseAuth; it stays true until setSessionChanged(false)
     * is called.
     */
    public boolean isSessionChanged() {
        return prefs.getBoolean(KEY_SESSION_CHANGED, false);
    }

    public void setSessionChanged(boolean changed) {
        prefs.edit().putBoolean(KEY_SESSION_CHANGED, changed).apply();
    }

    // purchases

    public boolean isSubscribed() {
        // Reads the locally stored flag; with no value stored it is false, so a fresh install
        // counts as not subscribed until setSubscribed(true).
        return prefs.getBoolean(KEY_SUBSCRIBED, false);
    }

    public void setSubscribed(boolean subscribed) {
        prefs.edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply();
    }

    public boolean isTrial() {
        return prefs.getBoolean(KEY_TRIAL, false);
    }

    public void setTrial(boolean trial) {
        prefs.edit().putBoolean(KEY_TRIAL, trial).apply();
    }

    // player

    public boolean isAutoLoop() {
        // The subscription is checked first, and the stored choice is ignored but kept while it is
        // false. Example: auto_loop true with user_subscribed false gives false, and the same
        // stored choice gives true again once the subscription flag is set.
        return isSubscribed() && prefs.getBoolean(KEY_AUTO_LOOP, false);
    }

    public void setAutoLoop(boolean autoLoop) {
        // Stores the raw choice even without a subscription; isAutoLoop applies the gate on read.
        prefs.edit().putBoolean(KEY_AUTO_LOOP, autoLoop).apply();
    }

    public boolean isTimerOn() {
        return prefs.getBoolean(KEY_TIMER_ON, false);
    }

    /**
     * Duration of the sleep timer in milliseconds.
     */
    public long getTimerDuration() {
        // 0 until a duration has been stored.
        return prefs.getLong(KEY_TIMER_DURATION, 0L);
    }

    public void setIsTimer(boolean isOn) {
        prefs.edit().putBoolean(KEY_TIMER_ON, isOn).apply();
    }

    /**
     * Duration and flag are stored in one edit, so a listener of either key reads both new values.
     */
    public void setIsTimer(boolean isOn, long durationMs) {
        prefs.edit().putLong(KEY_TIMER_DURATION, durationMs).putBoolean(KEY_TIMER_ON, isOn).apply();
    }

    public boolean isBackgroundPlaybackOn() {
        // Same gate as auto-loop: the stored choice only counts while the subscription flag is
        // true.
        return isSubscribed() && prefs.getBoolean(KEY_BACKGROUND_PLAYBACK, false);
    }

    public void setBackgroundPlaybackOn(boolean isOn) {
        prefs.edit().putBoolean(KEY_BACKGROUND_PLAYBACK, isOn).apply();
    }

    /**
     * Counts the subscription key because isBackgroundPlaybackOn depends on it.
     */
    public boolean didBackgroundPlaybackSettingsChange(@Nullable String key) {
        return KEY_BACKGROUND_PLAYBACK.equals(key) || KEY_SUBSCRIBED.equals(key);
    }

    /**
     * The last item handed to the player, kept for playback resumption; null if none or unreadable.
     */
    @Nullable
    public MmMediaItem getCachedMediaItem() {
        // setCachedMediaItem(null) writes a null string, which removes the key, so this read then
        // gets the null default.
        String json = prefs.getString(KEY_CACHED_MEDIA_ITEM, null);
        if (json == null || json.isEmpty()) return null;
        try {
            // Always decodes as MmMediaItemImpl, the concrete type that setCachedMediaItem writes;
            // any failure, such as JSON that no longer matches the class fields, gives null
            // instead of throwing.
            return Json.Default.decodeFromString(MmMediaItemImpl.Companion.serializer(), json);
        } catch (Exception e) {
            return null;
        }
    }

    public void setCachedMediaItem(@Nullable MmMediaItem item) {
        String json = null;
        if (item != null) {
            // Other MmMediaItem implementations are copied field by field into MmMediaItemImpl
            // because only its serializer is used; a property the copy does not pass is lost from
            // the cache.
            MmMediaItemImpl impl = item instanceof MmMediaItemImpl ? (MmMediaItemImpl) item
                    : new MmMediaItemImpl(item.getId(), item.getName(), item.getDownloadStatus(),
                    item.getSeriesId(), item.isPremium(), item.isFavorite(), item.getDescription(),
                    item.getPlayBackState(), item.getVideoUrl(), item.getAudioUrl(),
                    item.getVideoThumbUrl(), item.getPhotoUrl(), item.isHero());
            json = Json.Default.encodeToString(MmMediaItemImpl.Companion.serializer(), impl);
        }
        // A null json removes the stored item.
        prefs.edit().putString(KEY_CACHED_MEDIA_ITEM, json).apply();
    }

    /**
     * 0 when none is stored; setCachedMediaItem does not touch it, so clearing the item leaves the
     * old position in place.
     */
    public long getCachedMediaPosition() {
        return prefs.getLong(KEY_CACHED_MEDIA_POSITION, 0L);
    }

    public void setCachedMediaPosition(long position) {
        prefs.edit().putLong(KEY_CACHED_MEDIA_POSITION, position).apply();
    }

    /**
     * Address of a track to stream or download: the stored url with the user's query parameters.
     */
    public String trackUrl(String url) {
        // Appends the query with '?', so the stored url must carry no query of its own. uid is
        // empty when no one is signed in, and timecode is read at the moment of the call, so calls
        // made in different seconds give different addresses.
        return url + "?colorcode=YOUR_COLOR_CODE&uid=" + getFirebaseUid() + "&timecode=" + getTimeCode();
    }

    /**
     * Seconds since the epoch, at the moment of the call.
     */
    public String getTimeCode() {
        // toSeconds truncates: 1,999 ms gives 1.
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    public int getAssetsValue() {
        return prefs.getInt(KEY_ASSETS_VALUE, DEFAULT_ASSETS_VALUE);
    }

    public void setAssetsValue(int value) {
        prefs.edit().putInt(KEY_ASSETS_VALUE, value).apply();
    }

    // settings

    public boolean isShowLocalFavorites() {
        return prefs.getBoolean(KEY_SHOW_LOCAL_FAVORITES, false);
    }

    public void setShowLocalFavorites(boolean show) {
        prefs.edit().putBoolean(KEY_SHOW_LOCAL_FAVORITES, show).apply();
    }

    /**
     * Auto (follow the system) until a mode is chosen.
     */
    @NonNull
    public OnDayNightModeChanged.DayNightMode getDayNightMode() {
        // Any stored string other than day or night, and a missing key, falls back to Auto.
        String mode = prefs.getString(KEY_DAY_NIGHT_MODE, AUTO);
        if (DAY.equals(mode)) return OnDayNightModeChanged.Day.INSTANCE;
        if (NIGHT.equals(mode)) return OnDayNightModeChanged.Night.INSTANCE;
        return OnDayNightModeChanged.Auto.INSTANCE;
    }

    public void setDayNightMode(@NonNull OnDayNightModeChanged.DayNightMode mode) {
        // Any mode that is neither Day nor Night, Auto included, is stored as auto.
        String value = mode instanceof OnDayNightModeChanged.Day ? DAY
                : mode instanceof OnDayNightModeChanged.Night ? NIGHT : AUTO;
        prefs.edit().putString(KEY_DAY_NIGHT_MODE, value).apply();
    }

    public boolean isShownDarkModeDialog() {
        return prefs.getBoolean(KEY_SHOWN_DARK_MODE_DIALOG, false);
    }

    public void setShownDarkModeDialog(boolean shown) {
        prefs.edit().putBoolean(KEY_SHOWN_DARK_MODE_DIALOG, shown).apply();
    }

    public boolean isAppleSignInHidden() {
        return prefs.getBoolean(KEY_APPLE_SIGN_IN_HIDDEN, false);
    }

    @Nullable
    public String getPlaylistsSortJsonString() {
        // Raw JSON; parsing it, and handling a null or malformed value, is left to the caller.
        return prefs.getString(KEY_PLAYLISTS_SORT, null);
    }

    public void setPlaylistsSortJsonString(@Nullable String json) {
        prefs.edit().putString(KEY_PLAYLISTS_SORT, json).apply();
    }

    // server

    public long getTotalServerTracksSize() {
        // 0 until a count has been stored.
        return prefs.getLong(KEY_SERVER_TRACKS_SIZE, 0L);
    }

    public void setTotalServerTracksSize(long size) {
        prefs.edit().putLong(KEY_SERVER_TRACKS_SIZE, size).apply();
    }

    /**
     * -1 until a count has been stored.
     */
    public long getTotalServerTracksSizeLastUpdatedMs() {
        return prefs.getLong(KEY_SERVER_TRACKS_SIZE_UPDATED, -1L);
    }

    /**
     * The caller supplies the time; nothing here reads the clock.
     */
    public void setTotalServerTracksSizeLastUpdatedMs(long ms) {
        prefs.edit().putLong(KEY_SERVER_TRACKS_SIZE_UPDATED, ms).apply();
    }
}
