package com.selterex.ebennoter;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ebonnoter = 2131165319;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;

        private drawable() {
        }
    }

    public static final class id {
        public static int addScheduleBtn = 2131230792;
        public static int add_btn = 2131230793;
        public static int archiveFragment = 2131230806;
        public static int bodyEdit = 2131230824;
        public static int bodyLayout = 2131230825;
        public static int bottom_nav = 2131230827;
        public static int calendarFragment = 2131230834;
        public static int calendarView = 2131230835;
        public static int category_list = 2131230839;
        public static int header = 2131230946;
        public static int list = 2131230981;
        public static int manage_btn = 2131230987;
        public static int name = 2131231046;
        public static int nav_graph = 2131231048;
        public static int nav_host = 2131231049;
        public static int noteEdit = 2131231069;
        public static int noteLayout = 2131231070;
        public static int noteText = 2131231071;
        public static int note_subtitle = 2131231072;
        public static int note_title = 2131231073;
        public static int notesFragment = 2131231074;
        public static int root = 2131231129;
        public static int scheduleList = 2131231137;
        public static int selectedDayLabel = 2131231156;
        public static int subtitle = 2131231198;
        public static int timeBtn = 2131231233;
        public static int timeText = 2131231234;
        public static int title = 2131231235;
        public static int titleEdit = 2131231237;
        public static int titleLayout = 2131231238;
        public static int titleText = 2131231239;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int dialog_archived_notes = 2131427373;
        public static int dialog_note_editor = 2131427374;
        public static int dialog_schedule_editor = 2131427375;
        public static int fragment_archive = 2131427376;
        public static int fragment_calendar = 2131427377;
        public static int fragment_library = 2131427378;
        public static int fragment_notes = 2131427379;
        public static int row_category = 2131427441;
        public static int row_note = 2131427442;
        public static int row_schedule_item = 2131427443;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int _9_00_am = 2131820544;
        public static int add_to_this_day = 2131820572;
        public static int app_name = 2131820574;
        public static int archive = 2131820576;
        public static int archive4 = 2131820577;
        public static int beeralator_com = 2131820578;
        public static int beeralator_com2 = 2131820579;
        public static int beeralator_com5 = 2131820580;
        public static int beeralator_com54 = 2131820581;
        public static int calendar = 2131820587;
        public static int calendar3 = 2131820588;
        public static int category = 2131820596;
        public static int library = 2131820610;
        public static int library_next = 2131820611;
        public static int manage_categories = 2131820629;
        public static int new_note = 2131820722;
        public static int new_note3 = 2131820723;
        public static int note = 2131820724;
        public static int note1222222 = 2131820725;
        public static int notes = 2131820726;
        public static int notes1 = 2131820727;
        public static int notes_optional = 2131820728;
        public static int optional_note = 2131820729;
        public static int selected_day = 2131820739;
        public static int tap_to_view = 2131820743;
        public static int time = 2131820744;
        public static int time4 = 2131820745;
        public static int title = 2131820746;
        public static int title2 = 2131820747;
        public static int title3 = 2131820748;
        public static int title4 = 2131820749;
        public static int title67 = 2131820750;
        public static int updated = 2131820751;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Ebennoter = 2131886168;
        public static int Theme_Ebennoter = 2131886700;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class color {
        public static int AliceBlue = 2131034112;
        public static int AntiqueWhite = 2131034113;
        public static int Aqua = 2131034114;
        public static int Aquamarine = 2131034115;
        public static int Azure = 2131034116;
        public static int Beige = 2131034117;
        public static int Bisque = 2131034118;
        public static int Black = 2131034119;
        public static int BlanchedAlmond = 2131034120;
        public static int Blue = 2131034121;
        public static int BlueViolet = 2131034122;
        public static int Brown = 2131034123;
        public static int BurlyWood = 2131034124;
        public static int CadetBlue = 2131034125;
        public static int Chartreuse = 2131034126;
        public static int Chocolate = 2131034127;
        public static int Coral = 2131034128;
        public static int CornflowerBlue = 2131034129;
        public static int Cornsilk = 2131034130;
        public static int Crimson = 2131034131;
        public static int Cyan = 2131034132;
        public static int DarkBlue = 2131034133;
        public static int DarkCyan = 2131034134;
        public static int DarkGoldenrod = 2131034135;
        public static int DarkGray = 2131034136;
        public static int DarkGreen = 2131034137;
        public static int DarkKhaki = 2131034138;
        public static int DarkMagenta = 2131034139;
        public static int DarkOliveGreen = 2131034140;
        public static int DarkOrange = 2131034141;
        public static int DarkOrchid = 2131034142;
        public static int DarkRed = 2131034143;
        public static int DarkSalmon = 2131034144;
        public static int DarkSeaGreen = 2131034145;
        public static int DarkSlateBlue = 2131034146;
        public static int DarkSlateGray = 2131034147;
        public static int DarkTurquoise = 2131034148;
        public static int DarkViolet = 2131034149;
        public static int DeepPink = 2131034150;
        public static int DeepSkyBlue = 2131034151;
        public static int DimGray = 2131034152;
        public static int DodgerBlue = 2131034153;
        public static int FireBrick = 2131034154;
        public static int FloralWhite = 2131034155;
        public static int ForestGreen = 2131034156;
        public static int Fuchsia = 2131034157;
        public static int Gainsboro = 2131034158;
        public static int GhostWhite = 2131034159;
        public static int Gold = 2131034160;
        public static int Goldenrod = 2131034161;
        public static int Gray = 2131034162;
        public static int Green = 2131034163;
        public static int GreenYellow = 2131034164;
        public static int Honeydew = 2131034165;
        public static int HotPink = 2131034166;
        public static int IndianRed = 2131034167;
        public static int Indigo = 2131034168;
        public static int Ivory = 2131034169;
        public static int Khaki = 2131034170;
        public static int Lavender = 2131034171;
        public static int LavenderBlush = 2131034172;
        public static int LawnGreen = 2131034173;
        public static int LemonChiffon = 2131034174;
        public static int LightBlue = 2131034175;
        public static int LightCoral = 2131034176;
        public static int LightCyan = 2131034177;
        public static int LightGoldenrodYellow = 2131034178;
        public static int LightGreen = 2131034179;
        public static int LightGrey = 2131034180;
        public static int LightPink = 2131034181;
        public static int LightSalmon = 2131034182;
        public static int LightSeaGreen = 2131034183;
        public static int LightSkyBlue = 2131034184;
        public static int LightSlateGray = 2131034185;
        public static int LightSteelBlue = 2131034186;
        public static int LightYellow = 2131034187;
        public static int Lime = 2131034188;
        public static int LimeGreen = 2131034189;
        public static int Linen = 2131034190;
        public static int Magenta = 2131034191;
        public static int Maroon = 2131034192;
        public static int MediumAquamarine = 2131034193;
        public static int MediumBlue = 2131034194;
        public static int MediumOrchid = 2131034195;
        public static int MediumPurple = 2131034196;
        public static int MediumSeaGreen = 2131034197;
        public static int MediumSlateBlue = 2131034198;
        public static int MediumSpringGreen = 2131034199;
        public static int MediumTurquoise = 2131034200;
        public static int MediumVioletRed = 2131034201;
        public static int MidnightBlue = 2131034202;
        public static int MintCream = 2131034203;
        public static int MistyRose = 2131034204;
        public static int Moccasin = 2131034205;
        public static int NavajoWhite = 2131034206;
        public static int Navy = 2131034207;
        public static int OldLace = 2131034208;
        public static int Olive = 2131034209;
        public static int OliveDrab = 2131034210;
        public static int Orange = 2131034211;
        public static int OrangeRed = 2131034212;
        public static int Orchid = 2131034213;
        public static int PaleGoldenrod = 2131034214;
        public static int PaleGreen = 2131034215;
        public static int PaleTurquoise = 2131034216;
        public static int PaleVioletRed = 2131034217;
        public static int PapayaWhip = 2131034218;
        public static int PeachPuff = 2131034219;
        public static int Peru = 2131034220;
        public static int Pink = 2131034221;
        public static int Plum = 2131034222;
        public static int PowderBlue = 2131034223;
        public static int Purple = 2131034224;
        public static int Red = 2131034225;
        public static int RosyBrown = 2131034226;
        public static int RoyalBlue = 2131034227;
        public static int SaddleBrown = 2131034228;
        public static int Salmon = 2131034229;
        public static int SandyBrown = 2131034230;
        public static int SeaGreen = 2131034231;
        public static int Seashell = 2131034232;
        public static int Sienna = 2131034233;
        public static int Silver = 2131034234;
        public static int SkyBlue = 2131034235;
        public static int SlateBlue = 2131034236;
        public static int SlateGray = 2131034237;
        public static int Snow = 2131034238;
        public static int SpringGreen = 2131034239;
        public static int SteelBlue = 2131034240;
        public static int Tan = 2131034241;
        public static int Teal = 2131034242;
        public static int Thistle = 2131034243;
        public static int Tomato = 2131034244;
        public static int Turquoise = 2131034245;
        public static int Violet = 2131034246;
        public static int Wheat = 2131034247;
        public static int White = 2131034248;
        public static int WhiteSmoke = 2131034249;
        public static int Yellow = 2131034250;
        public static int YellowGreen = 2131034251;

        private color() {
        }
    }
}
