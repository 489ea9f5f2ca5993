package com.tordania.gundicstory;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int bg_01=0x7f020000;
        public static final int bg_app_about=0x7f020001;
        public static final int bg_brains=0x7f020002;
        public static final int bg_character=0x7f020003;
        public static final int bg_epliogue=0x7f020004;
        public static final int bg_gundic=0x7f020005;
        public static final int bg_gundigi_say=0x7f020006;
        public static final int bg_intro=0x7f020007;
        public static final int bg_main=0x7f020008;
        public static final int bg_thankyou=0x7f020009;
        public static final int btn_about=0x7f02000a;
        public static final int btn_about_press=0x7f02000b;
        public static final int btn_app_about=0x7f02000c;
        public static final int btn_app_about_press=0x7f02000d;
        public static final int btn_brains=0x7f02000e;
        public static final int btn_brains_press=0x7f02000f;
        public static final int btn_character=0x7f020010;
        public static final int btn_character_press=0x7f020011;
        public static final int btn_epliogue=0x7f020012;
        public static final int btn_epliogue_press=0x7f020013;
        public static final int btn_fast=0x7f020014;
        public static final int btn_fast_press=0x7f020015;
        public static final int btn_gohome=0x7f020016;
        public static final int btn_gohome_press=0x7f020017;
        public static final int btn_gomain=0x7f020018;
        public static final int btn_gomain_press=0x7f020019;
        public static final int btn_list=0x7f02001a;
        public static final int btn_list_press=0x7f02001b;
        public static final int btn_next=0x7f02001c;
        public static final int btn_next_press=0x7f02001d;
        public static final int btn_say=0x7f02001e;
        public static final int btn_say_press=0x7f02001f;
        public static final int btn_thankyou=0x7f020020;
        public static final int btn_thankyou_press=0x7f020021;
        public static final int ic_before=0x7f020022;
        public static final int ic_list=0x7f020023;
        public static final int ic_next=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int img_btn01=0x7f020026;
        public static final int img_btn02=0x7f020027;
        public static final int img_btn_app=0x7f020028;
        public static final int img_btn_ecard=0x7f020029;
        public static final int img_btn_ecard_press=0x7f02002a;
        public static final int img_btn_essay=0x7f02002b;
        public static final int img_btn_essay_press=0x7f02002c;
        public static final int img_btn_gundic_story=0x7f02002d;
        public static final int img_btn_gundigi=0x7f02002e;
        public static final int img_btn_gundigi_press=0x7f02002f;
        public static final int img_btn_review=0x7f020030;
        public static final int img_btn_review_press=0x7f020031;
        public static final int img_btn_webtoon=0x7f020032;
        public static final int img_btn_webtoon_press=0x7f020033;
        public static final int img_ecard_title=0x7f020034;
        public static final int img_epliogue_title=0x7f020035;
        public static final int img_essay_title=0x7f020036;
        public static final int img_gundic=0x7f020037;
        public static final int img_gundic_title=0x7f020038;
        public static final int img_nophoto=0x7f020039;
        public static final int img_review_title=0x7f02003a;
        public static final int img_title=0x7f02003b;
        public static final int img_top100=0x7f02003c;
        public static final int img_top100_title=0x7f02003d;
        public static final int img_webtoon_title=0x7f02003e;
        public static final int selector_btn_about=0x7f02003f;
        public static final int selector_btn_appabout=0x7f020040;
        public static final int selector_btn_brains=0x7f020041;
        public static final int selector_btn_character=0x7f020042;
        public static final int selector_btn_ecard=0x7f020043;
        public static final int selector_btn_epliogue=0x7f020044;
        public static final int selector_btn_essay=0x7f020045;
        public static final int selector_btn_fast=0x7f020046;
        public static final int selector_btn_gohome=0x7f020047;
        public static final int selector_btn_gomain=0x7f020048;
        public static final int selector_btn_gundigi=0x7f020049;
        public static final int selector_btn_list=0x7f02004a;
        public static final int selector_btn_next=0x7f02004b;
        public static final int selector_btn_review=0x7f02004c;
        public static final int selector_btn_say=0x7f02004d;
        public static final int selector_btn_thankyou=0x7f02004e;
        public static final int selector_btn_webtoon=0x7f02004f;
    }
    public static final class id {
        public static final int BANNER=0x7f040000;
        public static final int IAB_BANNER=0x7f040002;
        public static final int IAB_LEADERBOARD=0x7f040003;
        public static final int IAB_MRECT=0x7f040001;
        public static final int ScrollView01=0x7f040019;
        public static final int adView=0x7f04002d;
        public static final int ckb_view=0x7f040009;
        public static final int ibtn_about=0x7f040015;
        public static final int ibtn_app_about=0x7f040008;
        public static final int ibtn_before=0x7f04002e;
        public static final int ibtn_brains=0x7f040014;
        public static final int ibtn_character=0x7f040033;
        public static final int ibtn_ecard=0x7f040022;
        public static final int ibtn_epliogue=0x7f040010;
        public static final int ibtn_essay=0x7f040023;
        public static final int ibtn_fast=0x7f04002c;
        public static final int ibtn_gohome=0x7f040006;
        public static final int ibtn_gomain=0x7f04000b;
        public static final int ibtn_list=0x7f04002b;
        public static final int ibtn_next=0x7f04002f;
        public static final int ibtn_review=0x7f040021;
        public static final int ibtn_say=0x7f04000f;
        public static final int ibtn_thankyou=0x7f040007;
        public static final int ibtn_webtoon=0x7f040020;
        public static final int imageView1=0x7f040016;
        public static final int img_app_about=0x7f040004;
        public static final int img_btn01=0x7f04001e;
        public static final int img_btn02=0x7f040025;
        public static final int img_btn_app=0x7f040026;
        public static final int img_btn_gundic_story=0x7f04001d;
        public static final int img_character=0x7f040031;
        public static final int img_ecard_title=0x7f04000a;
        public static final int img_epliogue=0x7f04000d;
        public static final int img_epliogue_title=0x7f04000e;
        public static final int img_essay_title=0x7f040011;
        public static final int img_gundic=0x7f040024;
        public static final int img_gundic_title=0x7f040005;
        public static final int img_gundigi=0x7f040013;
        public static final int img_gundigi_about=0x7f040012;
        public static final int img_preview=0x7f040017;
        public static final int img_title=0x7f04001a;
        public static final int img_top100=0x7f04001b;
        public static final int img_top100_title=0x7f040027;
        public static final int img_webtoon_title=0x7f040032;
        public static final int layout_01=0x7f04001c;
        public static final int layout_02=0x7f04001f;
        public static final int layout_bg=0x7f040030;
        public static final int layout_topView=0x7f04002a;
        public static final int lbl_titleName=0x7f040018;
        public static final int list=0x7f04000c;
        public static final int progress_large=0x7f040029;
        public static final int webview=0x7f040028;
    }
    public static final class layout {
        public static final int app_about=0x7f030000;
        public static final int dialog_layout=0x7f030001;
        public static final int ecard=0x7f030002;
        public static final int epliogue=0x7f030003;
        public static final int essay=0x7f030004;
        public static final int gundigi=0x7f030005;
        public static final int intro=0x7f030006;
        public static final int list_row=0x7f030007;
        public static final int main=0x7f030008;
        public static final int review=0x7f030009;
        public static final int top100=0x7f03000a;
        public static final int viewer=0x7f03000b;
        public static final int webtoon=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int NewDialog=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView={
            0x7f010000, 0x7f010001
        };
        public static final int com_google_ads_AdView_adSize=0;
        public static final int com_google_ads_AdView_adUnitId=1;
    }
}
