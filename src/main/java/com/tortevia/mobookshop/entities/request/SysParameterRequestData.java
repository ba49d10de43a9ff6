/*
 * Names one system parameter by its group key and item key. Both are Strings left null until set,
 * so a lookup built without the setters carries no key at all.
 */
package com.tortevia.mobookshop.entities.request;

import java.io.Serializable;

/**
 * Desc   : 获取系统参数
 */

public class SysParameterRequestData implements Serializable{
    // 参数组标识
    private String groupID;
    // 参数项标识
    private String paraID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getParaID() {
        return paraID;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }
}
