package oss.upload;

/**
 * OSS endpoints, bucket hosts and the image/video domains that serve their files (the hosts of
 * ImageDraweeView; the sources name no upload hosts, so these are placeholders of the same kind). Endpoints carry
 * the scheme; bucket paths and domains are bare hosts, put after "https://" by the URL builders.
 */
public final class OssConfig {
    public static final String ossAccessEndpoint = "https://oss.photohost.example";
    public static final String ossAccesscardEndpoint = "https://oss.photohost.example";
    public static final String OSS_QINGDAO_HOST = "https://oss-qd.photohost.example";

    public static final String ossNormalAccesscardEndpointPath = "upload-images.photohost.example";
    public static final String ossAccesscardEndpointPath = "upload-images-sq.photohost.example";
    public static final String ossAccessvideoEndpointPath = "upload-video.photohost.example";

    public static final String ossImageServicedomainNormal = "images.photohost.example";
    public static final String ossImageServicedomain = "images.sq.photohost.example";
    public static final String ossVideoServicedomain = "vimg.photohost.example";

    /** Hosts whose images accept x-oss-process parameters. */
    public static final String OSS_HOST = "oss.photohost.example";
    public static final String OSS_CDN_HOST = ossImageServicedomainNormal;
    public static final String OSS_IMAGE_HOST = ossImageServicedomain;

    /** An uploaded image URL on the bucket host is served from the image domain. */
    public static final String imagesOssHost = ossNormalAccesscardEndpointPath;
    public static final String imagesDomain = ossImageServicedomainNormal;

    private OssConfig() {
    }
}
