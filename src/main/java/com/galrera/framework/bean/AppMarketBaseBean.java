/*
 * Plain holder with getters and setters and no logic. An entry carries a display name, an int img
 * and two package names, pkgName and pkgName2.
 */
package com.galrera.framework.bean;

/**
 * An app market entry of the rate-app dialog.
 */
public class AppMarketBaseBean {

    private int img;
    private String name;
    private String pkgName;
    private String pkgName2;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName2() {
        return pkgName2;
    }

    public void setPkgName2(String pkgName2) {
        this.pkgName2 = pkgName2;
    }
}
