/*
 * Plain holder of four public string fields for ad configuration identifiers.
 */
package cn.zallazo.admin;

public class AdConfigIds {
    /**
     * 应用id
     */
    public String appId;

    public String posId;

    public String appKey;

    public String token;
}
