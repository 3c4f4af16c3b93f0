/*
 * Serves the business-type catalogue page and two JSON endpoints under /businessType:
 * save-or-update, and delete together with child entries. Both endpoints delegate to
 * BusinessTypeService and return an empty ok result.
 */
package com.callevex.workflow.controller;

import com.callevex.uframe.common.model.JsonResult;
import com.callevex.uframe.web.common.controller.BaseController;
import com.callevex.workflow.entity.StfBusinessType;
import com.callevex.workflow.service.BusinessTypeService;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 业务流程分类
 * </p>
 *
 */
@Controller
@RequestMapping("/businessType")
public class BusinessTypeController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(BusinessTypeController.class);

    @Autowired
    private BusinessTypeService businessTypeService;

    /**
     * Sets the view name on the ModelAndView that Spring supplies.
     */
    @RequestMapping("/index")
    public ModelAndView index(ModelAndView model) {
        model.setViewName("workflow/BusinessType.html");
        return model;
    }

    /**
     * 流程目录保存
     *
     * @param entity
     * @return
     */
    @ApiOperation("流程目录新增修改")
    @RequestMapping("/saveStfBusinessType")
    @ResponseBody
    public JsonResult saveStfBusinessType(StfBusinessType entity) {
        // A node saved without a parent is given parentId 0, which makes 0 the top-level marker.
        // For example, a form with no parentId field is stored with 0, not NULL.
        if (entity.getParentId() == null) {
            entity.setParentId(0L);
        }
        // Insert-or-update is left to the service; the controller returns no id or entity
        // afterwards.
        businessTypeService.saveOrUpdate(entity);
        return JsonResult.ok();
    }

    /**
     * 流程目录删除
     *
     * @param id
     * @return
     */
    @ApiOperation("流程目录删除")
    @RequestMapping("/delStfBusinessTypeAndChild")
    @ResponseBody
    public JsonResult delStfBusinessTypeAndChild(Long id) {
        // Removes the entry and its children in one service call, keyed by a possibly null id.
        businessTypeService.delStfBusinessTypeAndChild(id);
        return JsonResult.ok();
    }


}
