package deviceproduct;

/** What DevicePreferences offers as a settings store. */
public interface DevicePreferences2 {

    void setProductInfo(String nfcProductInfoStr);

    String getProductInfo();
}
