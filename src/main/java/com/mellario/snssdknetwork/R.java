package com.mellario.snssdknetwork;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int btn_check_update=0x7f060005;
        public static final int btn_commit_netgameinfo=0x7f060004;
        public static final int btn_commit_score=0x7f060002;
        public static final int btn_get_top10=0x7f060003;
        public static final int btn_hide_floatview=0x7f060008;
        public static final int btn_login=0x7f060001;
        public static final int btn_show_floatview=0x7f060007;
        public static final int btn_start_container=0x7f060006;
        public static final int text_hello=0x7f060000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int check_update=0x7f040005;
        public static final int commit_netgameinfo=0x7f040004;
        public static final int hello_world=0x7f040001;
        public static final int hide_floatview=0x7f040009;
        public static final int login_text=0x7f040006;
        public static final int score_commit=0x7f040002;
        public static final int score_get=0x7f040003;
        public static final int show_floatview=0x7f040008;
        public static final int start_container=0x7f040007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
