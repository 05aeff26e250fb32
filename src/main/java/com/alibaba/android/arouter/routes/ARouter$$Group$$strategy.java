/*
 * Registers the one route of the "strategy" group: when the router loads this group, it maps the
 * path "/strategy/refresh" to MogoServiceProvider as a provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pridator.module.service.MogoServiceProvider;

import java.util.Map;

public class ARouter$$Group$$strategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/strategy/refresh", RouteMeta.build(RouteType.PROVIDER, MogoServiceProvider.class, "/strategy/refresh", "strategy", null, -1, Integer.MIN_VALUE));
  }
}
