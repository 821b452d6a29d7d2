package app.task;

import com.applovin.impl.sdk.network.b_2;

import core.CoreSdk;
import settings.SettingKeys;

/**
 * Stand-in for AppLovin's internal network task as src/main/java/app/task names it (AppLovin isn't
 * served): there is no AppLovin server, so running it sends nothing and reports nothing.
 */
public abstract class NetworkRequestTask extends SdkTask implements com.applovin.impl.sdk.network.a_2.c_2<Object> {
    public SettingKeys<String> backupEndpointSetting;
    public SettingKeys<String> fallbackEndpointSetting;

    public NetworkRequestTask(b_2<?> request, CoreSdk sdk, boolean isRetryable) {
        super("TaskRepeatRequest", sdk, isRetryable);
    }

    @Override
    public void run() {
    }
}
