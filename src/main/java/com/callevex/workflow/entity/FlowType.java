/*
 * Dictionary enum of the two flow kinds, main flow and subflow, each carrying a display label
 * returned by text().
 */
package com.callevex.workflow.entity;

import com.callevex.uframe.common.anno.Dic;
import com.callevex.uframe.common.interfaces.IDic;

/**
 * 流程类型
 *
 */
@Dic("流程类型")
public enum FlowType implements IDic {
    FLOW("主流程"), SUBFLOW("子流程");

    private String text;

    FlowType(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
