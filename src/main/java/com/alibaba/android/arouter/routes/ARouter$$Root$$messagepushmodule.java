package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the "messagepushmodule" route group, as arouter-compiler 1.5.2 writes it; router.ArouterHolder registers it.
 */
public class ARouter$$Root$$messagepushmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("messagepushmodule", ARouter$$Group$$messagepushmodule.class);
  }
}
