/*
 * Backs the business process screens. It builds the category tree, pages and filters processes,
 * saves and deletes them, and lists and publishes versions of a process definition. Process rows
 * go through the inherited base mapper, and categories and definitions go through the two injected
 * mappers.
 */
package com.callevex.workflow.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.callevex.uframe.web.common.model.PageRequest;
import com.callevex.workflow.entity.StfBusinessProcess;
import com.callevex.workflow.entity.StfBusinessType;
import com.callevex.workflow.entity.WfProcessDefine;
import com.callevex.workflow.mapper.StfBusinessProcessMapper;
import com.callevex.workflow.mapper.StfBusinessTypeMapper;
import com.callevex.workflow.mapper.WfProcessDefineMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class BusinessProcessService extends ServiceImpl<StfBusinessProcessMapper, StfBusinessProcess> {

    @Autowired
    private StfBusinessTypeMapper businessTypeMapper;

    @Autowired
    private WfProcessDefineMapper processDefineMapper;

    /**
     * Makes two passes over one list sorted by ORDER_INDEX. The first pass indexes every category
     * by id, and the second attaches each category to its parent, or to an unsaved root with id 0
     * when its pid is not in the map. Example: A (no parent) and B (parent A) give root→A→B. The
     * result holds only the root.
     */
    public List<StfBusinessType> treeStfBusinessTypeWithRoot() {
        StfBusinessType root = new StfBusinessType();
        root.setResId(0L);
        root.setName("业务流程分类");
        List<StfBusinessType> all = businessTypeMapper.selectList(Wrappers.<StfBusinessType>query().orderByAsc("ORDER_INDEX"));
        Map<Object, StfBusinessType> nodes = new HashMap<>();
        all.forEach(node -> nodes.put(node.id(), node));
        all.forEach(node -> nodes.getOrDefault(node.pid(), root).addChild(node));
        return List.of(root);
    }

    /**
     * Each filter is added only when its argument has text, and orgId "0", the root's id, adds no
     * category filter. search matches anywhere in FLOW_NAME.
     */
    public IPage<StfBusinessProcess> pageStfBusinessProcess(PageRequest pageRequest, String orgId, String search, String type) {
        return baseMapper.pageWithTypeName(new Page<>(pageRequest.getPage(), pageRequest.getRows()), Wrappers.<StfBusinessProcess>query()
                .eq(StringUtils.hasText(orgId) && !"0".equals(orgId), "p.BUSINESS_TYPE_ID", orgId)
                .like(StringUtils.hasText(search), "p.FLOW_NAME", search)
                .eq(StringUtils.hasText(type), "p.TYPE", type));
    }

    /**
     * Lists every version of one name, lowest VERSION_SIGN first. An unknown name gives an empty
     * list.
     */
    public List<WfProcessDefine> queryWorkFlowVersion(String processDefName) {
        return processDefineMapper.selectList(Wrappers.<WfProcessDefine>query()
                .eq("PROCESS_DEF_NAME", processDefName).orderByAsc("VERSION_SIGN"));
    }

    /**
     * A null resId selects insert with a create date; otherwise the row is updated by id with an
     * edit date.
     */
    public StfBusinessProcess saveStfBusinessProcess(StfBusinessProcess entity) {
        if (entity.getResId() == null) {
            entity.setResCreateDate(new Date());
            save(entity);
        } else {
            entity.setResEditDate(new Date());
            updateById(entity);
        }
        return entity;
    }

    public void delStfBusinessProcess(Long id) {
        remove(Wrappers.<StfBusinessProcess>query().eq("RES_ID", id));
    }

    /**
     * All versions of the name are cleared before the given id is set to 1, because the reverse
     * order would clear the new mark. The transaction rolls back the first update if the second
     * fails.
     */
    @Transactional
    public void pubProcessDefine(Long id, String processDefName) {
        processDefineMapper.update(null, Wrappers.<WfProcessDefine>update().set("CURRENT_STATE", 0).eq("PROCESS_DEF_NAME", processDefName));
        processDefineMapper.update(null, Wrappers.<WfProcessDefine>update().set("CURRENT_STATE", 1).eq("PROCESS_DEF_ID", id));
    }

    /**
     * True when any row of the name has CURRENT_STATE 1; an unknown name gives false.
     */
    public Boolean publishStatus(String processDefName) {
        return processDefineMapper.exists(Wrappers.<WfProcessDefine>query()
                .eq("PROCESS_DEF_NAME", processDefName).eq("CURRENT_STATE", 1));
    }
}
