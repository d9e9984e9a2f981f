/*
 * Adds file name, code type, request number, suffix and url strings to the common fields, with
 * accessors that store and return them unchanged.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * Description: 上传日志<br>
 */

public class ReqUploadLogBean extends ReqBaseBean {

    private String fileName;
    private String codeType;
    private String requestNo;
    /**
     * suffix holds the extension on its own, separate from fileName, and nothing here joins the
     * two.
     */
    private String suffix;   //文件扩展名 jpg/png/js
    private String url;      //OSS地址

    public String getCodeType() {
        return codeType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getUrl() {
        return url;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
