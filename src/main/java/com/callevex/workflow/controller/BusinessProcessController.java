/*
 * Serves the business-process pages and JSON endpoints under /businessProcess, passing each
 * request straight to BusinessProcessService. Two handlers return HTML views, the list page and
 * the form. The others return JSON: the type tree, a paged search, a version lookup by process
 * definition name, save, delete, publish and publish status. Each JSON result is wrapped in
 * JsonResult.ok(). There is no try/catch, so a failing service call reaches the client only as a
 * thrown exception, never as a non-ok JsonResult.
 */
package com.callevex.workflow.controller;

import com.callevex.uframe.common.model.JsonResult;
import com.callevex.uframe.web.common.controller.BaseController;
import com.callevex.uframe.web.common.model.PageRequest;
import com.callevex.workflow.entity.StfBusinessProcess;
import com.callevex.workflow.entity.StfBusinessType;
import com.callevex.workflow.service.BusinessProcessService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 业务流程
 * </p>
 *
 */
@Controller
@RequestMapping("/businessProcess")
public class BusinessProcessController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(BusinessProcessController.class);

    /**
     * The only collaborator; every data endpoint below goes through it, and the controller keeps
     * no other state.
     */
    @Autowired
    private BusinessProcessService stfBusinessProcessService;

    /**
     * Reuses the ModelAndView that Spring passes in and only sets its view name.
     */
    @RequestMapping("/index")
    public ModelAndView index(ModelAndView model) {
        model.setViewName("workflow/BusinessProcess.html");
        return model;
    }

    /**
     * Mapped to GET only, unlike the other handlers. It builds the form view through the view
     * helper inherited from BaseController.
     */
    @RequestMapping(value = "/StfBusinessProcessForm", method = RequestMethod.GET)
    public ModelAndView idxForm() {
        return view("workflow/BusinessProcess_form.html");
    }

    /**
     * 树型信息
     *
     * @return
     */
    @RequestMapping("/treeStfBusinessTypeWithRoot")
    @ResponseBody
    public JsonResult<List<StfBusinessType>> treeStfBusinessTypeWithRoot() {
        // Delegates to the same service method name; the returned StfBusinessType list is expected
        // to carry children and text for tree rendering.
        return JsonResult.ok().data(stfBusinessProcessService.treeStfBusinessTypeWithRoot());
    }

    /**
     * 分页查询
     *
     * @param pageRequest
     * @param orgId
     * @param search
     * @param type
     * @return
     */
    @ApiOperation("分页查询数据,带分页和模糊搜索")
    @RequestMapping("/findAll")
    @ResponseBody
    public JsonResult pageStfBusinessProcess(PageRequest pageRequest, @ApiParam(value = "orgId", defaultValue = "") String orgId, @ApiParam(value = "search", defaultValue = "") String search, @ApiParam(value = "type", defaultValue = "") String type) {
        // The @ApiParam defaultValue only documents the Swagger page and does not set a binding
        // default. A request without orgId therefore passes orgId as null, not "", and the same
        // holds for search and type.
        return JsonResult.ok().data(stfBusinessProcessService.pageStfBusinessProcess(pageRequest, orgId, search, type));
    }

    /**
     * 查询流程定义版本
     *
     * @param processDefName
     * @return
     */
    @ApiOperation("查询子表数据")
    @RequestMapping("/queryWorkFlowVersion")
    @ResponseBody
    public JsonResult queryWorkFlowVersion(@ApiParam("processDefName") String processDefName) {
        // processDefName comes from a plain request parameter and is null when absent; the service
        // receives it unchanged.
        return JsonResult.ok().data(stfBusinessProcessService.queryWorkFlowVersion(processDefName));
    }

    /**
     * 流程信息保存
     *
     * @param entity
     * @return
     */
    @ApiOperation("流程信息保存")
    @RequestMapping("/saveStfBusinessProcess")
    @ResponseBody
    public JsonResult saveStfBusinessProcess(StfBusinessProcess entity) {
        // The entity is bound from request parameters by field name, so a missing resId reaches
        // the service as null. The service's return value is sent back as the data.
        return JsonResult.ok().data(stfBusinessProcessService.saveStfBusinessProcess(entity));
    }

    /**
     * 流程信息删除
     *
     * @param id
     * @return
     */
    @ApiOperation("流程信息删除")
    @RequestMapping("/delStfBusinessProcess")
    @ResponseBody
    public JsonResult delStfBusinessProcess(Long id) {
        // id is a boxed Long and is null when the parameter is missing. The response is an empty
        // ok result with no data.
        stfBusinessProcessService.delStfBusinessProcess(id);
        return JsonResult.ok();
    }

    /**
     * 流程发布
     *
     * @param id
     * @param processDefName
     * @return
     */
    @ApiOperation("流程发布")
    @RequestMapping("/pubProcessDefine")
    @ResponseBody
    public JsonResult pubProcessDefine(Long id, String processDefName) {
        // Publishing is keyed by both the row id and the process definition name, and both are
        // passed through unchecked.
        stfBusinessProcessService.pubProcessDefine(id, processDefName);
        return JsonResult.ok();
    }

    /**
     * 查询发布状态
     *
     * @param processDefName
     * @return
     */
    @ApiOperation("查询发布状态")
    @RequestMapping("/publishStatus")
    @ResponseBody
    public JsonResult publishStatus(String processDefName) {
        // Reports the publish state for a definition name, so the page can check the outcome after
        // calling pubProcessDefine.
        return JsonResult.ok().data(stfBusinessProcessService.publishStatus(processDefName));
    }
}
