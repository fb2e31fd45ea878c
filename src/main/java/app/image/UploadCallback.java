/*
 * Listener for one image pick-and-upload: start, success with URL, cancel or error.
 */
package app.image;

public interface UploadCallback {
  void onStart();

  void onSuccess(String url);

  /**
   * 已取消
   */
  void onCancel();

  /**
   * 出错
   */
  void onError(Throwable e);
}
