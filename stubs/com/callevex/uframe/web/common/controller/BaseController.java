// Stand-in for the uframe framework.
package com.callevex.uframe.web.common.controller;

import org.springframework.web.servlet.ModelAndView;

public class BaseController {
    protected ModelAndView view(String viewName) {
        return new ModelAndView(viewName);
    }
}
