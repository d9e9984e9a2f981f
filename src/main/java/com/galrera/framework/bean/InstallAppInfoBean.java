/*
 * A plain holder for an installable app's name, two package-name strings, a URL string and an
 * Integer background value. It has no base class and no logic beyond its accessors.
 */
package com.galrera.framework.bean;

public class InstallAppInfoBean {

    private String name;
    private String packageName;
    private String packageNameLite;
    private String hUrl;
    private Integer adBg;

    public Integer getAdBg() {
        return adBg;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNameLite() {
        return packageNameLite;
    }

    /**
     * The accessors are named gethUrl and sethUrl, which under JavaBean naming map to a property
     * called hUrl.
     */
    public String gethUrl() {
        return hUrl;
    }

    public void setAdBg(Integer adBg) {
        this.adBg = adBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameLite(String packageNameLite) {
        this.packageNameLite = packageNameLite;
    }

    public void sethUrl(String hUrl) {
        this.hUrl = hUrl;
    }
}
