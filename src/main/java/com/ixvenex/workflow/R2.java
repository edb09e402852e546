package com.ixvenex.workflow;

/**
 * The view ids that the workflow screens name in their @BindView annotations, as compile-time constants (the
 * checked-in _ViewBinding classes look the views up by R.id).
 */
public final class R2 {
    public static final class id {
        public static final int ll_search = 0x7f0b0001;
        public static final int lv_data = 0x7f0b0002;
        public static final int lv_process = 0x7f0b0003;
        public static final int rl_endtime = 0x7f0b0004;
        public static final int rl_starttime = 0x7f0b0005;
        public static final int rl_type = 0x7f0b0006;
        public static final int topbar = 0x7f0b0007;
        public static final int tv_endtime = 0x7f0b0008;
        public static final int tv_starttime = 0x7f0b0009;
        public static final int tv_type = 0x7f0b000a;
        public static final int workflow_info = 0x7f0b000b;
    }
}
