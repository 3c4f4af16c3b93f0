/*
 * Standard MyBatis-Plus CRUD access to the process definition version table.
 */
package com.callevex.workflow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.callevex.workflow.entity.WfProcessDefine;

public interface WfProcessDefineMapper extends BaseMapper<WfProcessDefine> {
}
