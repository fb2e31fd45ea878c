/*
 * Float property accessor whose boxed set unboxes into the primitive setValue that subclasses
 * supply.
 */
package app.data.property;

/**
 * 基本类型参数属性访问器。
 * @param <T> 数据对应类类型
 */
public abstract class FloatProperty<T> extends PropertyAccessor<T, Float> {

  public FloatProperty(String name) {
    super(Float.class, name);
  }

  /**
   * Final, so subclasses only write setValue; a null value throws NullPointerException on
   * unboxing.
   */
  @Override
  public final void set(T object, Float value) {
    setValue(object, value);
  }

  /**
   * 设置属性值
   */
  public abstract void setValue(T object, float value);
}
