/*
 * Gives the business process table the standard MyBatis-Plus CRUD methods, plus one paged query
 * that also returns each process's category name.
 */
package com.callevex.workflow.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.callevex.workflow.entity.StfBusinessProcess;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface StfBusinessProcessMapper extends BaseMapper<StfBusinessProcess> {

    /**
     * ${ew.customSqlSegment} splices in the wrapper's WHERE clause, so conditions must use the p.
     * alias. The LEFT JOIN keeps processes with no matching category and gives them a null
     * BUSINESS_TYPE_NAME.
     */
    @Select("SELECT p.*, t.NAME AS BUSINESS_TYPE_NAME FROM STF_BUSINESS_PROCESS p"
            + " LEFT JOIN STF_BUSINESS_TYPE t ON t.RES_ID = p.BUSINESS_TYPE_ID ${ew.customSqlSegment}")
    IPage<StfBusinessProcess> pageWithTypeName(IPage<StfBusinessProcess> page, @Param("ew") Wrapper<StfBusinessProcess> wrapper);
}
