/*
 * Catalogue of navigation route paths and the string keys that pass values into and out of each
 * screen, grouped under Global and Workflow. Each ROUTE_PATH joins a one-level root with one or
 * more further segments, so every path here has at least two levels, as the header rule requires.
 * Interface members are implicitly public static final and nested interfaces are implicitly
 * static, so callers write RouteConstants.Workflow.JobList.ROUTE_PATH with no instance.
 */
package com.ixvenex.common.constants;

/**
 * 路由地址
 * <p>
 * !!! 注意路由地址必须至少有两层地址!!!
 */
public interface RouteConstants {
    /**
     * A single key shared by all routes; its value "__route_path__" differs from every per-route
     * key below.
     */
    String INOUT_PARAM_ROUTE_PATH = "__route_path__";

    interface Global {
        /**
         * One-level prefix, used only to build the two-level paths below.
         */
        String ROUTE_ROOT = "/global";

        interface Scanner {
            String IN_PARAM_OPTIONS = "options";
            String IN_PARAM_REQUEST_EVENT_ID = "request_event_id";
            /**
             * Resolves to "/global/scanner", which the nested Camera path extends.
             */
            String ROUTE_PATH = ROUTE_ROOT + "/scanner";

            interface Camera {
                /**
                 * Qualified as Scanner.ROUTE_PATH because an unqualified ROUTE_PATH here would
                 * name this field inside its own initializer, which Java rejects; the result is
                 * "/global/scanner/camera".
                 */
                String ROUTE_PATH = Scanner.ROUTE_PATH + "/camera";
            }
        }

        /**
         * Uses the same "options" and "request_event_id" strings as Scanner, so a map filled under
         * one set of constants can be read with the other.
         */
        interface Camera {
            String IN_PARAM_OPTIONS = "options";
            String IN_PARAM_REQUEST_EVENT_ID = "request_event_id";
            String ROUTE_PATH = ROUTE_ROOT + "/camera";

            interface Default {
                String IN_PARAM_OPTIONS = "options";
                String ROUTE_PATH = Scanner.ROUTE_PATH + "/default";
            }
        }

        interface FilePicker {
            String IN_PARAM_OPTIONS = "options";
            String IN_PARAM_REQUEST_EVENT_ID = "request_event_id";
            String ROUTE_PATH = ROUTE_ROOT + "/file-picker";
        }

        /**
         * Declares only the path "/global/json" and no parameter keys.
         */
        interface Json {
            String ROUTE_PATH = ROUTE_ROOT + "/json";
        }
    }

    interface Workflow {
        /**
         * One-level prefix for every workflow screen; each path below appends one segment, so
         * JobList becomes "/workflow/job-list".
         */
        String ROUTE_ROOT = "/workflow";

        interface Main {
            String ROUTE_PATH = ROUTE_ROOT + "/main";
        }

        /**
         * The "state" key is the same string as JobDetail.IN_PARAM_STATE, and "title" matches
         * JobEdit.OUT_PARAM_TITLE.
         */
        interface JobList {
            /**
             * 作业列表的状态
             * Job.State
             */
            String IN_PARAM_STATE = "state";
            /**
             * 标题
             */
            String IN_PARAM_TITLE = "title";

            String ROUTE_PATH = ROUTE_ROOT + "/job-list";
        }

        /**
         * INOUT_PARAM_CATEGORY_ID has the same "category_id" value as the key in Search, so both
         * screens read and write one key.
         */
        interface CategoryPicker {
            String INOUT_PARAM_CATEGORY_ID = "category_id";

            String OUT_PARAM_CATEGORY_NAME = "category_name";

            String ROUTE_PATH = ROUTE_ROOT + "/category-picker";
        }

        /**
         * Besides "category_id", Search declares a date range under "start_date" and "end_date".
         */
        interface Search {
            String INOUT_PARAM_CATEGORY_ID = "category_id";

            String OUT_PARAM_START_DATE = "start_date";
            String OUT_PARAM_END_DATE = "end_date";

            String ROUTE_PATH = ROUTE_ROOT + "/search";
        }

        /**
         * Input is workflow data plus a selection type; the "urgent_type_name" string is also
         * JobEdit.OUT_PARAM_URGENT_TYPE_NAME.
         */
        interface UrgentTypePicker {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";
            String IN_PARAM_SELECT_TYPE = "select_type";

            String OUT_PARAM_URGENT_TYPE_ID = "urgent_type_id";
            String OUT_PARAM_URGENT_TYPE_NAME = "urgent_type_name";

            String ROUTE_PATH = ROUTE_ROOT + "/urgent-type-picker";
        }

        /**
         * Like most job screens below, this declares only the shared "workflow_data" input key.
         */
        interface JobDelay {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-delay";
        }

        /**
         * "user_id" and "user_name" are the same output strings in HandlerPicker,
         * JobDealPeoplePicker and AppointPeoplePicker, so one pair of keys reads any of these
         * pickers' results.
         */
        interface JobTransferPeoplePicker {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String OUT_PARAM_USER_ID = "user_id";
            String OUT_PARAM_USER_NAME = "user_name";

            String ROUTE_PATH = ROUTE_ROOT + "/job-transfer-people-picker";
        }

        interface JobTransfer {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-transfer";
        }

        /**
         * Declares no input keys; its outputs are a workflow id and name plus a start node id.
         */
        interface StartNodePicker {
            String OUT_PARAM_WORKFLOW_ID = "workflow_id";
            String OUT_PARAM_WORKFLOW_NAME = "workflow_name";

