/*
 * Lets the router find MogoServiceProvider by the fully qualified name of the IMogoModuleProvider
 * interface. A lookup by service type then resolves to the same provider class, path and group as
 * the entry in the strategy group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pridator.module.service.MogoServiceProvider;

import java.util.Map;

public class ARouter$$Providers$$mogomoduleservice implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.pridator.service.module.IMogoModuleProvider", RouteMeta.build(RouteType.PROVIDER, MogoServiceProvider.class, "/strategy/refresh", "strategy", null, -1, Integer.MIN_VALUE));
  }
}
