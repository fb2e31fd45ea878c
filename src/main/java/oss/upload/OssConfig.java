package oss.upload;

/**
 * OSS endpoints, bucket hosts and the image/video domains that serve their files. Endpoints carry
 * the scheme; bucket paths and domains are bare hosts, put after "https://" by the URL builders.
 */
public final class OssConfig {
    public static final String ossAccessEndpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    public static final String ossAccesscardEndpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    public static final String OSS_QINGDAO_HOST = "https://oss-cn-qingdao.aliyuncs.com";

    public static final String ossNormalAccesscardEndpointPath = "fenvatia-images.oss-cn-shenzhen.aliyuncs.com";
    public static final String ossAccesscardEndpointPath = "fenvatia-images-sq.oss-cn-shenzhen.aliyuncs.com";
    public static final String ossAccessvideoEndpointPath = "fenvatia-vod-input.oss-cn-shenzhen.aliyuncs.com";

    public static final String ossImageServicedomainNormal = "images.dormetia.com";
    public static final String ossImageServicedomain = "sq-images.dormetia.com";
    public static final String ossVideoServicedomain = "video.dormetia.com";

    /** Hosts whose images accept x-oss-process parameters. */
    public static final String OSS_HOST = "oss-cn-shenzhen.aliyuncs.com";
    public static final String OSS_CDN_HOST = ossImageServicedomainNormal;
    public static final String OSS_IMAGE_HOST = ossImageServicedomain;

    /** An uploaded image URL on the bucket host is served from the image domain. */
    public static final String imagesOssHost = ossNormalAccesscardEndpointPath;
    public static final String imagesDomain = ossImageServicedomainNormal;

    private OssConfig() {
    }
}
