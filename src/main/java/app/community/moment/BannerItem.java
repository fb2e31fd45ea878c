/*
 * Pairs a payload of type T with an int view type. The no-argument constructor leaves data null
 * and viewType 0 until the setters fill them.
 */
package app.community.moment;

public class BannerItem<T> {
  public T data;

  public int viewType;

  public T getData() {
    return data;
  }

  public int getViewType() {
    return viewType;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  @Override
  public String toString() {
    return "BannerItem{" +
        "data=" + data +
        ", viewType=" + viewType +
        '}';
  }

  public BannerItem(T data, int viewType) {
    this.data = data;
    this.viewType = viewType;
  }

  public BannerItem() {
  }
}
