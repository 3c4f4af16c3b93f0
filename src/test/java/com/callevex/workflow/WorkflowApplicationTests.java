/*
 * Drives the business endpoints through MockMvc against an in-memory H2 database. It checks the
 * JSON responses and also reads the tables directly through JdbcTemplate. Each test runs in a
 * transaction that is rolled back afterwards, so rows created in one test are not seen by another.
 */
package com.callevex.workflow;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.callevex.workflow.entity.FlowType;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
@AutoConfigureMockMvc
@Transactional
class WorkflowApplicationTests {
    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions call(String url) throws Exception {
        return mvc.perform(get("/business" + url));
    }

    private String sql(String query) {
        return jdbc.queryForObject(query, String.class);
    }

    @Test
    void categoryTreeAndDeleteWithChildren() throws Exception {
        for (String name : new String[] {"A", "B", "C"}) {
            // Each new category's parent is the highest existing RES_ID, so A, B and C form a
            // chain. For A the table is empty, so the query returns an empty string and parentId
            // is sent empty.
            call("Type/saveStfBusinessType?name=" + name + "&resCreateDate=2026-01-01 13:00:00&parentId=" + sql("SELECT COALESCE(MAX(RES_ID) || '', '') FROM STF_BUSINESS_TYPE"));
        }
        // C sits three levels below the unsaved root (root→A→B→C), which confirms the chain.
        call("Process/treeStfBusinessTypeWithRoot").andExpect(jsonPath("$.data[0].children[0].children[0].children[0].text").value("C"));
        // Deleting the lowest id, A, must also remove B and C through the recursive delete.
        call("Type/delStfBusinessTypeAndChild?id=" + sql("SELECT MIN(RES_ID) FROM STF_BUSINESS_TYPE"));
        assertEquals("0", sql("SELECT COUNT(*) FROM STF_BUSINESS_TYPE"));
    }

    @Test
    void processSavePageFilterAndDelete() throws Exception {
        call("Type/saveStfBusinessType?name=HR");
        // HR is the only category here, so the single-row query returns its id.
        String hr = sql("SELECT RES_ID FROM STF_BUSINESS_TYPE"), save = "Process/saveStfBusinessProcess?flowName=", page = "Process/findAll?";
        call(save + "Leave&type=flow&businessTypeId=" + hr);
        call(save + "Leave2&type=subflow");
        call(save + "Bill&type=flow");
        // rows=2 caps the page at two records, while total still counts all three processes.
        call(page + "rows=2&orgId=0").andExpect(jsonPath("$.data.records[2]").doesNotExist()).andExpect(jsonPath("$.data.total").value(3));
        // Only Leave has a category, and the join supplies its name.
        call(page + "orgId=" + hr).andExpect(jsonPath("$.data.records[*].businessTypeName", contains("HR")));
        // 'eav' matches both Leave and Leave2, and type=flow then drops Leave2.
        call(page + "search=eav&type=flow").andExpect(jsonPath("$.data.records[*].flowName", contains("Leave")));
        String bill = sql("SELECT MAX(RES_ID) FROM STF_BUSINESS_PROCESS");
        // Passing resId takes the update branch, which sets resEditDate.
        call(save + "Bill2&resId=" + bill).andExpect(jsonPath("$.data.resEditDate").isNotEmpty());
        call("Process/delStfBusinessProcess?id=" + bill);
        assertEquals("2", sql("SELECT COUNT(*) FROM STF_BUSINESS_PROCESS"));
    }

    @Test
    void versionsPublishAndStatus() throws Exception {
        jdbc.update("INSERT INTO WF_PROCESS_DEFINE (PROCESS_DEF_NAME, VERSION_SIGN, CURRENT_STATE) VALUES ('a', '2', 1), ('a', '1', 0)");
        // The highest id is the second inserted row, version '1', so publishing moves the mark
        // from version 2 to version 1.
        call("Process/pubProcessDefine?processDefName=a&id=" + sql("SELECT MAX(PROCESS_DEF_ID) FROM WF_PROCESS_DEFINE"));
        // Sorted by VERSION_SIGN, version 1 now shows state 1 and version 2 shows state 0.
        call("Process/queryWorkFlowVersion?processDefName=a").andExpect(jsonPath("$.data[*].currentState", contains(1, 0)));
        call("Process/publishStatus?processDefName=a").andExpect(jsonPath("$.data").value(true));
        // There are no rows named b, so the status is false.
        call("Process/publishStatus?processDefName=b").andExpect(jsonPath("$.data").value(false));
    }

    @Test
    void screensAndFlowTypeDictionary() throws Exception {
        for (String url : new String[] {"Type/index", "Process/index", "Process/StfBusinessProcessForm"}) {
            // Each screen endpoint must forward to a file that exists under /static on the
            // classpath.
            assertNotNull(getClass().getResource("/static" + call(url).andReturn().getResponse().getForwardedUrl()));
        }
        assertEquals("主流程 子流程", FlowType.FLOW.text() + " " + FlowType.SUBFLOW.text());
    }
}
