package com.lannedor.tokenviewer;

public final class R {
    private R() {}
    public static final class color {
        public static final int black=0x7f050021;
        public static final int purple_200=0x7f0502da;
        public static final int purple_500=0x7f0502db;
        public static final int purple_700=0x7f0502dc;
        public static final int teal_200=0x7f0502e9;
        public static final int teal_700=0x7f0502ea;
        public static final int white=0x7f0502ef;

        private color() {}
    }
    public static final class drawable {
        public static final int ic_launcher_background=0x7f070091;
        public static final int ic_launcher_foreground=0x7f070092;

        private drawable() {}
    }
    public static final class id {
        public static final int activity_setting=0x7f080046;
        public static final int btnExit=0x7f080064;
        public static final int btnOK=0x7f080065;
        public static final int btnRefresh=0x7f080066;
        public static final int editText1=0x7f0800b3;
        public static final int edtxtToken=0x7f0800b6;
        public static final int textView=0x7f0801d1;
        public static final int textView1=0x7f0801d2;

        private id() {}
    }
    public static final class layout {
        public static final int activity_main=0x7f0b001c;
        public static final int activity_setting=0x7f0b001d;

        private layout() {}
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f0d0000;
        public static final int ic_launcher_round=0x7f0d0001;

        private mipmap() {}
    }
    public static final class string {
        public static final int app_name=0x7f0f001c;

        private string() {}
    }
    public static final class style {
        public static final int Theme_TokenViewer=0x7f100273;

        private style() {}
    }
    public static final class xml {
        public static final int backup_rules=0x7f120000;
        public static final int data_extraction_rules=0x7f120001;

        private xml() {}
    }
}
