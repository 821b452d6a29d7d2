package core;

import android.content.Context;

import com.applovin.impl.sdk.g_2;

import app.task.SdkTask;
import settings.SettingKeys;

/**
 * Stand-in for AppLovin's internal SDK core as src/main/java/app/task names it (AppLovin isn't
 * served): settings answer their defaults, and submitted tasks run on the caller's thread.
 */
public class CoreSdk {
    public static Context applicationContext;

    public final g_2 logger = new g_2();
    public final TaskManager taskManager = new TaskManager();

    public <T> T getSetting(SettingKeys<T> key) {
        return key.defaultValue;
    }

    public String getUserIdentifier() {
        return null;
    }

    public String getCompassRandomToken() {
        return null;
    }

    public String getApplovinRandomToken() {
        return null;
    }

    public static class TaskManager {
        public void submit(SdkTask task) {
            task.run();
        }
    }
}
