/*
 * Standard MyBatis-Plus CRUD access to the business category table.
 */
package com.callevex.workflow.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.callevex.workflow.entity.StfBusinessType;

public interface StfBusinessTypeMapper extends BaseMapper<StfBusinessType> {
}