            /**
             * 我被指定的作业的开始节点id,=空字符串表示开始节点,没有指定开始节点
             */
            String OUT_PARAM_START_NODE_ID = "start_node_id";

            String ROUTE_PATH = ROUTE_ROOT + "/start-node-picker";
        }

        /**
         * Inputs are "workflow_id", "node_id" and "go_no"; JobGoBackNodePicker declares the same
         * "go_no", "flow_direction_id", "flow_direction_name" and "read_mode" strings, so both
         * pickers' results are read with identical keys.
         */
        interface FlowDirectionPicker {
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_NODE_ID = "node_id";
            String IN_PARAM_GO_NO = "go_no";

            String OUT_PARAM_FLOW_DIRECTION_ID = "flow_direction_id";
            String OUT_PARAM_FLOW_DIRECTION_NAME = "flow_direction_name";
            /**
             * Flow.AssignRule
             */
            String OUT_PARAM_ASSIGN_RULE = "assign_rule";
            /**
             * Flow.ReadModeEnum
             */
            String OUT_PARAM_READ_MODE = "read_mode";
            /**
             * Flow.MinType
             */
            String OUT_PARAM_MIN_TYPE = "min_type";

            String ROUTE_PATH = ROUTE_ROOT + "/flow-direction-picker";
        }

        interface JobGoBackNodePicker {
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_INFO_ID = "info_id";
            String IN_PARAM_GO_NO = "go_no";

            /**
             * 返回步骤id = info_id
             */
            String OUT_PARAM_FLOW_DIRECTION_ID = "flow_direction_id";
            String OUT_PARAM_FLOW_DIRECTION_NAME = "flow_direction_name";
            /**
             * Flow.ReadModeEnum
             */
            String OUT_PARAM_READ_MODE = "read_mode";

            String ROUTE_PATH = ROUTE_ROOT + "/job-go-back-node-picker";
        }

        interface JobDealPeoplePicker {
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_NODE_ID = "node_id";
            /**
             * IN_PARAM_USER_ID and OUT_PARAM_USER_ID are both "user_id", so a single map holding
             * both sees the input value replaced by the result; AppointPeoplePicker has the same
             * pairing.
             */
            String IN_PARAM_USER_ID = "user_id";

            String OUT_PARAM_USER_ID = "user_id";
            String OUT_PARAM_USER_NAME = "user_name";

            String ROUTE_PATH = ROUTE_ROOT + "/job-deal-picker";
        }

        interface HandlerPicker {
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_NODE_ID = "node_id";

            String OUT_PARAM_USER_ID = "user_id";
            String OUT_PARAM_USER_NAME = "user_name";

            String ROUTE_PATH = ROUTE_ROOT + "/handler-picker";
        }

        /**
         * Same inputs as HandlerPicker, but results come back under the plural keys "reader_ids"
         * and "reader_names".
         */
        interface ReaderPicker {
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_NODE_ID = "node_id";

            String OUT_PARAM_READER_IDS = "reader_ids";
            String OUT_PARAM_READER_NAMES = "reader_names";

            String ROUTE_PATH = ROUTE_ROOT + "/reader-picker";
        }

        interface StartJob {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/start-job";
        }

        interface CreateJob {
            String ROUTE_PATH = ROUTE_ROOT + "/create-job";
        }

        interface JobDetail {
            String IN_PARAM_STATE = "state";
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-detail";
        }

        interface JobUndertake {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-undertake";
        }

        interface JobAbolition {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-abolition";
        }

        /**
         * JobParamTable, JobFlowSheet, JobFileView and CreateJob declare only a path and no
         * parameter keys.
         */
        interface JobParamTable {

            String ROUTE_PATH = ROUTE_ROOT + "/job-param-table";
        }

        /**
         * The only route here with a "token" key, alongside a data table id and the workflow id.
         */
        interface JobDataTable {

            String IN_PARAM_WF_DTABLE_ID = "wf_dtable_id";
            String IN_PARAM_WORKFLOW_ID = "workflow_id";
            String IN_PARAM_TOKEN = "token";

            String ROUTE_PATH = ROUTE_ROOT + "/job-data-table";
        }

        interface JobFlowSheet {

            String ROUTE_PATH = ROUTE_ROOT + "/job-flow-sheet";
        }

        interface JobFileView {

            String ROUTE_PATH = ROUTE_ROOT + "/job-file-view";
        }

        interface JobEndorsement {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-endorsement";
        }

        interface JobEndorsementHandle {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-endorsement-handle";
        }

        interface AppointPeoplePicker {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";
            String IN_PARAM_USER_ID = "user_id";

            String OUT_PARAM_USER_ID = "user_id";
            String OUT_PARAM_USER_NAME = "user_name";

            String ROUTE_PATH = ROUTE_ROOT + "/appoint-people-picker";
        }

        /**
         * Takes workflow data and declares outputs for the edited title, outline, remark and
         * urgency type name.
         */
        interface JobEdit {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String OUT_PARAM_TITLE = "title";
            String OUT_PARAM_OUTLINE = "outline";
            String OUT_PARAM_REMARK = "remark";
            String OUT_PARAM_URGENT_TYPE_NAME = "urgent_type_name";

            String ROUTE_PATH = ROUTE_ROOT + "/job-edit";
        }

        interface JobHandle {
            String IN_PARAM_WORKFLOW_DATA = "workflow_data";

            String ROUTE_PATH = ROUTE_ROOT + "/job-handle";
        }
    }
}
