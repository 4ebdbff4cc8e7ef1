package com.drarovan.hhome.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.drarovan.hhome.model.UserModel;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The family app's stored account: the signed-in user and token, the privacy consent and the app
 * lock (number password, fingerprint), kept in SharedPreferences.
 */
public class UserStore {
    private static final String USER = "user";
    private static final String TOKEN = "token";
    private static final String PRIVACY = "privacy_agreed";
    private static final String PASSWORD = "lock_password";
    private static final String FINGER = "finger_enabled";
    private static final String SEARCH_HISTORY = "search_history";

    private final Context context;
    private final SharedPreferences preferences;
    private UserModel user;

    @Inject
    public UserStore(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("hhome_user", Context.MODE_PRIVATE);
    }

    /** The signed-in user, read once and then kept, so a change to it shows to later reads. */
    public UserModel getUser() {
        if (user == null) {
            String json = preferences.getString(USER, null);
            user = json == null ? null : new Gson().fromJson(json, UserModel.class);
        }
        return user;
    }

    public void saveUser(UserModel user) {
        this.user = user;
        preferences.edit().putString(USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    public void saveToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /** Signs out: the user and the token go; the consent and the app lock stay. */
    public void clear() {
        user = null;
        preferences.edit().remove(USER).remove(TOKEN).apply();
    }

    public boolean isPrivacyAgreed() {
        return preferences.getBoolean(PRIVACY, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        preferences.edit().putBoolean(PRIVACY, agreed).apply();
    }

    /** The app lock's number password, or null when the number lock is off. */
    public String getPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public void setPassword(String password) {
        preferences.edit().putString(PASSWORD, password).apply();
    }

    public boolean getFingerEnabled() {
        return preferences.getBoolean(FINGER, false);
    }

    public void setFingerEnabled(boolean enabled) {
        preferences.edit().putBoolean(FINGER, enabled).apply();
    }

    /** Whether the app lock is by fingerprint (the device has a fingerprint reader) rather than by number password. */
    public boolean getUseFinger() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    /** The recent file searches, comma-joined, newest first. */
    public String getSearchHistory() {
        return preferences.getString(SEARCH_HISTORY, null);
    }

    public void setSearchHistory(String history) {
        preferences.edit().putString(SEARCH_HISTORY, history).apply();
    }
}
