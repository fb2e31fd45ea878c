/*
 * Holds the HTTPS base addresses of the backend services as constants, mostly ending in an android
 * API path under each host. Most addresses also have a matching header string made of the text
 * "Domain-Name:" directly followed by that address. Because these strings are built only from
 * literals, they remain compile-time constants and can be used as annotation values. Services on a
 * shared host differ only in the path segment before "android/".
 */
package app.util7;

/**
 * Every field is public static final, so nothing here changes at run time.
 */
public class ApiUrls {

    // 服务器基础 URL
    public static final String APISVR_URL = "https://apisvr.scaleapp.example/api/android/";
    public static final String ACCOUNT_URL = "https://account.scaleapp.example/api/android/";
    public static final String DATA_URL = "https://data.scaleapp.example/api/android/";
    /**
     * Bare host only; the API path on the same host is in SQ_API_URL.
     */
    public static final String SQ_HOST_URL = "https://sq.scaleapp.example/";
    public static final String SQ_API_URL = "https://sq.scaleapp.example/api/android/";
    public static final String MQ_URL = "https://mq.scaleapp.example/";
    public static final String RESTAPI_HOST_URL = "https://restapi.scaleapp.example/";
    public static final String RESTAPI_API_URL = "https://restapi.scaleapp.example/api/android/";
    public static final String APPAPI_URL = "https://restapi.scaleapp.example/appapi/android/";
    public static final String GRIPAPI_URL = "https://restapi.scaleapp.example/gripapi/android/";
    public static final String BEHAVIOUR_URL = "https://restapi.scaleapp.example/behaviour/android/";
    public static final String TARGET_WEIGHT_URL = "https://restapi.scaleapp.example/targetweight/android/";
    public static final String FELLOW_SERVICE_URL = "https://restapi.scaleapp.example/fellow-service/android/";
    public static final String SUPER_JOGGING_URL = "https://restapi.scaleapp.example/supper-jogging/android/";
    public static final String WEIGHT_LOSS_BUDDY_URL = "https://restapi.scaleapp.example/weightlossbuddy/android/";
    public static final String AD_API_URL = "https://restapi.scaleapp.example/ad-api/android/";
    public static final String PET_SERVICE_URL = "https://restapi.scaleapp.example/pet-service/android/";
    public static final String AI_ASSISTANT_URL = "https://ai-assistant.scaleapp.example/assistantapi/android/";

    // 为项目中使用的 API 基础 URL 提供完全限定的域名请求头值（"Domain-Name:<url>"）
    public static final String APISVR_DOMAIN_HEADER = "Domain-Name:" + APISVR_URL;
    public static final String ACCOUNT_DOMAIN_HEADER = "Domain-Name:" + ACCOUNT_URL;
    public static final String DATA_DOMAIN_HEADER = "Domain-Name:" + DATA_URL;
    /**
     * Built from the API address, not SQ_HOST_URL; the bare host gets its own header in
     * SQ_ROOT_DOMAIN_HEADER.
     */
    public static final String SQ_DOMAIN_HEADER = "Domain-Name:" + SQ_API_URL;
    public static final String MQ_DOMAIN_HEADER = "Domain-Name:" + MQ_URL;

    /**
     * Points at the api/android path, while RESTAPI_HOST_DOMAIN_HEADER and
     * RESTAPI_ROOT_DOMAIN_HEADER carry the bare host text.
     */
    public static final String RESTAPI_DOMAIN_HEADER = "Domain-Name:" + RESTAPI_API_URL;
    public static final String APPAPI_DOMAIN_HEADER = "Domain-Name:" + APPAPI_URL;
    public static final String GRIPAPI_DOMAIN_HEADER = "Domain-Name:" + GRIPAPI_URL;
    public static final String BEHAVIOUR_DOMAIN_HEADER = "Domain-Name:" + BEHAVIOUR_URL;
    public static final String RESTAPI_HOST_DOMAIN_HEADER = "Domain-Name:" + RESTAPI_HOST_URL;

    public static final String FELLOW_SERVICE_DOMAIN_HEADER = "Domain-Name:" + FELLOW_SERVICE_URL;
    public static final String AI_ASSISTANT_DOMAIN_HEADER = "Domain-Name:" + AI_ASSISTANT_URL;
    public static final String TARGET_WEIGHT_DOMAIN_HEADER = "Domain-Name:" + TARGET_WEIGHT_URL;

    public static final String SUPER_JOGGING_DOMAIN_HEADER = "Domain-Name:" + SUPER_JOGGING_URL;

    public static final String WEIGHT_LOSS_BUDDY_DOMAIN_HEADER = "Domain-Name:" + WEIGHT_LOSS_BUDDY_URL;
    public static final String AD_API_DOMAIN_HEADER = "Domain-Name:" + AD_API_URL;

    public static final String PET_SERVICE_DOMAIN_HEADER = "Domain-Name:" + PET_SERVICE_URL;
    /**
     * Fixed to false; as a constant its value is copied into each class that reads it, so changing
     * it needs those classes rebuilt.
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final String ROPE_URL = "https://restapi.scaleapp.example/rope/android/";
    public static final String ROPE_DOMAIN_HEADER = "Domain-Name:" + ROPE_URL;

    /**
     * Same text as SQ_HOST_URL, kept as a separate constant with its own header.
     */
    public static final String SQ_ROOT_URL = "https://sq.scaleapp.example/";
    public static final String SQ_ROOT_DOMAIN_HEADER = "Domain-Name:" + SQ_ROOT_URL;

    public static final String EMS_FITNESS_URL = "https://restapi.scaleapp.example/emsfitness/android/";
    public static final String EMS_FITNESS_DOMAIN_HEADER = "Domain-Name:" + EMS_FITNESS_URL;

    /**
     * Same text as RESTAPI_HOST_URL.
     */
    public static final String RESTAPI_ROOT_URL = "https://restapi.scaleapp.example/";
    public static final String RESTAPI_ROOT_DOMAIN_HEADER = "Domain-Name:" + RESTAPI_ROOT_URL;

    public static final String PUNCH_CARD_URL = "https://restapi.scaleapp.example/punchcard/android/";
    public static final String PUNCH_CARD_DOMAIN_HEADER = "Domain-Name:" + PUNCH_CARD_URL;

    public static final String DRINK_SERVICE_URL = "https://restapi.scaleapp.example/drinkservice/android/";
    public static final String DRINK_SERVICE_DOMAIN_HEADER = "Domain-Name:" + DRINK_SERVICE_URL;

}
