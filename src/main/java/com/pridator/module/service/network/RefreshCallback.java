/*
 * Result hook for a refresh request; onFail defaults to doing nothing.
 */
package com.pridator.module.service.network;

public interface RefreshCallback <T> {
    void onSuccess(T message);

    default void onFail() {

    }
}
