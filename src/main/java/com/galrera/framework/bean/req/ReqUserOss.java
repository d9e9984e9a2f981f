/*
 * Holds user file and content values on top of the common fields: code color and type, content,
 * delete flag, domain, file name and suffix, log id, source url, request number, remark, template
 * and status. Every getter runs its field through StringUtils2.isEmpty and returns an empty string
 * when that check holds, while the setters store values unchanged. The getters never rewrite a
 * field.
 */
package com.galrera.framework.bean.req;

import lib.common.base.util.StringUtils2;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqUserOss extends ReqBaseBean {

    private String codeColor;  //代码颜色

    /**
     * codeType, like the other fields, is a string changed only through its setter.
     */
    private String codeType;
    private String content;//内容
    /**
     * delFlag is kept as a string and goes through the same empty-to-"" getter as the rest, so no
     * flag value is checked here.
     */
    private String delFlag;//逻辑删除
    private String domain;//域名

    private String fileName; //文件名
    private String fileSuffix;//扩展名 jpg/png
    private String logId;//用户日志ID
    private String reqUrl;//原始地址
    private String requestNo;//图片标记
    private String userRemark;    //用户备注
    private String userTemplete;  //用户模板
    /**
     * userStatus is a string, unlike the Integer status inherited from ReqBaseBean. They are
     * separate fields, and getUserStatus never reads the base status.
     */
    private String userStatus;

    public String getCodeColor() {
        // The fallback "" is returned, not stored, so the field keeps whatever the setter put
        // there. Anything StringUtils2.isEmpty counts as empty reads as "".
        if (StringUtils2.isEmpty(codeColor)) {
            return "";
        }
        return codeColor;
    }

    public String getCodeType() {
        if (StringUtils2.isEmpty(codeType)) {
            return "";
        }
        return codeType;
    }

    public String getContent() {
        if (StringUtils2.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public String getDelFlag() {
        if (StringUtils2.isEmpty(delFlag)) {
            return "";
        }
        return delFlag;
    }

    public String getDomain() {
        if (StringUtils2.isEmpty(domain)) {
            return "";
        }
        return domain;
    }

    public String getFileName() {
        if (StringUtils2.isEmpty(fileName)) {
            return "";
        }
        return fileName;
    }

    public String getFileSuffix() {
        if (StringUtils2.isEmpty(fileSuffix)) {
            return "";
        }
        return fileSuffix;
    }

    public String getLogId() {
        if (StringUtils2.isEmpty(logId)) {
            return "";
        }
        return logId;
    }

    public String getReqUrl() {
        if (StringUtils2.isEmpty(reqUrl)) {
            return "";
        }
        return reqUrl;
    }

    public String getRequestNo() {
        if (StringUtils2.isEmpty(requestNo)) {
            return "";
        }
        return requestNo;
    }

    public String getUserRemark() {
        if (StringUtils2.isEmpty(userRemark)) {
            return "";
        }
        return userRemark;
    }

    public String getUserStatus() {
        // Same rule as the other getters: userStatus is passed through unless StringUtils2.isEmpty
        // holds, in which case "" is returned.
        if (StringUtils2.isEmpty(userStatus)) {
            return "";
        }
        return userStatus;
    }

    public String getUserTemplete() {
        // getUserTemplete follows the same rule; its name matches the field's spelling.
        if (StringUtils2.isEmpty(userTemplete)) {
            return "";
        }
        return userTemplete;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserTemplete(String userTemplete) {
        this.userTemplete = userTemplete;
    }
}
