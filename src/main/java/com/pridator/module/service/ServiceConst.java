/*
 * Holds keys and limits shared by the service code: TYPE tags status calls and listener
 * registrations, PATH_REFRESH_STRATEGY is the router path, and the other values name card types
 * and online search limits.
 */
package com.pridator.module.service;

/**
 * Refresh 策略 service
 */
public class ServiceConst {
    public static final String TYPE = "STRATEGY_REFRESH";
    public static final String PATH_REFRESH_STRATEGY = "/strategy/refresh";

    /**
     * 电子卡：用户数据
     */
    public static final String CARD_TYPE_USER_DATA = "CARD_TYPE_USER_DATA";

    /**
     * 新鲜事
     */
    public static final String CARD_TYPE_NOVELTY = "CARD_TYPE_NOVELTY";

    /**
     * 在线搜索的POI个数
     */
    public static final int ONLINE_SEARCH_LIMIT = 20;
    /**
     * 在线搜索的半径
     */
    public static final int ONLINE_SEARCH_RADIUS = 2 * 1000;
}
