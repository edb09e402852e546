/*
 * Serializable, JSON-bound workflow messaging settings: a message identifier defaulting to
 * Workflow_Process, an enable flag that starts off, a subscription topic defaulting to
 * SYSOBA__WORKFLOW, and a check method with no default.
 */
package com.ixvenex.common.options.communication;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.enumeration.WorkflowCheckMethodEnum;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkflowOptions implements Serializable {
	private static final long serialVersionUID = -4231914683216915643L;

	/* 工作流检查方式 */
	private WorkflowCheckMethodEnum workflowCheckMethod;

	/* 消息标识 */
	private String funId = "Workflow_Process";

	/* 是否启用 */
	private boolean isEnabled = false;

	/* 订阅主题 */
	private String subscibeTopic = "SYSOBA__WORKFLOW";

	public String getFunId() {
		return funId;
	}

	public void setFunId(String funId) {
		this.funId = funId;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	/**
	 * Returns null until a check method is set, because the field has no initializer, so callers
	 * must handle that case.
	 */
	public WorkflowCheckMethodEnum getWorkflowCheckMethod() {
		return workflowCheckMethod;
	}

	public void setWorkflowCheckMethod(WorkflowCheckMethodEnum workflowCheckMethod) {
		this.workflowCheckMethod = workflowCheckMethod;
	}

	public String getSubscibeTopic() {
		return subscibeTopic;
	}

	public void setSubscibeTopic(String subscibeTopic) {
		this.subscibeTopic = subscibeTopic;
	}
}
