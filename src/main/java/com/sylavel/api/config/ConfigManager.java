package com.sylavel.api.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A singleton wrapper of Retrofit2 ConfigService to fetch config from Firebase.
 */
public class ConfigManager<T> implements Callback<String> {

    /**
     * {@link String#format} Template for Firebase Hosting API
     */
    private static final String BASE_URL_FIREBASE = "https://%1$s-%2$s.firebaseapp.com";

    /**
     * Port of a local Firebase hosting server; empty if none. A setting may set it before the
     * first fetch.
     *
     * @see #BASE_URL_LOCAL_SERVER
     */
    public static String FIREBASE_LOCAL_SERVER_PORT = "";
    private static final String BASE_URL_LOCAL_SERVER = "http://localhost:%1$s";

    /**
     * The name of the project to fetch the config files from.
     */
    private static final String FIREBASE_PROJECT_DNA = "sample-config-project";

    /**
     * Single shared instance. It is created lazily in getInstance and never reset.
     */
    private static ConfigManager mInstance;

    private ConfigCache mCache;
    private ConfigService mConfigService;
    private String mFilename;
    private String mFirebaseProject = FIREBASE_PROJECT_DNA;

    private WeakReference<ConfigFetchListener> mFetchListener;
    private boolean mIsCached;
    private boolean mIsDebug;
    private String mVersion;

    /**
     * Keep references to T, because in Java generics are compile-time only.
     */
    private T mConfig;
    private Class<T> mClassType;

    /**
     * Private: use getInstance. The cache is built once, from the first Context passed in.
     */
    private ConfigManager(Context context) {
        mCache = new ConfigCache<>(context);
    }

    private void createService() {
        // Base URL of the deployed Firebase hosting site
        String env = mIsDebug ? "dev" : "prod";

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(FIREBASE_LOCAL_SERVER_PORT)
                        ? String.format(BASE_URL_FIREBASE, mFirebaseProject, env)
                        : String.format(BASE_URL_LOCAL_SERVER, FIREBASE_LOCAL_SERVER_PORT))
                .addConverterFactory(ScalarsConverterFactory.create());

        Retrofit retrofit = builder.build();
        mConfigService = retrofit.create(ConfigService.class);
    }

    /**
     * Once the instance exists, the Context of later calls is ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ConfigManager(context);
        }

        return mInstance;
    }

    private void readCache() {
        if (mCache != null) {
            // The cache is asked for mClassType, so fetchConfig or getCachedConfig must have set
            // it first. A null result leaves mConfig and mIsCached unchanged.
            T value = (T) mCache.getConfig(mClassType);
            if (value != null) {
                mConfig = value;
                mIsCached = true;
            }
        }
    }

    private void removeCache() {
        if (mCache != null) {
            mCache.removeConfig();
        }
    }

    private void saveCache(T data) {
        if (mCache != null) {
            mCache.saveConfig(data);
        }
    }

    /**
     * Reports success whenever a config is held, including one read from cache after a failed
     * fetch. e is delivered only when no config exists. A collected listener gets nothing.
     */
    private void sendCallBack(Exception e) {
        if (mFetchListener != null) {
            ConfigFetchListener listener = mFetchListener.get();
            if (listener != null) {
                if (mConfig != null) {
                    listener.onConfigFetchSuccess(mConfig);
                } else {
                    listener.onConfigFetchError(e);
                }
            }
        }
    }

    /**
     * The service is built lazily, so values set by init apply. It is never rebuilt, so a later
     * init with another project or debug flag does not change the URL.
     */
    private ConfigService getService() {
        if (mConfigService == null) {
            createService();
        }
        return mConfigService;
    }

    /**
     * Fetches the config asynchronously and notifies the listener.
     * @param listener
     */
    public void fetchConfig(Class<T> classType, ConfigFetchListener listener) {
        // init sets mFilename; it also sets the version used in the request.
        if (mFilename == null)
            throw new IllegalStateException("You need to call init() before fetching the config.");
        // The listener is held weakly. If nothing else references it, it can be collected before
        // the response and will receive no callback.
        mFetchListener = new WeakReference<>(listener);
        mClassType = classType;
        // The result arrives in onResponse or onFailure on this object.
        getService().fetchConfig(mVersion, mFilename).enqueue(this);
    }

    /**
     * Get a cached copy of this config, if one exists.
     *
     * @return The config, or null if it does not exist.
     */
    public T getCachedConfig(Class<T> classType) {
        // Load the saved config if it exists.
        if (mConfig == null) {
            // The type is only taken when nothing is loaded. Once mConfig is set, the classType
            // argument is ignored.
            mClassType = classType;
            readCache();
        }

        return mConfig;
    }

    public T getConfig() {
        return mConfig;
    }

    public void init(Context context, String firebaseProjectId, boolean isDebug,
            String configVersion) {
        // Example: prefix "app_config" gives "app_config" in release and "app_config_debug" when
        // isDebug is true.
        String filename = context.getString(R.string.app_config_file_name_prefix);

        if (TextUtils.isEmpty(filename)) {
            throw new IllegalArgumentException("app module should define 'R.string" +
                    ".app_config_file_name_prefix' " +
                    "in its string resource file.");
        }

        // Null keeps the project already set, initially FIREBASE_PROJECT_DNA.
        if (firebaseProjectId != null) {
            mFirebaseProject = firebaseProjectId;
        }

        mIsDebug = isDebug;
        mVersion = configVersion;
        // Fetch the debug or release version of the file depending on isDebug
        mFilename = isDebug ? filename.concat("_debug") : filename;
    }

    public void init(Context context, boolean isDebug, String configVersion) {
        init(context, null, isDebug, configVersion);
    }

    /**
     * @return TRUE if this config was loaded from a cache.
     */
    public boolean isCachedConfig() {
        return mIsCached;
    }

    /**
     * Is there a config available.
     *
     * @return Returns true if the config already exists.
     */
    public boolean isConfigReady() {
        return (mConfig != null);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On network failure, fall back to the cached copy; the listener still sees success if one
        // exists.
        readCache();

        sendCallBack(new Exception(t));
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Gson gson = new Gson();
            // Parses into the type from the last fetchConfig call. A malformed body throws from
            // Gson before the cache is written.
            mConfig = gson.fromJson(response.body(), mClassType);

            // This is no longer  a cached config.
            mIsCached = false;

            // Save the config for the future.
            saveCache(mConfig);

        } else {
            // An unsuccessful or empty response keeps the current config, or loads the cached one.
            readCache();
        }
        Exception e = null;
        if (mConfig == null) {
            // Only used when no config exists; sendCallBack ignores it otherwise.
            e = new NullPointerException("Response is null");
        }

        sendCallBack(e);
    }

    public void removeCachedConfig() {
        // Clears both memory and the stored copy. mIsCached is left unchanged.
        mConfig = null;
        removeCache();
    }

    /**
     * Replaces the in-memory config and persists it. mIsCached is left unchanged.
     */
    public void setConfig(T config) {
        mConfig = config;
        saveCache(mConfig);
    }
}
