// Stand-in for the launcher's online-car response entity.
package com.pridator.module.common.entity;

public class MarkerResponse {
    public MarkerCardResult result;

    public MarkerCardResult getResult() {
        return result;
    }

    public void setResult(MarkerCardResult result) {
        this.result = result;
    }
}
