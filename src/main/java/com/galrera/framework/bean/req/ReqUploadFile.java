/*
 * Pairs a java.io.File with a separate fileName string on top of ReqBaseBean; they are set
 * independently, so the name need not match the file's own name, and either may be null.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * File upload request.
 */
public class ReqUploadFile extends ReqBaseBean {

    private java.io.File file;
    private String fileName;

    public java.io.File getFile() {
        return file;
    }

    public void setFile(java.io.File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
