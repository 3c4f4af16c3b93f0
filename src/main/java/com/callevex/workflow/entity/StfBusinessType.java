/*
 * Maps rows of stf_business_type and also serves as a node for tree building through ITreeNode.
 * id() and pid() expose resId and parentId as the node keys, and addChild attaches nodes under a
 * parent. The transient fields hold tree-only data. getText and getId are written out by hand, so
 * the tree labels and ids come from name and resId.
 */
package com.callevex.workflow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.callevex.uframe.common.interfaces.ITreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("stf_business_type")
public class StfBusinessType implements ITreeNode<StfBusinessType>, Serializable {

    private static final long serialVersionUID = -751313432594293819L;

    @TableId("RES_ID")
    private Long resId;

    @TableField("CODE")
    private String code;

    @TableField("LEAF_NAME")
    private String leafName;

    @TableField("LEVELS")
    private String levels;

    @TableField("NAME")
    private String name;

    @TableField("ORDER_INDEX")
    private Long orderIndex;

    @TableField("PARENT_ID")
    private Long parentId;

    @TableField("REMARK")
    private String remark;

    /**
     * Despite its field name, this maps to column RES_EDIT_DATE. It is parsed from and written as
     * yyyy-MM-dd HH:mm:ss, with JSON output fixed to GMT+8.
     */
    @TableField("RES_EDIT_DATE")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date resCreateDate;

    @TableField("RES_CREATOR")
    private String resCreator;

    /**
     * Transient, so these are skipped by Java serialization and by MyBatis-Plus column mapping.
     * They exist only for tree output.
     */
    private transient List<StfBusinessType> children;
    private transient String text;
    private transient Long id;

    /**
     * Tree key of this node.
     */
    public Object id() {
        return resId;
    }

    /**
     * Parent key; top-level nodes carry 0, as set by BusinessTypeController on save.
     */
    public Object pid() {
        return parentId;
    }

    @Override
    public void addChild(StfBusinessType node) {
        // The list is created on first child only, so a leaf keeps children null rather than
        // empty.
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(node);
    }

    /**
     * Returns name and ignores the text field, so setText has no effect on what this getter
     * reports.
     */
    public String getText() {
        return name;
    }

    /**
     * Returns resId and ignores the id field. After setId(5L) on a node with resId 12, getId still
     * yields 12.
     */
    public Long getId() {
        return resId;
    }

}
