package uts.sdk.modules.lhkk_native;

public final class R {
    private R() {
    }

    public static final class style {
        public static int PluginTheme = 0x7f1000c0;

        private style() {
        }
    }

    public static final class dimen {
        public static int button_margin = 0x7f060051;
        public static int button_padding = 0x7f060052;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int black_50 = 0x7f050022;
        public static int green = 0x7f050048;
        public static int red = 0x7f050075;
        public static int white = 0x7f05009f;

        private color() {
        }
    }

    public static final class string {
        public static int dcloud_ad_error_message_5001 = 0x7f0f00c2;
        public static int dcloud_ad_error_message_5002 = 0x7f0f00c3;
        public static int dcloud_ad_error_message_5003 = 0x7f0f00c4;
        public static int dcloud_ad_error_message_5004 = 0x7f0f00c5;
        public static int dcloud_ad_error_message_5005 = 0x7f0f00c6;
        public static int dcloud_ad_error_message_5006 = 0x7f0f00c7;
        public static int dcloud_ad_error_message_5007 = 0x7f0f00c8;
        public static int dcloud_ad_error_message_5009 = 0x7f0f00c9;
        public static int dcloud_ad_notification_delete_download = 0x7f0f00ca;
        public static int dcloud_ad_notification_pause_download = 0x7f0f00cb;
        public static int dcloud_ad_tag_ads = 0x7f0f00cd;

        private string() {
        }
    }

    public static final class raw {
        public static int wx = 0x7f0e0006;

        private raw() {
        }
    }

    public static final class drawable {
        public static int ic_certification_fail = 0x7f0700d3;
        public static int ic_close = 0x7f0700d4;
        public static int ic_save_finish = 0x7f0700d5;
        public static int ic_take = 0x7f0700d6;
        public static int light = 0x7f0700df;
        public static int light_off = 0x7f0700e0;
        public static int light_on = 0x7f0700e1;
        public static int selector_light_take = 0x7f0700f5;

        private drawable() {
        }
    }

}
