package app.device4;

/**
 * The paths are relative, with no leading slash.
 */
public class DeviceApiPaths {
    public static final String PRODUCT_GROUPS_PATH ="device/v4/productGroups.json";
    public static final String DEVICE_GET_PATH = "device/get.json";
    public static final String HOT_PRODUCTS_PATH = "device/v4/hotProducts.json";
    public static final String HOME_BIND_LIST_PATH = "device/v4/homeBindList.json";
}
