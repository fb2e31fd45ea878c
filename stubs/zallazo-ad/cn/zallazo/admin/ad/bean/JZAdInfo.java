// Stand-in for the JZ ad SDK's ad description (cn.zallazo.admin.ad.bean.JZAdInfo).
package cn.zallazo.admin.ad.bean;

public class JZAdInfo {
}
