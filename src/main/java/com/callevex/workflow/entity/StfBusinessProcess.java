/*
 * Maps rows of stf_business_process through MyBatis-Plus, with Lombok generating the accessors.
 * Two extra fields with exist = false hold display names and are not read from or written to the
 * table. The type label is derived from the stored type code.
 */
package com.callevex.workflow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
@TableName("stf_business_process")
public class StfBusinessProcess implements Serializable {
    private static final long serialVersionUID = 1025456668162958643L;

    @TableId("RES_ID")
    private Long resId;

    @TableField("RES_CREATE_DATE")
    private Date resCreateDate;

    @TableField("RES_CREATOR")
    private String resCreator;

    @TableField("RES_EDIT_DATE")
    private Date resEditDate;

    @TableField("RES_EDITOR")
    private String resEditor;

    @TableField("BUSINESS_TYPE_ID")
    private Long businessTypeId;

    @TableField("MEMO")
    private String memo;

    @TableField("FLOW_NAME")
    private String flowName;

    @TableField("TYPE")
    private String type;

    @TableField("DESIGN_NAME")
    private String designName;

    /**
     * Not a column; it is overwritten by getTypeName whenever the type code is recognised.
     */
    @TableField(exist = false)
    private String typeName;

    /**
     * Not a column; only the Lombok accessors read or write it.
     */
    @TableField(exist = false)
    private String businessTypeName;

    /**
     * Replaces the Lombok getter and also stores its result in the field. Only the exact lowercase
     * codes "subflow" and "flow" match. A type of "FLOW", the FlowType constant name, matches
     * neither, so the last stored typeName, possibly null, is returned.
     */
    public String getTypeName() {
        if ("subflow".equals(type)) {
            typeName = "子流程";
        } else if ("flow".equals(type)) {
            typeName = "主流程";
        }
        return typeName;
    }

}
