package di.factory;

import androidx.compose.runtime.internal.StabilityInferred;

import fa0.h;

import annotations.e;

import annotations2.k;

import app.menstruation.MenstruationService;

/**
 * 公用的dagger组件
 */
@h
@StabilityInferred(parameters = 1)
@e(wa0.a_2.class)
public abstract class RequestFactory {

    public static final int $stable = 0;

    /**
     * Has no body and maps MenstruationServiceImpl to the MenstruationService interface.
     */
    @fa0.a_2
    @k
    public abstract MenstruationService create(@k MenstruationServiceImpl impl);

}
