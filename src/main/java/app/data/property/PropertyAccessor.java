package app.data.property;

/**
 * 属性访问器基类。
 */
public abstract class PropertyAccessor<T, V> {

  public final String name;
  public final Class<V> type;

  public PropertyAccessor(Class<V> type, String name) {
    this.name = name;
    this.type = type;
  }

  /**
   * 创建属性访问器
   * @param observableClass  目标对象的类
   * @param type   属性对应的类
   * @param name   属性名称
   * @param <T>  反射的目标类类型
   * @param <V>  属性对应的类类型
   */
  public static <T, V> PropertyAccessor<T, V> create(Class<T> observableClass, Class<V> type, String name) {
    // Always returns a ReflectiveProperty bound to the given target class, value type and name.
    return new ReflectiveProperty<T, V>(observableClass, type, name);
  }

  /**
   * 返回属性名称
   */
  public String getName() {
    return name;
  }

  /**
   * 返回属性对应类类型
   */
  public Class<V> getType() {
    return type;
  }

  /**
   *  设置属性值，子类若不重载本方法，则抛出只读异常
   */
  public void set(T object, V value) {
    // Any subclass whose property accepts writes must override this method.
    throw new UnsupportedOperationException("Property " + getName() + " is read-only");
  }

  /**
   * 获取属性值
   */
  public abstract V get(T object);

  /**
   * 是否为只读属性
   */
  public boolean isReadOnly() {
    return false;
  }
}
