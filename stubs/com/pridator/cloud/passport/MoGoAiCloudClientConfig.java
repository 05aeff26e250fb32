// Stand-in for the cloud client config: the device sn comes from system property mogo.sn.
package com.pridator.cloud.passport;

public class MoGoAiCloudClientConfig {

    private static final MoGoAiCloudClientConfig INSTANCE = new MoGoAiCloudClientConfig();

    public static MoGoAiCloudClientConfig getInstance() {
        return INSTANCE;
    }

    public String getSn() {
        return System.getProperty("mogo.sn", "");
    }
}
