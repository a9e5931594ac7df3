package com.evsabex.BoxCricket;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;

    }
    public static final class id {
        public static final int linearLayout=0x7f060000;

    }
    public static final class layout {
        public static final int main=0x7f030000;

    }
    public static final class raw {
        public static final int btn_click=0x7f040000;
        public static final int cheer=0x7f040001;
        public static final int highscore=0x7f040002;
        public static final int hingehit=0x7f040003;
        public static final int hit=0x7f040004;
        public static final int hitand4=0x7f040005;
        public static final int menu_music=0x7f040006;
        public static final int out=0x7f040007;
        public static final int pickup=0x7f040008;
        public static final int six=0x7f040009;
        public static final int wickethit=0x7f04000a;

    }
    public static final class string {
        public static final int app_name=0x7f050000;

    }
}
