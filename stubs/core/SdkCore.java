package core;

/**
 * Stand-in for the same AppLovin SDK core under the other name src/main/java/app/task/PostbackTask uses.
 */
public class SdkCore extends CoreSdk {
}
