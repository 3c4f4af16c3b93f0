/*
 * Deletes a category together with its whole subtree by recursing depth-first, all inside one
 * transaction.
 */
package com.callevex.workflow.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.callevex.workflow.entity.StfBusinessType;
import com.callevex.workflow.mapper.StfBusinessTypeMapper;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BusinessTypeService extends ServiceImpl<StfBusinessTypeMapper, StfBusinessType> {

    @Transactional
    public void delStfBusinessTypeAndChild(Long id) {
        remove(Wrappers.<StfBusinessType>query().eq("RES_ID", id));
        // Children are found by parentId after their parent row is gone, which still works because
        // they hold only its id. Example: the chain A←B←C removes A, then B, then C.
        lambdaQuery().eq(StfBusinessType::getParentId, id).list().forEach(child -> delStfBusinessTypeAndChild(child.getResId()));
    }
}
