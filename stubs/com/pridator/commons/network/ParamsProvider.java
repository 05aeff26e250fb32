// Stand-in for the launcher's global request parameters (device sn and a timestamp).
package com.pridator.commons.network;

import android.content.Context;

import com.pridator.cloud.passport.MoGoAiCloudClientConfig;

import java.util.HashMap;
import java.util.Map;

public class ParamsProvider {

    public static class Builder {

        public Builder(Context context) {
        }

        public Map<String, Object> build() {
            Map<String, Object> params = new HashMap<>();
            params.put("sn", MoGoAiCloudClientConfig.getInstance().getSn());
            params.put("timestamp", System.currentTimeMillis());
            return params;
        }
    }
}
