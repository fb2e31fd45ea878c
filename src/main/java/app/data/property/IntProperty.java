/*
 * Integer property accessor whose boxed set unboxes into the primitive setValue that subclasses
 * supply.
 */
package app.data.property;

public abstract class IntProperty<T> extends PropertyAccessor<T, Integer> {

  public IntProperty(String name) {
    super(Integer.class, name);
  }

  /**
   * Final, so subclasses only write setValue; a null value throws NullPointerException on
   * unboxing.
   */
  @Override
  public final void set(T object, Integer value) {
    setValue(object, value);
  }

  /**
   * 设置属性值
   * @param object  反射的数据类
   * @param value 属性值
   */
  public abstract void setValue(T object, int value);
}
