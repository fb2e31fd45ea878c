package cn.zallazo.admin;

/**
 * 本接口用于标识一下实现类作用，不做实际功能实现。
 */
public interface AdMarker {
}
