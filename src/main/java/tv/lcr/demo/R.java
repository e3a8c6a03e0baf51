package tv.lcr.demo;

public final class R {
    public static final class anim {
        public static final int dialog=0x7f040000;
    }
    public static final class attr {
        public static final int lineSpacingExtra=0x7f010004;
        public static final int textColor=0x7f010003;
        public static final int textSize=0x7f010002;
        public static final int textwidth=0x7f010000;
        public static final int typeface=0x7f010001;
    }
    public static final class color {
        public static final int aliceblue=0x7f05002d;
        public static final int antiquewhite=0x7f050023;
        public static final int aqua=0x7f050083;
        public static final int aquamarine=0x7f050064;
        public static final int azure=0x7f05002b;
        public static final int beige=0x7f050028;
        public static final int bisque=0x7f05000e;
        public static final int black=0x7f050092;
        public static final int blanchedalmond=0x7f05000c;
        public static final int blue=0x7f05008e;
        public static final int blueviolet=0x7f05005c;
        public static final int brown=0x7f050051;
        public static final int burlywood=0x7f050035;
        public static final int cadetblue=0x7f050072;
        public static final int chartreuse=0x7f050065;
        public static final int chocolate=0x7f050040;
        public static final int coral=0x7f050018;
        public static final int cornflowerblue=0x7f050071;
        public static final int cornsilk=0x7f050008;
        public static final int crimson=0x7f050038;
        public static final int cyan=0x7f050084;
        public static final int darkblue=0x7f050090;
        public static final int darkcyan=0x7f05008a;
        public static final int darkgoldenrod=0x7f050048;
        public static final int darkgray=0x7f05004f;
        public static final int darkgreen=0x7f05008d;
        public static final int darkgrey=0x7f050050;
        public static final int darkkhaki=0x7f050045;
        public static final int darkmagenta=0x7f05005a;
        public static final int darkolivegreen=0x7f050073;
        public static final int darkorange=0x7f050017;
        public static final int darkorchid=0x7f050053;
        public static final int darkred=0x7f05005b;
        public static final int darksalmon=0x7f050032;
        public static final int darkseagreen=0x7f050058;
        public static final int darkslateblue=0x7f050076;
        public static final int darkslategray=0x7f05007c;
        public static final int darkslategrey=0x7f05007d;
        public static final int darkturquoise=0x7f050088;
        public static final int darkviolet=0x7f050055;
        public static final int deeppink=0x7f05001c;
        public static final int deepskyblue=0x7f050089;
        public static final int dimgray=0x7f05006e;
        public static final int dimgrey=0x7f05006f;
        public static final int dodgerblue=0x7f050081;
        public static final int firebrick=0x7f050049;
        public static final int floralwhite=0x7f050006;
        public static final int forestgreen=0x7f05007f;
        public static final int fuchsia=0x7f05001d;
        public static final int gainsboro=0x7f050037;
        public static final int ghostwhite=0x7f050025;
        public static final int gold=0x7f050012;
        public static final int goldenrod=0x7f05003a;
        public static final int gray=0x7f05005f;
        public static final int green=0x7f05008c;
        public static final int greenyellow=0x7f05004d;
        public static final int grey=0x7f050060;
        public static final int honeydew=0x7f05002c;
        public static final int hotpink=0x7f050019;
        public static final int indianred=0x7f050042;
        public static final int indigo=0x7f050074;
        public static final int ivory=0x7f050002;
        public static final int khaki=0x7f05002e;
        public static final int lavender=0x7f050033;
        public static final int lavenderblush=0x7f05000a;
        public static final int lawngreen=0x7f050066;
        public static final int lemonchiffon=0x7f050007;
        public static final int lightblue=0x7f05004e;
        public static final int lightcoral=0x7f05002f;
        public static final int lightcyan=0x7f050034;
        public static final int lightgoldenrodyellow=0x7f050021;
        public static final int lightgray=0x7f05003d;
        public static final int lightgreen=0x7f050057;
        public static final int lightgrey=0x7f05003e;
        public static final int lightpink=0x7f050014;
        public static final int lightsalmon=0x7f050016;
        public static final int lightseagreen=0x7f050080;
        public static final int lightskyblue=0x7f05005d;
        public static final int lightslategray=0x7f050068;
        public static final int lightslategrey=0x7f050069;
        public static final int lightsteelblue=0x7f05004b;
        public static final int lightyellow=0x7f050003;
        public static final int lime=0x7f050086;
        public static final int limegreen=0x7f05007b;
        public static final int linen=0x7f050022;
        public static final int magenta=0x7f05001e;
        public static final int maroon=0x7f050063;
        public static final int mediumaquamarine=0x7f050070;
        public static final int mediumblue=0x7f05008f;
        public static final int mediumorchid=0x7f050047;
        public static final int mediumpurple=0x7f050056;
        public static final int mediumseagreen=0x7f05007a;
        public static final int mediumslateblue=0x7f050067;
        public static final int mediumspringgreen=0x7f050087;
        public static final int mediumturquoise=0x7f050075;
        public static final int mediumvioletred=0x7f050043;
        public static final int midnightblue=0x7f050082;
        public static final int mintcream=0x7f050026;
        public static final int mistyrose=0x7f05000d;
        public static final int moccasin=0x7f05000f;
        public static final int navajowhite=0x7f050010;
        public static final int navy=0x7f050091;
        public static final int oldlace=0x7f050020;
        public static final int olive=0x7f050061;
        public static final int olivedrab=0x7f05006c;
        public static final int orange=0x7f050015;
        public static final int orangered=0x7f05001b;
        public static final int orchid=0x7f05003b;
        public static final int palegoldenrod=0x7f050030;
        public static final int palegreen=0x7f050054;
        public static final int paleturquoise=0x7f05004c;
        public static final int palevioletred=0x7f050039;
        public static final int papayawhip=0x7f05000b;
        public static final int peachpuff=0x7f050011;
        public static final int peru=0x7f050041;
        public static final int pink=0x7f050013;
        public static final int plum=0x7f050036;
        public static final int powderblue=0x7f05004a;
        public static final int purple=0x7f050062;
        public static final int red=0x7f05001f;
        public static final int rosybrown=0x7f050046;
        public static final int royalblue=0x7f050078;
        public static final int saddlebrown=0x7f050059;
        public static final int salmon=0x7f050024;
        public static final int sandybrown=0x7f05002a;
        public static final int seagreen=0x7f05007e;
        public static final int seashell=0x7f050009;
        public static final int sienna=0x7f050052;
        public static final int silver=0x7f050044;
        public static final int skyblue=0x7f05005e;
        public static final int slateblue=0x7f05006d;
        public static final int slategray=0x7f05006a;
        public static final int slategrey=0x7f05006b;
        public static final int snow=0x7f050005;
        public static final int springgreen=0x7f050085;
        public static final int steelblue=0x7f050077;
        public static final int tan=0x7f05003f;
        public static final int teal=0x7f05008b;
        public static final int text_color_1=0x7f050000;
        public static final int thistle=0x7f05003c;
        public static final int tomato=0x7f05001a;
        public static final int turquoise=0x7f050079;
        public static final int violet=0x7f050031;
        public static final int wheat=0x7f050029;
        public static final int white=0x7f050001;
        public static final int whitesmoke=0x7f050027;
        public static final int yellow=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int appwidget_bg=0x7f020000;
        public static final int back=0x7f020001;
        public static final int beijing=0x7f020002;
        public static final int bofangbj=0x7f020003;
        public static final int bot=0x7f020004;
        public static final int bot2=0x7f020005;
        public static final int bu=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int jiaoc=0x7f020008;
        public static final int jiemul=0x7f020009;
        public static final int kong_1=0x7f02000a;
        public static final int lg=0x7f02000b;
        public static final int rb=0x7f02000c;
        public static final int rb1=0x7f02000d;
        public static final int spinner_small_01_black=0x7f02000e;
        public static final int spinner_small_02_black=0x7f02000f;
        public static final int spinner_small_03_black=0x7f020010;
        public static final int spinner_small_04_black=0x7f020011;
        public static final int spinner_small_05_black=0x7f020012;
        public static final int spinner_small_06_black=0x7f020013;
        public static final int spinner_small_07_black=0x7f020014;
        public static final int spinner_small_08_black=0x7f020015;
        public static final int start=0x7f020016;
        public static final int suoyinl=0x7f020017;
        public static final int suoyinlanlg=0x7f020018;
        public static final int suoyinlbai=0x7f020019;
        public static final int suoyinllan=0x7f02001a;
    }
    public static final class id {
        public static final int LinearLayout_radioGroup=0x7f08002e;
        public static final int LinearLayout_radioGroup2=0x7f08005e;
        public static final int VideoViewMyTV1=0x7f080048;
        public static final int action_settings=0x7f08006a;
        public static final int button_bang=0x7f080011;
        public static final int button_full1=0x7f08005b;
        public static final int button_rePlay2=0x7f080059;
        public static final int button_replay=0x7f08000e;
        public static final int content=0x7f080008;
        public static final int frameLayout_Intem=0x7f080056;
        public static final int frameLayout_jiemulan=0x7f08004a;
        public static final int horizontalScrollView=0x7f08002f;
        public static final int imageView1=0x7f08000b;
        public static final int imageView2=0x7f08003b;
        public static final int imageView_back=0x7f08002d;
        public static final int imageView_bang=0x7f080042;
        public static final int imageView_dialog=0x7f080045;
        public static final int imageView_kong=0x7f08002a;
        public static final int imageView_kong2=0x7f080053;
        public static final int imageView_rb=0x7f080029;
        public static final int jiemufenl=0x7f08000a;
        public static final int layout_Progress=0x7f08003f;
        public static final int linearLayout_1=0x7f08001d;
        public static final int linearLayout_Index=0x7f080054;
        public static final int linearLayout_jiemulan=0x7f08000f;
        public static final int listViewIndex=0x7f080055;
        public static final int listViewItem=0x7f080057;
        public static final int listView_1=0x7f080012;
        public static final int listView_2=0x7f080013;
        public static final int listView_3=0x7f080014;
        public static final int listView_4=0x7f080015;
        public static final int listView_5=0x7f080016;
        public static final int listView_6=0x7f080017;
        public static final int listView_7=0x7f080018;
        public static final int listView_fra=0x7f080019;
        public static final int listView_jiemu=0x7f08000d;
        public static final int listView_suoyin=0x7f08000c;
        public static final int monospace=0x7f080003;
        public static final int myFrameLayout=0x7f080028;
        public static final int normal=0x7f080000;
        public static final int notification_icon=0x7f08004b;
        public static final int notification_text=0x7f08004d;
        public static final int notification_time=0x7f08004e;
        public static final int notification_title=0x7f08004c;
        public static final int pager=0x7f080039;
        public static final int pager2=0x7f080068;
        public static final int progressBar1=0x7f080040;
        public static final int progressBar_re=0x7f08003a;
        public static final int progressBar_re2=0x7f080069;
        public static final int radioButton1=0x7f080031;
        public static final int radioButton11=0x7f080060;
        public static final int radioButton12=0x7f080061;
        public static final int radioButton13=0x7f080062;
        public static final int radioButton14=0x7f080063;
        public static final int radioButton15=0x7f080064;
        public static final int radioButton16=0x7f080065;
        public static final int radioButton17=0x7f080066;
        public static final int radioButton18=0x7f080067;
        public static final int radioButton2=0x7f080032;
        public static final int radioButton3=0x7f080033;
        public static final int radioButton4=0x7f080034;
        public static final int radioButton5=0x7f080035;
        public static final int radioButton6=0x7f080036;
        public static final int radioButton7=0x7f080037;
        public static final int radioButton8=0x7f080038;
        public static final int radioGroup=0x7f080030;
        public static final int radioGroup2=0x7f08005f;
        public static final int relativeLayout_epg=0x7f08001a;
        public static final int relativeLayout_epg2=0x7f080058;
        public static final int sans=0x7f080001;
        public static final int scrollView_RePlay=0x7f08001c;
        public static final int serif=0x7f080002;
        public static final int surface_view99=0x7f080052;
        public static final int textView1=0x7f080007;
        public static final int textView1_yuan=0x7f08005d;
        public static final int textView2=0x7f08005a;
        public static final int textView3=0x7f080009;
        public static final int textView_Item=0x7f08005c;
        public static final int textView_Progress=0x7f080041;
        public static final int textView_dialog=0x7f080046;
        public static final int textView_epg0=0x7f08001b;
        public static final int textView_epg1=0x7f08001e;
        public static final int textView_epg11=0x7f08001f;
        public static final int textView_epg2=0x7f080020;
        public static final int textView_epg22=0x7f080021;
        public static final int textView_epg3=0x7f080022;
        public static final int textView_epg33=0x7f080023;
        public static final int textView_epg4=0x7f080024;
        public static final int textView_epg44=0x7f080025;
        public static final int textView_epg5=0x7f080026;
        public static final int textView_epg55=0x7f080027;
        public static final int textView_error=0x7f080043;
        public static final int textView_name=0x7f08002c;
        public static final int textView_sleep=0x7f080044;
        public static final int textView_tai=0x7f080004;
        public static final int textView_time=0x7f080050;
        public static final int textView_yuan=0x7f08002b;
        public static final int text_head=0x7f080005;
        public static final int title=0x7f080006;
        public static final int update_progress=0x7f080051;
        public static final int versionName=0x7f080010;
        public static final int videoView1=0x7f08003d;
        public static final int videoView11=0x7f080049;
        public static final int videoView2=0x7f08003c;
        public static final int videoViewMy=0x7f08003e;
        public static final int videoView_re=0x7f08004f;
        public static final int zhuFrameLayout=0x7f080047;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int arry=0x7f030001;
        public static final int custom_activity=0x7f030002;
        public static final int jiemufenlei=0x7f030003;
        public static final int jiemulan=0x7f030004;
        public static final int layout_1=0x7f030005;
        public static final int layout_2=0x7f030006;
        public static final int layout_3=0x7f030007;
        public static final int layout_4=0x7f030008;
        public static final int layout_5=0x7f030009;
        public static final int layout_6=0x7f03000a;
        public static final int layout_7=0x7f03000b;
        public static final int listview1=0x7f03000c;
        public static final int mian_epg=0x7f03000d;
        public static final int mian_logo=0x7f03000e;
        public static final int mian_replay=0x7f03000f;
        public static final int mian_view=0x7f030010;
        public static final int mydialog=0x7f030011;
        public static final int myvideoview=0x7f030012;
        public static final int notification_custom_builder=0x7f030013;
        public static final int remaxview=0x7f030014;
        public static final int replay=0x7f030015;
        public static final int softupdate_progress=0x7f030016;
        public static final int titlebar=0x7f030017;
        public static final int videoview=0x7f030018;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int epg=0x7f07000e;
        public static final int hello_world=0x7f070002;
        public static final int local_audio=0x7f070005;
        public static final int local_video=0x7f070003;
        public static final int mnull=0x7f070010;
        public static final int replay=0x7f07000f;
        public static final int res_audio=0x7f070006;
        public static final int soft_update_cancel=0x7f07000d;
        public static final int soft_update_info=0x7f070009;
        public static final int soft_update_later=0x7f07000b;
        public static final int soft_update_no=0x7f070007;
        public static final int soft_update_title=0x7f070008;
        public static final int soft_update_updatebtn=0x7f07000a;
        public static final int soft_updating=0x7f07000c;
        public static final int stream_video=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090004;
        public static final int CustomDialog=0x7f090002;
        public static final int CustomWindowTitleBackground=0x7f090006;
        public static final int NoActionBar=0x7f090000;
        public static final int Theme_NoBackground=0x7f090005;
        public static final int mydialog=0x7f090001;
        public static final int radioButton=0x7f090003;
    }
    public static final class styleable {
        /** Attributes that can be used with a CYTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CYTextView_lineSpacingExtra tv.lcr.demo:lineSpacingExtra}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textColor tv.lcr.demo:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textSize tv.lcr.demo:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_textwidth tv.lcr.demo:textwidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CYTextView_typeface tv.lcr.demo:typeface}</code></td><td></td></tr>
           </table>
           @see #CYTextView_lineSpacingExtra
           @see #CYTextView_textColor
           @see #CYTextView_textSize
           @see #CYTextView_textwidth
           @see #CYTextView_typeface
         */
        public static final int[] CYTextView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is defined as an integer value of 4.</p>
         */
        public static final int CYTextView_lineSpacingExtra = 4;
        /**
          <p>This symbol is defined as an integer value of 3.</p>
         */
        public static final int CYTextView_textColor = 3;
        /**
          <p>This symbol is defined as an integer value of 2.</p>
         */
        public static final int CYTextView_textSize = 2;
        /**
          <p>This symbol is defined as an integer value of 0.</p>
         */
        public static final int CYTextView_textwidth = 0;
        /**
          <p>This symbol is defined as an integer value of 1.</p>
         */
        public static final int CYTextView_typeface = 1;
    }
}
