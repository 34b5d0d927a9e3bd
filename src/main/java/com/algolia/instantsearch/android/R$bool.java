/*
 * Maps boolean resource names to int IDs as compile-time constants, which Java copies into every
 * class that reads them, so a changed value only reaches callers once they are rebuilt.
 */
package com.algolia.instantsearch.android;

import androidx.annotation.BoolRes;

public final class R$bool {

        /**
         * The values rise with the sorted field names but skip, from 0x7f050001 straight to
         * 0x7f05000a, so they cannot be walked as a dense range.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

        @BoolRes
        public static final int enable_system_alarm_service_default = 0x7f05000a;

        @BoolRes
        public static final int enable_system_foreground_service_default = 0x7f05000b;

        @BoolRes
        public static final int enable_system_job_service_default = 0x7f05000c;

        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050018;

        @BoolRes
        public static final int workmanager_test_configuration = 0x7f050020;
    }
