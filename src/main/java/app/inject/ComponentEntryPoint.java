package app.inject;

import app.report.MallUserService;

import fa0.h;

import annotations.e;

import annotations2.k;

@h
@e(wa0.a_2.class)
public abstract class ComponentEntryPoint {

  @fa0.a_2
  @k
  public abstract MallUserService createStore(@k MallUserProviderImpl service);

}
