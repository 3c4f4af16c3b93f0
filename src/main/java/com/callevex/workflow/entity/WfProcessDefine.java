/*
 * Maps one row of wf_process_define, which holds one version of a process definition. Rows sharing
 * PROCESS_DEF_NAME are told apart by VERSION_SIGN. Publishing sets CURRENT_STATE to 1 on one of
 * them after setting every row of that name to 0.
 */
package com.callevex.workflow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

@Data
@TableName("wf_process_define")
public class WfProcessDefine implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId("PROCESS_DEF_ID")
    private Long processDefId;

    @TableField("PROCESS_DEF_NAME")
    private String processDefName;

    @TableField("VERSION_SIGN")
    private String versionSign;

    /** 1 已发布, 0 未发布 */
    @TableField("CURRENT_STATE")
    private Integer currentState;
}
