/*
 * Holds integer identifiers for boolean resources as compile-time constants; each flag's true or
 * false value lives in the resource the number names, not in this class.
 */
package com.sylavel.prirovan;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int enable_system_alarm_service_default = 0x7f05000a;
    public static final int enable_system_foreground_service_default = 0x7f05000b;
    public static final int enable_system_job_service_default = 0x7f05000c;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050018;
    public static final int workmanager_test_configuration = 0x7f050020;
}
