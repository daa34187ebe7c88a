/*
 * Holds the game's asset catalogue as constants and contains no logic. Each asset kind (animation,
 * font, game particles, sounds, spine, texture atlases, UI particles) has a folder prefix string,
 * an array of names, and int constants. Each int constant is a position in that array. Images work
 * differently: imageNameStr holds 577 file names, the IMG_ constants index it, and packNameStr
 * splits most of those positions into contiguous ranges, each named by a folder and chosen by a
 * PACK_ constant. Consistency depends on alignment. Each index constant must equal the position of
 * its entry, so inserting or removing an entry means renumbering every later constant. For images
 * it also means shifting the packNameStr bounds and IMG_LEN.
 */
package com.selrelio.gdxgame.core.assets;

/**
 * Every field declared here is implicitly public, static and final. A class that implements this
 * interface can use the names unqualified. Any other class must prefix them with the interface
 * name.
 */
public interface PAK_ASSETS {
	/**
	 * This is a compile-time constant, so code that tests it has the value folded into its own
	 * class file. Changing it only takes effect in classes that are recompiled.
	 */
	boolean isDebugMode = false;

	/**
	 * The path ends in a slash, so a name from ANIMATION_NAME can be appended to it directly to
	 * form a relative path.
	 */
	String ANIMATION_PATH = "animation/";
	/**
	 * Index 0 selects ANIMATION_NAME[0], which is "mapObjects.json", the only entry in that array.
	 */
	int ANIMATION_MAPOBJECTS = 0;//  mapObjects.json
	/**
	 * Holds the folder prefix for the two entries of FONT_NAME.
	 */
	String FONT_PATH = "font/";
	/**
	 * The value 1 selects the second entry of FONT_NAME, "font.png". The trailing comments on
	 * other constants give file names, but this one has none, so FONT_NAME is the only record of
	 * what it points at.
	 */
	int FONT_FONT = 1;

	/**
	 * The GAMEPARTICLE_ constants run from 0 to 65 without gaps. Each trailing comment repeats the
	 * entry at that position in GAMEPARTICLE_NAME. Like all int constants here, the values are
	 * inlined into users at compile time, so renumbering needs a full rebuild.
	 */
	String GAMEPARTICLE_PATH = "gameParticle/";
	/**
	 * Example: index 0 gives GAMEPARTICLE_NAME[0], which is "anniu_baodai.px". Joined with
	 * GAMEPARTICLE_PATH, this gives "gameParticle/anniu_baodai.px".
	 */
	int GAMEPARTICLE_ANNIU_BAODAI = 0;//  anniu_baodai.px
	int GAMEPARTICLE_ANNIU_CHAOJIJUREN = 1;//  anniu_chaojijuren.px
	int GAMEPARTICLE_ANNIU_DUNPAI = 2;//  anniu_dunpai.px
	int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;//  anniu_molichongci.px
	int GAMEPARTICLE_ANNIU_RUYI = 4;//  anniu_ruyi.px
	int GAMEPARTICLE_BEIDONGJINENG = 5;//  beidongjineng.px
	int GAMEPARTICLE_BGPOINT = 6;//  bgpoint.px
	/**
	 * Each base effect sits right before its _RED variant. BIG2S is 7 and BIG2S_RED is 8, and the
	 * 2x15 and 2x2 pairs follow the same pattern. Inserting between them shifts every later index.
	 */
	int GAMEPARTICLE_BIG2S = 7;//  big2S.px
	int GAMEPARTICLE_BIG2S_RED = 8;//  big2S_RED.px
	int GAMEPARTICLE_BIG2X15 = 9;//  big2x15.px
	int GAMEPARTICLE_BIG2X15_RED = 10;//  big2x15_RED.px
	int GAMEPARTICLE_BIG2X2 = 11;//  big2x2.px
	int GAMEPARTICLE_BIG2X2_RED = 12;//  big2x2_RED.px
	int GAMEPARTICLE_BOSSBEIJIZHONG = 13;//  bossbeijizhong.px
	int GAMEPARTICLE_BOSSDEATH = 14;//  bossdeath.px
	int GAMEPARTICLE_BOSSFANGJINENG = 15;//  bossfangjineng.px
	int GAMEPARTICLE_BOSSJISHA2 = 16;//  bossjisha2.px
	int GAMEPARTICLE_BOSSSKILL033 = 17;//  bossskill033.px
	int GAMEPARTICLE_COINDISAPPEAR = 18;//  coinDisappear.px
	int GAMEPARTICLE_COUNTDOWN = 19;//  countdown.px
	int GAMEPARTICLE_DANDELION = 20;//  dandelion.px
	int GAMEPARTICLE_DAOJU1 = 21;//  daoju1.px
	int GAMEPARTICLE_DIANSHICJ = 22;//  dianshiCJ.px
	/**
	 * The four fly entries (fly, flyS, flyx15, flyx2) take positions 23 to 26. The shield and
	 * magnet entries further down follow the same naming pattern.
	 */
	int GAMEPARTICLE_FLY = 23;//  fly.px
	int GAMEPARTICLE_FLYS = 24;//  flyS.px
	int GAMEPARTICLE_FLYX15 = 25;//  flyx15.px
	int GAMEPARTICLE_FLYX2 = 26;//  flyx2.px
	int GAMEPARTICLE_GET1K = 27;//  get1k.px
	int GAMEPARTICLE_GUANKASHENGLI1 = 28;//  guankashengli1.px
	int GAMEPARTICLE_GUANKASHENGLI2 = 29;//  guankashengli2.px
	int GAMEPARTICLE_JINGJI_BEIJI = 30;//  jingji_beiji.px
	int GAMEPARTICLE_JINGJI_GONGJI = 31;//  jingji_gongji.px
	int GAMEPARTICLE_JUMP2 = 32;//  jump2.px
	/**
	 * The file name begins with a capital letter, and the string is used as written. On a
	 * case-sensitive file system it must match the stored file exactly.
	 */
	int GAMEPARTICLE_LUZHANG_HUOQUAN = 33;//  Luzhang_huoquan.px
	int GAMEPARTICLE_MAGNET = 34;//  magnet.px
	int GAMEPARTICLE_MAGNETS = 35;//  magnetS.px
	int GAMEPARTICLE_MISSILEFIRE = 36;//  missileFire.px
	int GAMEPARTICLE_MISSLIELINE = 37;//  misslieLine.px
	int GAMEPARTICLE_MOVEFOG = 38;//  moveFog.px
	int GAMEPARTICLE_NEON = 39;//  neon.px
	int GAMEPARTICLE_PAOPAO = 40;//  paopao.px
	/**
	 * Index 41 names "Propattack.px" with a capital P, placed between "paopao.px" and "sakura.px".
	 * The constant must follow the array position, not any alphabetical rule.
	 */
	int GAMEPARTICLE_PROPATTACK = 41;//  Propattack.px
	int GAMEPARTICLE_SAKURA = 42;//  sakura.px
	int GAMEPARTICLE_SHIELD = 43;//  shield.px
	int GAMEPARTICLE_SHIELDCLEAR = 44;//  shieldClear.px
	int GAMEPARTICLE_SHIELDS = 45;//  shieldS.px
	int GAMEPARTICLE_SHIELDX15 = 46;//  shieldx15.px
	int GAMEPARTICLE_SHIELDX2 = 47;//  shieldx2.px
	int GAMEPARTICLE_SPACE = 48;//  space.px
	int GAMEPARTICLE_SPACE1 = 49;//  space1.px
	int GAMEPARTICLE_SPACE_BLUE = 50;//  space_BLUE.px
	int GAMEPARTICLE_SPEED = 51;//  speed.px
	int GAMEPARTICLE_SPEEDLINE = 52;//  speedLine.px
	int GAMEPARTICLE_TREAD = 53;//  tread.px
	int GAMEPARTICLE_TREADBIG = 54;//  treadBig.px
	int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 55;//  UI_JieMianXiuGai_BaoXiang.px
	int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 56;//  UI_JieMianXiuGai_JianTou.px
	int GAMEPARTICLE_UI_MISSIONTEXT = 57;//  ui_missiontext.px
	int GAMEPARTICLE_UI_MUBIAOFENSHU = 58;//  UI_mubiaofenshu.px
	int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 59;//  UI_zhuahuobaoxiang.px
	int GAMEPARTICLE_ULTRAMANCHIDAOJV = 60;//  Ultramanchidaojv.px
	int GAMEPARTICLE_ULTRAMANDIANQIU = 61;//  ULTRAMANDIANQIU.px
	int GAMEPARTICLE_ULTRAMANGUANGXIAN = 62;//  Ultramanguangxian.px
	int GAMEPARTICLE_YANCONG_SMOKE = 63;//  yancong_smoke.px
	int GAMEPARTICLE_YANCONG_SMOKE2 = 64;//  yancong_smoke2.px
	/**
	 * 65 is the highest game particle index, so GAMEPARTICLE_NAME must hold exactly 66 entries for
	 * every constant here to stay within range.
	 */
	int GAMEPARTICLE_YXZ_3XING = 65;//  yxz_3xing.px

	// indices into imageNameStr
	int IMG_ACTIVEVALUE0 = 0;
	/**
	 * The numeric suffix in a name is not its index. ACTIVEVALUE1 is 1, but ACTIVEVALUE10 is 2 and
	 * ACTIVEVALUE2 is 3, because imageNameStr lists "activeValue10.png" before "activeValue2.png".
	 */
	int IMG_ACTIVEVALUE1 = 1;
	int IMG_ACTIVEVALUE10 = 2;
	int IMG_ACTIVEVALUE2 = 3;
	int IMG_ACTIVEVALUE3 = 4;
	int IMG_ACTIVEVALUE4 = 5;
	int IMG_ACTIVEVALUE5 = 6;
	int IMG_ACTIVEVALUE6 = 7;
	int IMG_ACTIVEVALUE7 = 8;
	int IMG_ACTIVEVALUE8 = 9;
	int IMG_ACTIVEVALUE9 = 10;
	/**
	 * Indices 562 to 576 (b1 to b5, bg, bg2, black, logo, normal07, normal08, qblq, touch,
	 * zhonggao, zhonggao2) lie past the last packNameStr range, which ends at 562. No PACK_ row
	 * covers them.
	 */
	int IMG_B1 = 562;
	int IMG_B2 = 563;
	int IMG_B3 = 564;
	int IMG_B4 = 565;
	int IMG_B5 = 566;
	/**
	 * Some images outside the packs are .jpg rather than .png. Here, 567 gives "bg.jpg" and 568
	 * gives "bg2.jpg", so the extension must be kept as part of the name.
	 */
	int IMG_BG = 567;
	int IMG_BG2 = 568;
	/**
	 * The bga images take 11 to 13 and fall in packNameStr row 1 ({"11","14","bg0"}). The bgb
	 * images take 14 to 16 in row 2, and the bgc images take 17 to 19 in row 3.
	 */
	int IMG_BGA0 = 11;
	int IMG_BGA1 = 12;
	int IMG_BGA2 = 13;
	int IMG_BGB0 = 14;
	int IMG_BGB1 = 15;
	int IMG_BGB2 = 16;
	int IMG_BGC0 = 17;
	int IMG_BGC1 = 18;
	int IMG_BGC2 = 19;
	/**
	 * This is the only image in the bgsky range {"20","21"}, a one-element range.
	 */
	int IMG_BGSKY0 = 20;
	int IMG_BLACK = 569;
	/**
	 * The button range is {"21","81"}, so it covers 60 images from IMG_BUTTON0 (21) to IMG_BUTTON9
	 * (80). Some numbers in the names, such as 18 to 20 and 44, are skipped, but the indices stay
	 * contiguous.
	 */
	int IMG_BUTTON0 = 21;
	int IMG_BUTTON1 = 22;
	int IMG_BUTTON10 = 23;
	int IMG_BUTTON11 = 24;
	int IMG_BUTTON12 = 25;
	int IMG_BUTTON13 = 26;
	int IMG_BUTTON14 = 27;
	int IMG_BUTTON15 = 28;
	int IMG_BUTTON16 = 29;
	int IMG_BUTTON17 = 30;
	int IMG_BUTTON2 = 31;
	int IMG_BUTTON21 = 32;
	int IMG_BUTTON22 = 33;
	int IMG_BUTTON23 = 34;
	int IMG_BUTTON24 = 35;
	int IMG_BUTTON25 = 36;
	int IMG_BUTTON26 = 37;
	int IMG_BUTTON27 = 38;
	int IMG_BUTTON28 = 39;
	int IMG_BUTTON29 = 40;
	int IMG_BUTTON3 = 41;
	int IMG_BUTTON30 = 42;
	int IMG_BUTTON31 = 43;
	int IMG_BUTTON32 = 44;
	int IMG_BUTTON33 = 45;
	int IMG_BUTTON34 = 46;
	int IMG_BUTTON35 = 47;
	int IMG_BUTTON36 = 48;
	int IMG_BUTTON37 = 49;
	int IMG_BUTTON38 = 50;
	int IMG_BUTTON39 = 51;
	int IMG_BUTTON4 = 52;
	int IMG_BUTTON40 = 53;
	int IMG_BUTTON41 = 54;
	int IMG_BUTTON42 = 55;
	int IMG_BUTTON43 = 56;
	/**
	 * BUTTON43 is 56 and BUTTON45 is 57. A gap in the name does not leave a gap in the index.
	 */
	int IMG_BUTTON45 = 57;
	int IMG_BUTTON46 = 58;
	int IMG_BUTTON47 = 59;
	int IMG_BUTTON48 = 60;
	int IMG_BUTTON49 = 61;
	int IMG_BUTTON5 = 62;
	int IMG_BUTTON50 = 63;
	int IMG_BUTTON51 = 64;
	int IMG_BUTTON52 = 65;
	int IMG_BUTTON53 = 66;
	int IMG_BUTTON54 = 67;
	int IMG_BUTTON55 = 68;
	int IMG_BUTTON56 = 69;
	int IMG_BUTTON57 = 70;
	int IMG_BUTTON58 = 71;
	int IMG_BUTTON59 = 72;
	int IMG_BUTTON6 = 73;
	int IMG_BUTTON60 = 74;
	int IMG_BUTTON61 = 75;
	int IMG_BUTTON62 = 76;
	int IMG_BUTTON63 = 77;
	int IMG_BUTTON7 = 78;
	int IMG_BUTTON8 = 79;
	int IMG_BUTTON9 = 80;
	/**
	 * The character range {"81","175"} covers indices 81 to 174, 94 images in all. Suffixes with
	 * letters are mixed in: CHARACTER109 is 86, CHARACTER10A is 87 and CHARACTER110 is 88.
	 */
	int IMG_CHARACTER103 = 81;
	int IMG_CHARACTER104 = 82;
	int IMG_CHARACTER105 = 83;
	int IMG_CHARACTER107 = 84;
	int IMG_CHARACTER108 = 85;
	int IMG_CHARACTER109 = 86;
	int IMG_CHARACTER10A = 87;
	int IMG_CHARACTER110 = 88;
	int IMG_CHARACTER111 = 89;
	int IMG_CHARACTER112 = 90;
	int IMG_CHARACTER113 = 91;
	int IMG_CHARACTER114 = 92;
	int IMG_CHARACTER115 = 93;
	int IMG_CHARACTER116 = 94;
	int IMG_CHARACTER118 = 95;
	int IMG_CHARACTER119 = 96;
	int IMG_CHARACTER11A = 97;
	int IMG_CHARACTER120 = 98;
	int IMG_CHARACTER121 = 99;
	int IMG_CHARACTER122 = 100;
	int IMG_CHARACTER123 = 101;
	int IMG_CHARACTER124 = 102;
	int IMG_CHARACTER125 = 103;
	int IMG_CHARACTER126 = 104;
	int IMG_CHARACTER127 = 105;
	int IMG_CHARACTER128 = 106;
	int IMG_CHARACTER129 = 107;
	int IMG_CHARACTER12A = 108;
	int IMG_CHARACTER130 = 109;
	int IMG_CHARACTER131 = 110;
	int IMG_CHARACTER132 = 111;
	int IMG_CHARACTER133 = 112;
	int IMG_CHARACTER134 = 113;
	int IMG_CHARACTER135 = 114;
	int IMG_CHARACTER136 = 115;
	int IMG_CHARACTER137 = 116;
	int IMG_CHARACTER138 = 117;
	int IMG_CHARACTER139 = 118;
	int IMG_CHARACTER13A = 119;
	int IMG_CHARACTER140 = 120;
	int IMG_CHARACTER141 = 121;
	int IMG_CHARACTER142 = 122;
	int IMG_CHARACTER143 = 123;
	int IMG_CHARACTER144 = 124;
	int IMG_CHARACTER145 = 125;
	int IMG_CHARACTER146 = 126;
	int IMG_CHARACTER147 = 127;
	int IMG_CHARACTER148 = 128;
	int IMG_CHARACTER149 = 129;
	int IMG_CHARACTER14A = 130;
	int IMG_CHARACTER15A = 131;
	int IMG_CHARACTER16A = 132;
	int IMG_CHARACTER17A = 133;
	int IMG_CHARACTER18A = 134;
	int IMG_CHARACTER19A = 135;
	int IMG_CHARACTER1A = 136;
	int IMG_CHARACTER20A = 137;
	int IMG_CHARACTER21A = 138;
	int IMG_CHARACTER22A = 139;
	int IMG_CHARACTER2A = 140;
	int IMG_CHARACTER3A = 141;
	int IMG_CHARACTER4A = 142;
	int IMG_CHARACTER51 = 143;
	int IMG_CHARACTER52 = 144;
	int IMG_CHARACTER54 = 145;
	int IMG_CHARACTER55 = 146;
	int IMG_CHARACTER56 = 147;
	int IMG_CHARACTER57 = 148;
	int IMG_CHARACTER58 = 149;
	int IMG_CHARACTER59 = 150;
	int IMG_CHARACTER5A = 151;
	int IMG_CHARACTER60 = 152;
	int IMG_CHARACTER65 = 153;
	int IMG_CHARACTER67 = 154;
	int IMG_CHARACTER6A = 155;
	int IMG_CHARACTER70 = 156;
	int IMG_CHARACTER74 = 157;
	int IMG_CHARACTER76 = 158;
	int IMG_CHARACTER77 = 159;
	int IMG_CHARACTER78 = 160;
	int IMG_CHARACTER79 = 161;
	int IMG_CHARACTER7A = 162;
	int IMG_CHARACTER80 = 163;
	int IMG_CHARACTER81 = 164;
	int IMG_CHARACTER82 = 165;
	int IMG_CHARACTER83 = 166;
	int IMG_CHARACTER8A = 167;
	int IMG_CHARACTER90 = 168;
	int IMG_CHARACTER91 = 169;
	int IMG_CHARACTER92 = 170;
	int IMG_CHARACTER93 = 171;
	int IMG_CHARACTER94 = 172;
	int IMG_CHARACTER95 = 173;
	int IMG_CHARACTER9A = 174;
	/**
	 * The cj images (335 to 346) come first inside the jchd row {"335","367"}. That row also holds
	 * jchd0 to jchd3, jizi08 to jizi11 and yuandan01 to yuandan15 (minus those in tihuan). An
	 * image's name prefix does not tell you its pack.
	 */
	int IMG_CJ0 = 335;
	int IMG_CJ1 = 336;
	int IMG_CJ10 = 337;
	int IMG_CJ11 = 338;
	int IMG_CJ2 = 339;
	int IMG_CJ3 = 340;
	int IMG_CJ4 = 341;
	int IMG_CJ5 = 342;
	int IMG_CJ6 = 343;
	int IMG_CJ7 = 344;
	int IMG_CJ8 = 345;
	int IMG_CJ9 = 346;
	/**
	 * The cover range {"175","189"} holds these 14 images, 175 to 188.
	 */
	int IMG_COVER00 = 175;
	int IMG_COVER01 = 176;
	int IMG_COVER02 = 177;
	int IMG_COVER03 = 178;
	int IMG_COVER04 = 179;
	int IMG_COVER05 = 180;
	int IMG_COVER06 = 181;
	int IMG_COVER07 = 182;
	int IMG_COVER08 = 183;
	int IMG_COVER09 = 184;
	int IMG_COVER10 = 185;
	int IMG_COVER11 = 186;
	int IMG_COVER14 = 187;
	int IMG_COVER15 = 188;
	/**
	 * The equipment range {"189","226"} covers 37 images, 189 to 225.
	 */
	int IMG_EQUIPMENT0 = 189;
	int IMG_EQUIPMENT11 = 190;
	int IMG_EQUIPMENT12 = 191;
	int IMG_EQUIPMENT13 = 192;
	int IMG_EQUIPMENT14 = 193;
	int IMG_EQUIPMENT16 = 194;
	int IMG_EQUIPMENT20 = 195;
	int IMG_EQUIPMENT21 = 196;
	int IMG_EQUIPMENT22 = 197;
	int IMG_EQUIPMENT23 = 198;
	int IMG_EQUIPMENT24 = 199;
	int IMG_EQUIPMENT25 = 200;
	int IMG_EQUIPMENT26 = 201;
	int IMG_EQUIPMENT27 = 202;
	int IMG_EQUIPMENT28 = 203;
	int IMG_EQUIPMENT29 = 204;
	int IMG_EQUIPMENT30 = 205;
	int IMG_EQUIPMENT31 = 206;
	int IMG_EQUIPMENT32 = 207;
	int IMG_EQUIPMENT33 = 208;
	int IMG_EQUIPMENT34 = 209;
	int IMG_EQUIPMENT35 = 210;
	int IMG_EQUIPMENT36 = 211;
	int IMG_EQUIPMENT37 = 212;
	int IMG_EQUIPMENT40 = 213;
	int IMG_EQUIPMENT41 = 214;
	int IMG_EQUIPMENT42 = 215;
	int IMG_EQUIPMENT43 = 216;
	int IMG_EQUIPMENT44 = 217;
	int IMG_EQUIPMENT45 = 218;
	int IMG_EQUIPMENT46 = 219;
	int IMG_EQUIPMENT47 = 220;
	int IMG_EQUIPMENT48 = 221;
	int IMG_EQUIPMENT49 = 222;
	int IMG_EQUIPMENT50 = 223;
	int IMG_EQUIPMENT51 = 224;
	int IMG_EQUIPMENT52 = 225;
	/**
	 * The fabao images (438, 439) and IMG_GONGGAO001 (440) are the first entries of the public row
	 * {"438","465"}. They come ahead of public0 at 441.
	 */
	int IMG_FABAO13 = 438;
	int IMG_FABAO26 = 439;
	/**
	 * The frag range is {"226","234"}, eight images.
	 */
	int IMG_FRAG00 = 226;
	int IMG_FRAG03 = 227;
	int IMG_FRAG04 = 228;
	int IMG_FRAG05 = 229;
	int IMG_FRAG07 = 230;
	int IMG_FRAG08 = 231;
	int IMG_FRAG09 = 232;
	int IMG_FRAG10 = 233;
	/**
	 * The g range is {"234","246"}, twelve images. The index order puts g10 and g11 right after
	 * g1.
	 */
	int IMG_G0 = 234;
	int IMG_G1 = 235;
	int IMG_G10 = 236;
	int IMG_G11 = 237;
	int IMG_G2 = 238;
	int IMG_G3 = 239;
	int IMG_G4 = 240;
	int IMG_G5 = 241;
	int IMG_G6 = 242;
	int IMG_G7 = 243;
	int IMG_G8 = 244;
	int IMG_G9 = 245;
	/**
	 * The gift range {"246","282"} covers 36 images, 246 to 281.
	 */
	int IMG_GIFT05 = 246;
	int IMG_GIFT06 = 247;
	int IMG_GIFT07 = 248;
	int IMG_GIFT08 = 249;
	int IMG_GIFT09 = 250;
	int IMG_GIFT10 = 251;
	int IMG_GIFT12 = 252;
	int IMG_GIFT13 = 253;
	int IMG_GIFT14 = 254;
	int IMG_GIFT15 = 255;
	int IMG_GIFT17 = 256;
	int IMG_GIFT18 = 257;
	int IMG_GIFT19 = 258;
	int IMG_GIFT20 = 259;
	int IMG_GIFT21 = 260;
	int IMG_GIFT22 = 261;
	int IMG_GIFT24 = 262;
	int IMG_GIFT25 = 263;
	int IMG_GIFT26 = 264;
	int IMG_GIFT28 = 265;
	int IMG_GIFT29 = 266;
	int IMG_GIFT31 = 267;
	int IMG_GIFT32 = 268;
	int IMG_GIFT33 = 269;
	int IMG_GIFT34 = 270;
	int IMG_GIFT35 = 271;
	int IMG_GIFT36 = 272;
	int IMG_GIFT37 = 273;
	int IMG_GIFT38 = 274;
	int IMG_GIFT39 = 275;
	int IMG_GIFT40 = 276;
	int IMG_GIFT41 = 277;
	int IMG_GIFT42 = 278;
	int IMG_GIFT43 = 279;
	int IMG_GIFT44 = 280;
	int IMG_GIFT45 = 281;
	/**
	 * This image belongs to the public pack, PACK_PUBLIC 24, even though its name does not start
	 * with "public".
	 */
	int IMG_GONGGAO001 = 440;
	/**
	 * The guanggao range {"282","306"} covers 24 images, 282 to 305.
	 */
	int IMG_GUANGGAO0 = 282;
	int IMG_GUANGGAO1 = 283;
	int IMG_GUANGGAO10 = 284;
	int IMG_GUANGGAO11 = 285;
	int IMG_GUANGGAO12 = 286;
	int IMG_GUANGGAO13 = 287;
	int IMG_GUANGGAO14 = 288;
	int IMG_GUANGGAO15 = 289;
	int IMG_GUANGGAO16 = 290;
	int IMG_GUANGGAO17 = 291;
	int IMG_GUANGGAO18 = 292;
	int IMG_GUANGGAO19 = 293;
	int IMG_GUANGGAO2 = 294;
	int IMG_GUANGGAO20 = 295;
	int IMG_GUANGGAO21 = 296;
	int IMG_GUANGGAO22 = 297;
	int IMG_GUANGGAO23 = 298;
	int IMG_GUANGGAO3 = 299;
	int IMG_GUANGGAO4 = 300;
	int IMG_GUANGGAO5 = 301;
	int IMG_GUANGGAO6 = 302;
	int IMG_GUANGGAO7 = 303;
	int IMG_GUANGGAO8 = 304;
	int IMG_GUANGGAO9 = 305;
	/**
	 * The head range is {"306","311"}, five images.
	 */
	int IMG_HEAD0 = 306;
	int IMG_HEAD1 = 307;
	int IMG_HEAD2 = 308;
	int IMG_HEAD3 = 309;
	int IMG_HEAD4 = 310;
	/**
	 * The helpAndAbout range {"311","327"} covers 16 images, 311 to 326.
	 */
	int IMG_HELPANDABOUT0 = 311;
	int IMG_HELPANDABOUT1 = 312;
	int IMG_HELPANDABOUT10 = 313;
	int IMG_HELPANDABOUT11 = 314;
	int IMG_HELPANDABOUT12 = 315;
	int IMG_HELPANDABOUT13 = 316;
	int IMG_HELPANDABOUT14 = 317;
	int IMG_HELPANDABOUT15 = 318;
	int IMG_HELPANDABOUT2 = 319;
	int IMG_HELPANDABOUT3 = 320;
	int IMG_HELPANDABOUT4 = 321;
	int IMG_HELPANDABOUT5 = 322;
	int IMG_HELPANDABOUT6 = 323;
	int IMG_HELPANDABOUT7 = 324;
	int IMG_HELPANDABOUT8 = 325;
	int IMG_HELPANDABOUT9 = 326;
	/**
	 * The inferno images use the packNameStr row named "infernoMap", {"327","335"}, chosen by
	 * PACK_INFERNOMAP 15.
	 */
	int IMG_INFERNO05 = 327;
	int IMG_INFERNO06 = 328;
	int IMG_INFERNO07 = 329;
	int IMG_INFERNO11 = 330;
	int IMG_INFERNO12 = 331;
	int IMG_INFERNO13 = 332;
	int IMG_INFERNO14 = 333;
	int IMG_INFERNO15 = 334;
	/**
	 * jchd0 to jchd3 (347 to 350) sit in the jchd row, but jchd7 and jchd8 (519, 520) fall in the
	 * tihuan row {"519","526"}. The two groups belong to different packs.
	 */
	int IMG_JCHD0 = 347;
	int IMG_JCHD1 = 348;
	int IMG_JCHD2 = 349;
	int IMG_JCHD3 = 350;
	int IMG_JCHD7 = 519;
	int IMG_JCHD8 = 520;
	/**
	 * The jiaoxue range is {"367","372"}, five images.
	 */
	int IMG_JIAOXUE002 = 367;
	int IMG_JIAOXUE003 = 368;
	int IMG_JIAOXUE004 = 369;
	int IMG_JIAOXUE005 = 370;
	int IMG_JIAOXUE006 = 371;
	/**
	 * The jizi images (351 to 354) are part of the jchd row {"335","367"}. No packNameStr row of
	 * their own holds them.
	 */
	int IMG_JIZI08 = 351;
	int IMG_JIZI09 = 352;
	int IMG_JIZI10 = 353;
	int IMG_JIZI11 = 354;
	/**
	 * IMG_LEN equals imageNameStr.length, 577. It is also one past the highest IMG_ value, 576 for
	 * IMG_ZHONGGAO2. Adding an image at the end means raising it by one.
	 */
	int IMG_LEN = 577;
	/**
	 * The licai range is {"372","374"}, two images: licai2 at 372 and licai3 at 373.
	 */
	int IMG_LICAI2 = 372;
	int IMG_LICAI3 = 373;
	/**
	 * This is one of the images past index 561, so no PACK_ range includes it.
	 */
	int IMG_LOGO = 570;
	/**
	 * The folder string in packNameStr is spelled "lucKDraw", with a capital K. It is row 19,
	 * {"374","377"}.
	 */
	int IMG_LUCKDRAW0 = 374;
	int IMG_LUCKDRAW1 = 375;
	int IMG_LUCKDRAW2 = 376;
	/**
	 * The normalMap row {"377","386"} holds normal00 to normal06 and normal09 to normal11.
	 * normal07 and normal08 are at 571 and 572, outside every row.
	 */
	int IMG_NORMAL00 = 377;
	int IMG_NORMAL02 = 378;
	int IMG_NORMAL03 = 379;
	int IMG_NORMAL04 = 380;
	int IMG_NORMAL05 = 381;
	int IMG_NORMAL06 = 382;
	/**
	 * Index 571 lies past the packNameStr ranges, unlike the other normal images, which sit
	 * between 377 and 385.
	 */
	int IMG_NORMAL07 = 571;
	int IMG_NORMAL08 = 572;
	int IMG_NORMAL09 = 383;
	int IMG_NORMAL10 = 384;
	int IMG_NORMAL11 = 385;
	/**
	 * The notice row {"386","391"} holds notice1 to notice4 and notice6. notice5 is at 521, in the
	 * tihuan row.
	 */
	int IMG_NOTICE1 = 386;
	int IMG_NOTICE2 = 387;
	int IMG_NOTICE3 = 388;
	int IMG_NOTICE4 = 389;
	/**
	 * Index 521 falls in the tihuan row {"519","526"}, selected by PACK_TIHUAN 30, not in the
	 * notice row.
	 */
	int IMG_NOTICE5 = 521;
	int IMG_NOTICE6 = 390;
	/**
	 * The number range {"391","405"} holds 14 images. There are no number6 or number7 entries, so
	 * NUMBER8 directly follows NUMBER5.
	 */
	int IMG_NUMBER0 = 391;
	int IMG_NUMBER1 = 392;
	int IMG_NUMBER10 = 393;
	int IMG_NUMBER11 = 394;
	int IMG_NUMBER12 = 395;
	int IMG_NUMBER13 = 396;
	int IMG_NUMBER14 = 397;
	int IMG_NUMBER15 = 398;
	int IMG_NUMBER2 = 399;
	int IMG_NUMBER3 = 400;
	int IMG_NUMBER4 = 401;
	int IMG_NUMBER5 = 402;
	int IMG_NUMBER8 = 403;
	int IMG_NUMBER9 = 404;
	/**
	 * The pet range {"405","438"} covers 33 images, 405 to 437. PET4 to PET9 come after PET34 in
	 * index order.
	 */
	int IMG_PET0 = 405;
	int IMG_PET1 = 406;
	int IMG_PET10 = 407;
	int IMG_PET11 = 408;
	int IMG_PET12 = 409;
	int IMG_PET13 = 410;
	int IMG_PET14 = 411;
	int IMG_PET15 = 412;
	int IMG_PET16 = 413;
	int IMG_PET17 = 414;
	int IMG_PET18 = 415;
	int IMG_PET19 = 416;
	int IMG_PET20 = 417;
	int IMG_PET21 = 418;
	int IMG_PET22 = 419;
	int IMG_PET23 = 420;
	int IMG_PET24 = 421;
	int IMG_PET25 = 422;
	int IMG_PET26 = 423;
	int IMG_PET27 = 424;
	int IMG_PET28 = 425;
	int IMG_PET29 = 426;
	int IMG_PET30 = 427;
	int IMG_PET31 = 428;
	int IMG_PET32 = 429;
	int IMG_PET33 = 430;
	int IMG_PET34 = 431;
	int IMG_PET4 = 432;
	int IMG_PET5 = 433;
	int IMG_PET6 = 434;
	int IMG_PET7 = 435;
	int IMG_PET8 = 436;
	int IMG_PET9 = 437;
	/**
	 * The public images (441 to 456) sit inside the larger public row {"438","465"}. That row also
	 * holds fabao, gonggao001 and shop13 to shop23.
	 */
	int IMG_PUBLIC0 = 441;
	int IMG_PUBLIC001 = 442;
	int IMG_PUBLIC003 = 443;
	int IMG_PUBLIC004 = 444;
	int IMG_PUBLIC005 = 445;
	int IMG_PUBLIC006 = 446;
	int IMG_PUBLIC007 = 447;
	int IMG_PUBLIC008 = 448;
	int IMG_PUBLIC009 = 449;
	int IMG_PUBLIC010 = 450;
	int IMG_PUBLIC011 = 451;
	int IMG_PUBLIC012 = 452;
	int IMG_PUBLIC013 = 453;
	int IMG_PUBLIC014 = 454;
	int IMG_PUBLIC1 = 455;
	int IMG_PUBLIC2 = 456;
	/**
	 * Index 573 lies past the pack ranges, so no PACK_ row covers it.
	 */
	int IMG_QBLQ = 573;
	/**
	 * The rankingList range is {"465","473"}, eight images.
	 */
	int IMG_RANKINGLIST1 = 465;
	int IMG_RANKINGLIST2 = 466;
	int IMG_RANKINGLIST3 = 467;
	int IMG_RANKINGLIST4 = 468;
	int IMG_RANKINGLIST5 = 469;
	int IMG_RANKINGLIST6 = 470;
	int IMG_RANKINGLIST7 = 471;
	int IMG_RANKINGLIST8 = 472;
	/**
	 * The resurrection range is {"473","478"}, five images.
	 */
	int IMG_RESURRECTION0 = 473;
	int IMG_RESURRECTION1 = 474;
	int IMG_RESURRECTION2 = 475;
	int IMG_RESURRECTION3 = 476;
	int IMG_RESURRECTION4 = 477;
	/**
	 * The settlement range {"478","507"} covers 29 images. SETTLEMENT3 to SETTLEMENT9 come after
	 * SETTLEMENT35 in index order.
	 */
	int IMG_SETTLEMENT10 = 478;
	int IMG_SETTLEMENT11 = 479;
	int IMG_SETTLEMENT14 = 480;
	int IMG_SETTLEMENT17 = 481;
	int IMG_SETTLEMENT18 = 482;
	int IMG_SETTLEMENT19 = 483;
	int IMG_SETTLEMENT20 = 484;
	int IMG_SETTLEMENT21 = 485;
	int IMG_SETTLEMENT22 = 486;
	int IMG_SETTLEMENT23 = 487;
	int IMG_SETTLEMENT24 = 488;
	int IMG_SETTLEMENT25 = 489;
	int IMG_SETTLEMENT26 = 490;
	int IMG_SETTLEMENT27 = 491;
	int IMG_SETTLEMENT28 = 492;
	int IMG_SETTLEMENT29 = 493;
	int IMG_SETTLEMENT3 = 494;
	int IMG_SETTLEMENT30 = 495;
	int IMG_SETTLEMENT31 = 496;
	int IMG_SETTLEMENT32 = 497;
	int IMG_SETTLEMENT33 = 498;
	int IMG_SETTLEMENT34 = 499;
	int IMG_SETTLEMENT35 = 500;
	int IMG_SETTLEMENT4 = 501;
	int IMG_SETTLEMENT5 = 502;
	int IMG_SETTLEMENT6 = 503;
	int IMG_SETTLEMENT7 = 504;
	int IMG_SETTLEMENT8 = 505;
	int IMG_SETTLEMENT9 = 506;
	/**
	 * The shop row {"507","517"} holds shop0 to shop20 here. SHOP13 to SHOP19 and SHOP23 are at
	 * 457 to 464, inside the public row.
	 */
	int IMG_SHOP0 = 507;
	int IMG_SHOP1 = 508;
	int IMG_SHOP11 = 509;
	/**
	 * Index 457 is in the public row {"438","465"}, so this image belongs to PACK_PUBLIC, not
	 * PACK_SHOP.
	 */
	int IMG_SHOP13 = 457;
	int IMG_SHOP14 = 458;
	int IMG_SHOP15 = 459;
	int IMG_SHOP16 = 460;
	int IMG_SHOP17 = 461;
	int IMG_SHOP18 = 462;
	int IMG_SHOP19 = 463;
	int IMG_SHOP2 = 510;
	int IMG_SHOP20 = 511;
	int IMG_SHOP23 = 464;
	int IMG_SHOP4 = 512;
	int IMG_SHOP5 = 513;
	int IMG_SHOP7 = 514;
	int IMG_SHOP8 = 515;
	int IMG_SHOP9 = 516;
	/**
	 * The signIn range is {"517","519"}, two images.
	 */
	int IMG_SIGNIN1 = 517;
	int IMG_SIGNIN2 = 518;
	/**
	 * Index 574 lies past the pack ranges, so no PACK_ row covers it.
	 */
	int IMG_TOUCH = 574;
	/**
	 * The treasureHunt range {"526","532"} covers six images, 526 to 531.
	 */
	int IMG_TREASUREHUNT2 = 526;
	int IMG_TREASUREHUNT3 = 527;
	int IMG_TREASUREHUNT4 = 528;
	int IMG_TREASUREHUNT5 = 529;
	int IMG_TREASUREHUNT7 = 530;
	int IMG_TREASUREHUNT8 = 531;
	/**
	 * The yuandan images are split between two packs. 00, 03, 04 and 07 (522 to 525) are in
	 * tihuan. The rest, 355 to 366, are in jchd.
	 */
	int IMG_YUANDAN00 = 522;
	/**
	 * Index 355 lies in the jchd row {"335","367"}, while YUANDAN00 at 522 lies in tihuan.
	 */
	int IMG_YUANDAN01 = 355;
	int IMG_YUANDAN02 = 356;
	int IMG_YUANDAN03 = 523;
	int IMG_YUANDAN04 = 524;
	int IMG_YUANDAN05 = 357;
	int IMG_YUANDAN06 = 358;
	int IMG_YUANDAN07 = 525;
	int IMG_YUANDAN08 = 359;
	int IMG_YUANDAN09 = 360;
	int IMG_YUANDAN10 = 361;
	int IMG_YUANDAN11 = 362;
	int IMG_YUANDAN12 = 363;
	int IMG_YUANDAN13 = 364;
	int IMG_YUANDAN14 = 365;
	int IMG_YUANDAN15 = 366;
	/**
	 * The zhanshi range {"532","545"} covers 13 images, 532 to 544.
	 */
	int IMG_ZHANSHI001 = 532;
	int IMG_ZHANSHI005 = 533;
	int IMG_ZHANSHI006 = 534;
	int IMG_ZHANSHI007 = 535;
	int IMG_ZHANSHI008 = 536;
	int IMG_ZHANSHI009 = 537;
	int IMG_ZHANSHI010 = 538;
	int IMG_ZHANSHI011 = 539;
	int IMG_ZHANSHI012 = 540;
	int IMG_ZHANSHI013 = 541;
	int IMG_ZHANSHI014 = 542;
	int IMG_ZHANSHI021 = 543;
	int IMG_ZHANSHI022 = 544;
	/**
	 * Index 575 names "zhonggao.jpg", but ZHONGGAO2 at 576 names "zhonggao2.png". The extension
	 * differs between the two.
	 */
	int IMG_ZHONGGAO = 575;
	int IMG_ZHONGGAO2 = 576;
	/**
	 * The zhuabaoxiang range {"545","562"} is the last packNameStr row and holds 17 images, 545 to
	 * 561.
	 */
	int IMG_ZHUABAOXIANG001 = 545;
	int IMG_ZHUABAOXIANG002 = 546;
	int IMG_ZHUABAOXIANG004 = 547;
	int IMG_ZHUABAOXIANG005 = 548;
	int IMG_ZHUABAOXIANG006 = 549;
	int IMG_ZHUABAOXIANG007 = 550;
	int IMG_ZHUABAOXIANG008 = 551;
	int IMG_ZHUABAOXIANG009 = 552;
	int IMG_ZHUABAOXIANG011 = 553;
	int IMG_ZHUABAOXIANG012 = 554;
	int IMG_ZHUABAOXIANG013 = 555;
	int IMG_ZHUABAOXIANG014 = 556;
	int IMG_ZHUABAOXIANG015 = 557;
	int IMG_ZHUABAOXIANG016 = 558;
	int IMG_ZHUABAOXIANG017 = 559;
	int IMG_ZHUABAOXIANG018 = 560;
	int IMG_ZHUABAOXIANG019 = 561;

	// indices into packNameStr
	int PACK_ACTIVEVALUE = 0;
	/**
	 * Example: PACK_BG0 1 selects packNameStr[1], which is {"11","14","bg0"}. That covers IMG_BGA0
	 * to IMG_BGA2.
	 */
	int PACK_BG0 = 1;
	int PACK_BG1 = 2;
	int PACK_BG2 = 3;
	int PACK_BGSKY = 4;
	/**
	 * PACK_BUTTON 5 selects the row {"21","81","button"}. Its start equals IMG_BUTTON0 (21), and
	 * its end is one past IMG_BUTTON9 (80).
	 */
	int PACK_BUTTON = 5;
	int PACK_CHARACTER = 6;
	int PACK_COVER = 7;
	int PACK_EQUIPMENT = 8;
	int PACK_FRAG = 9;
	int PACK_G = 10;
	int PACK_GIFT = 11;
	int PACK_GUANGGAO = 12;
	int PACK_HEAD = 13;
	int PACK_HELPANDABOUT = 14;
	/**
	 * This selects the row named "infernoMap". The PACK_ constants follow the row order in
	 * packNameStr, not the IMG_ name prefixes.
	 */
	int PACK_INFERNOMAP = 15;
	int PACK_JCHD = 16;
	int PACK_JIAOXUE = 17;
	int PACK_LICAI = 18;
	int PACK_LUCKDRAW = 19;
	int PACK_NORMALMAP = 20;
	int PACK_NOTICE = 21;
	int PACK_NUMBER = 22;
	int PACK_PET = 23;
	int PACK_PUBLIC = 24;
	int PACK_RANKINGLIST = 25;
	int PACK_RESURRECTION = 26;
	int PACK_SETTLEMENT = 27;
	int PACK_SHOP = 28;
	int PACK_SIGNIN = 29;
	/**
	 * Row 30, "tihuan", covers 519 to 525 and mixes jchd7, jchd8, notice5 and four yuandan images.
	 * It has no IMG_ prefix of its own.
	 */
	int PACK_TIHUAN = 30;
	int PACK_TREASUREHUNT = 31;
	int PACK_ZHANSHI = 32;
	/**
	 * 33 is the last index, so packNameStr must keep exactly 34 rows, in the same order as these
	 * constants.
	 */
	int PACK_ZHUABAOXIANG = 33;

	/**
	 * The sound names carry their own extension, and .ogg and .mp3 files are mixed. A name from
	 * SOUND_NAME can be appended to this prefix without adding an extension.
	 */
	String SOUND_PATH = "sound/";
	/**
	 * Indices 0 to 70 map one to one onto SOUND_NAME. Here, 0 gives "bai_bouns_1.ogg", or
	 * "sound/bai_bouns_1.ogg" with the prefix.
	 */
	int SOUND_BAI_BOUNS_1 = 0;//  bai_bouns_1.ogg
	int SOUND_BAI_GAMESTART_1 = 1;//  bai_gamestart_1.ogg
	int SOUND_BAI_GAMESTART_2 = 2;//  bai_gamestart_2.ogg
	int SOUND_BG = 3;//  bg.ogg
	/**
	 * Index 4 is an .mp3 while index 3, "bg.ogg", is an .ogg. Code that picks a file by index gets
	 * whichever format is listed.
	 */
	int SOUND_BG1 = 4;//  bg1.mp3
	int SOUND_BG2 = 5;//  bg2.mp3
	int SOUND_BOSSHURT = 6;//  bosshurt.ogg
	int SOUND_BOSSITEM = 7;//  bossitem.mp3
	int SOUND_BOSSKILL = 8;//  bossKill.ogg
	int SOUND_BUNENGDAOXIA = 9;//  bunengdaoxia.ogg
	int SOUND_CHAOZAN = 10;//  chaozan.ogg
	int SOUND_COOL = 11;//  cool.ogg
	int SOUND_DIE_BOUNS_1 = 12;//  die_bouns_1.ogg
	int SOUND_DIE_BOUNS_2 = 13;//  die_bouns_2.ogg
	int SOUND_DUOBAOCHENGGONG = 14;//  duobaochenggong.mp3
	int SOUND_GONGXININ = 15;//  gongxinin.ogg
	int SOUND_GUANKAKAISHI = 16;//  guankakaishi.ogg
	int SOUND_HAOBANG = 17;//  haobang.ogg
	int SOUND_HONG_BOUNS_1 = 18;//  hong_bouns_1.ogg
	int SOUND_HONG_GAMESTART_1 = 19;//  hong_gamestart_1.ogg
	int SOUND_I_COSUME_HEART = 20;//  i_cosume_heart.ogg
	int SOUND_I_MAGNET = 21;//  i_magnet.ogg
	int SOUND_I_RUSH = 22;//  i_rush.ogg
	int SOUND_I_SHELL_BREAK = 23;//  i_shell_break.ogg
	int SOUND_JELLY = 24;//  jelly.ogg
	int SOUND_JINJIE = 25;//  jinjie.ogg
	int SOUND_MISSTION = 26;//  misstion.ogg
	int SOUND_NEW = 27;//  new.mp3
	int SOUND_NICE = 28;//  nice.ogg
	int SOUND_OPENSYSTEM = 29;//  opensystem.ogg
	int SOUND_RENWUWANCHENG = 30;//  renwuwancheng.ogg
	/**
	 * Index 31 follows "renwuwancheng.ogg" at 30. These positions come from SOUND_NAME as written,
	 * so any reordering must be mirrored here.
	 */
	int SOUND_R_ALERT = 31;//  r_alert.ogg
	int SOUND_R_BONUS = 32;//  r_bonus.ogg
	int SOUND_R_CH_DIE = 33;//  r_ch_die.ogg
	int SOUND_R_END_TUTORIAL = 34;//  r_end_tutorial.ogg
	int SOUND_R_GAME_OVER = 35;//  r_game_over.ogg
	int SOUND_R_GET_FLYSTAR = 36;//  r_get_flystar.ogg
	int SOUND_R_GET_ITEM = 37;//  r_get_item.ogg
	int SOUND_R_GET_STAR_01 = 38;//  r_get_star_01.ogg
	int SOUND_R_GET_STAR_02 = 39;//  r_get_star_02.ogg
	int SOUND_R_GET_STAR_03 = 40;//  r_get_star_03.ogg
	int SOUND_R_GET_STAR_04 = 41;//  r_get_star_04.ogg
	int SOUND_R_GET_STAR_05 = 42;//  r_get_star_05.ogg
	int SOUND_R_GET_STAR_06 = 43;//  r_get_star_06.ogg
	int SOUND_R_GET_STAR_PET = 44;//  r_get_star_pet.ogg
	int SOUND_R_JUMP = 45;//  r_jump.ogg
	int SOUND_R_JUMP_BIG = 46;//  r_jump_big.ogg
	int SOUND_R_LANDING = 47;//  r_landing.ogg
	int SOUND_R_LANDING_BIG = 48;//  r_landing_big.ogg
	int SOUND_R_METEOR = 49;//  r_meteor.ogg
	int SOUND_R_MONSTER_BREAK = 50;//  r_monster_break.ogg
	int SOUND_R_SCREEN_CLEAR = 51;//  r_screen_clear.ogg
	int SOUND_R_SECOND_JUMP_BOY = 52;//  r_second_jump_boy.ogg
	int SOUND_R_SECOND_JUMP_GIRL = 53;//  r_second_jump_girl.ogg
	int SOUND_R_SPEEDUP = 54;//  r_speedup.ogg
	int SOUND_R_SPRING = 55;//  r_spring.ogg
	int SOUND_SHE_BOUNS_1 = 56;//  she_bouns_1.ogg
	int SOUND_SHUAIDAILE = 57;//  shuaidaile.ogg
	int SOUND_STAR1 = 58;//  star1.mp3
	int SOUND_STAR2 = 59;//  star2.mp3
	int SOUND_STAR3 = 60;//  star3.mp3
	int SOUND_U_BUTTOM = 61;//  u_buttom.ogg
	int SOUND_U_CANCEL = 62;//  u_cancel.ogg
	int SOUND_U_GETPET = 63;//  u_getpet.ogg
	int SOUND_U_LEVEL_UP = 64;//  u_level_up.ogg
	int SOUND_WIN = 65;//  win.mp3
	int SOUND_XIAOSHIBA = 66;//  xiaoshiba.ogg
	int SOUND_XIE_BOUNS_1 = 67;//  xie_bouns_1.ogg
	int SOUND_XIE_BOUNS_2 = 68;//  xie_bouns_2.ogg
	int SOUND_XIE_GAMESTART_1 = 69;//  xie_gamestart_1.ogg
	int SOUND_ZAN = 70;//  zan.ogg

	/**
	 * The spine names carry no extension. SPINE_ constants run from 0 to 39 and index SPINE_NAME,
	 * which must keep 40 entries.
	 */
	String SPINE_PATH = "spine/";
	int SPINE_ALEIWANG = 0;//  aleiwang
	int SPINE_ATTACKBOSS = 1;//  attackboss
	int SPINE_BAOXIANG = 2;//  baoxiang
	int SPINE_BOSS02 = 3;//  boss02
	int SPINE_BOSS03 = 4;//  boss03
	int SPINE_BOSS04 = 5;//  boss04
	int SPINE_BOSS05 = 6;//  boss05
	int SPINE_BOSS06 = 7;//  boss06
	/**
	 * Index 8 names "BOSS1_konglong", with mixed case, right after boss06 at 7.
	 */
	int SPINE_BOSS1_KONGLONG = 8;//  BOSS1_konglong
	int SPINE_CG = 9;//  CG
	int SPINE_EXPRESSION = 10;//  expression
	int SPINE_FINGER = 11;//  finger
	int SPINE_HAMO = 12;//  hamo
	int SPINE_HANAICILANG = 13;//  hanaicilang
	int SPINE_HAND = 14;//  hand
	int SPINE_HUDIE = 15;//  hudie
	int SPINE_HULU = 16;//  hulu
	int SPINE_JIAENQ = 17;//  jiaenQ
	int SPINE_JIEDUN = 18;//  jiedun
	int SPINE_JINGGANGWA = 19;//  jinggangwa
	int SPINE_JSDLB = 20;//  JSDLB
	int SPINE_KANIGONG = 21;//  kanigong
	int SPINE_LOOT = 22;//  Loot
	int SPINE_QILIN = 23;//  qilin
	int SPINE_QIWA = 24;//  qiwa
	int SPINE_RENWU01 = 25;//  renwu01
	int SPINE_RENWU02 = 26;//  renwu02
	int SPINE_RENWU03 = 27;//  renwu03
	int SPINE_RENWU04 = 28;//  renwu04
	int SPINE_RENWU05 = 29;//  renwu05
	int SPINE_RESULTTC = 30;//  ResultTC
	int SPINE_SHEJING = 31;//  shejing
	int SPINE_TUOTASIWANG = 32;//  tuotasiwang
	int SPINE_TYLB = 33;//  TYLB
	int SPINE_XHTIPS = 34;//  XHTips
	int SPINE_XIEZIDAWANG = 35;//  xiezidawang
	int SPINE_XIONGMAO = 36;//  xiongmao
	int SPINE_ZUOQI1 = 37;//  zuoqi1
	int SPINE_ZUOQI2 = 38;//  zuoqi2
	int SPINE_ZUOQI3 = 39;//  zuoqi3

	/**
	 * Like the spine names, the texture atlas names have no extension. Indices 0 to 2 map onto the
	 * three entries of TEXTUREATLAS_NAME.
	 */
	String TEXTUREATLAS_PATH = "textureAtlas/";
	int TEXTUREATLAS_GAMEPARTICLE = 0;//  gameParticle
	int TEXTUREATLAS_MAPOBJECTS = 1;//  mapObjects
	int TEXTUREATLAS_UIPARTICLE = 2;//  uiParticle

	/**
	 * The folder string is "UIparticle/". The atlas name at TEXTUREATLAS_UIPARTICLE is written
	 * "uiParticle", and each string is used exactly as written.
	 */
	String UIPARTICLE_PATH = "UIparticle/";
	/**
	 * The UIPARTICLE_ constants run from 0 to 66, so UIPARTICLE_NAME must hold 67 entries in this
	 * order.
	 */
	int UIPARTICLE_BOMBSTAR = 0;//  bombstar.px
	int UIPARTICLE_CHENGJIU_JIESSUO = 1;//  ChengJiu_JieSsuo.px
	int UIPARTICLE_JIFEIDIANEF = 2;//  jifeidianef.px
	int UIPARTICLE_MAPSUO1 = 3;//  mapsuo1.px
	int UIPARTICLE_MAPSUO2 = 4;//  mapsuo2.px
	int UIPARTICLE_ORANGEPOINTAPPEAR = 5;//  Orangepointappear.px
	int UIPARTICLE_PK_FAGUANG = 6;//  PK_FaGuang.px
	int UIPARTICLE_UI_BOX_OPEN = 7;//  UI_box_open.px
	int UIPARTICLE_UI_BOX_OPEN1 = 8;//  UI_box_open1.px
	int UIPARTICLE_UI_BUTTONSC = 9;//  UI_buttonsc.px
	int UIPARTICLE_UI_BUTTON_BEGIN = 10;//  UI_button_begin.px
	int UIPARTICLE_UI_BUTTON_CJLQ = 11;//  UI_button_cjlq.px
	int UIPARTICLE_UI_BUTTON_JUBAOPEN = 12;//  UI_button_jubaopen.px
	int UIPARTICLE_UI_BUTTON_KEFU = 13;//  UI_button_kefu.px
	int UIPARTICLE_UI_BUTTON_MIBAO = 14;//  UI_button_mibao.px
	int UIPARTICLE_UI_BUTTON_RENWU = 15;//  UI_button_renwu.px
	int UIPARTICLE_UI_BUTTON_SHANGDIAN = 16;//  UI_button_shangdian.px
	int UIPARTICLE_UI_BUTTON_XUNBAO = 17;//  UI_button_xunbao.px
	int UIPARTICLE_UI_BUYLUCK = 18;//  UI_buyLuck.px
	int UIPARTICLE_UI_BUYPROP = 19;//  UI_buyprop.px
	int UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO = 20;//  UI_buyprop_chaozhilibao.px
	int UIPARTICLE_UI_BUYPROP_GOUMAI = 21;//  UI_buyprop_goumai.px
	int UIPARTICLE_UI_BUYPROP_HAOHUALIBAO = 22;//  UI_buyprop_haohualibao.px
	int UIPARTICLE_UI_CHONGWUDAN01 = 23;//  UI_chongwudan01.px
	int UIPARTICLE_UI_CHONGWUDAN02 = 24;//  UI_chongwudan02.px
	int UIPARTICLE_UI_CHONGWU_BG = 25;//  UI_chongwu_bg.px
	int UIPARTICLE_UI_DEXING = 26;//  UI_dexing.px
	int UIPARTICLE_UI_FABAO_BGLIGHT = 27;//  UI_fabao_bglight.px
	int UIPARTICLE_UI_FUHUOANNIU = 28;//  UI_FuHuoAnNiu.px
	int UIPARTICLE_UI_JIAHAO = 29;//  UI_jiahao.px
	int UIPARTICLE_UI_JIFEIDIAN_FLASH = 30;//  UI_jifeidian_flash.px
	int UIPARTICLE_UI_JINBI = 31;//  UI_jinbi.px
	int UIPARTICLE_UI_JINJIE_JINENG = 32;//  UI_JinJie_JiNeng.px
	int UIPARTICLE_UI_JINJIE_LIGHT01 = 33;//  UI_jinjie_light01.px
	int UIPARTICLE_UI_JUBAOPEN_YUEKA = 34;//  UI_jubaopen_yueka.px
	int UIPARTICLE_UI_JUBAOPEN_ZHOUKA = 35;//  UI_jubaopen_zhouka.px
	int UIPARTICLE_UI_JUESE_JIESUO = 36;//  UI_juese_jiesuo.px
	int UIPARTICLE_UI_LIBAO_TONGYONG = 37;//  UI_libao_tongyong.px
	int UIPARTICLE_UI_LVUP_BUTTON01 = 38;//  UI_lVUP_button01.px
	int UIPARTICLE_UI_LVUP_BUTTON02 = 39;//  UI_lVUP_button02.px
	int UIPARTICLE_UI_LVUP_JINDUTIAO = 40;//  UI_LVUP_jindutiao.px
	int UIPARTICLE_UI_LVUP_LIGHT01 = 41;//  UI_LVUP_light01.px
	int UIPARTICLE_UI_LVUP_SJL = 42;//  UI_lVUP_SJL.px
	int UIPARTICLE_UI_MAIN_JUQING = 43;//  ui_main_juqing.px
	int UIPARTICLE_UI_MAIN_TIAOZHAN = 44;//  ui_main_tiaozhan.px
	int UIPARTICLE_UI_MAIN_WUXIAN = 45;//  ui_main_wuxian.px
	int UIPARTICLE_UI_MAP_EFFECT = 46;//  UI_map_effect.px
	int UIPARTICLE_UI_MAP_EFFECT1 = 47;//  UI_map_effect1.px
	int UIPARTICLE_UI_MAP_PAO = 48;//  UI_map_pao.px
	int UIPARTICLE_UI_MAP_PAO1 = 49;//  UI_map_pao1.px
	int UIPARTICLE_UI_QIANDAO_DUIHUAKUANG = 50;//  UI_qiandao_duihuakuang.px
	int UIPARTICLE_UI_RANKUP_FLASH = 51;//  UI_rankup_flash.px
	int UIPARTICLE_UI_SHANGCHENG_BUTTON01 = 52;//  UI_shangcheng_button01.px
	int UIPARTICLE_UI_SHENGLI_BUTTON01 = 53;//  UI_shengli_button01.px
	int UIPARTICLE_UI_SHENGLI_POINT01 = 54;//  UI_shengli_point01.px
	int UIPARTICLE_UI_TEACH_FINGER = 55;//  ui_teach_finger.px
	int UIPARTICLE_UI_TEACH_JIESUAN = 56;//  UI_teach_jiesuan.px
	int UIPARTICLE_UI_TILI = 57;//  UI_tili.px
	int UIPARTICLE_UI_TONGGUANJL_BOOM = 58;//  UI_tongguanJL_boom.px
	int UIPARTICLE_UI_XUNBAO1 = 59;//  UI_xunbao1.px
	int UIPARTICLE_UI_XUNBAO10 = 60;//  UI_xunbao10.px
	int UIPARTICLE_UI_XUNBAO2 = 61;//  UI_xunbao2.px
	int UIPARTICLE_UI_XUNBAO_BUTTON10 = 62;//  UI_xunbao_button10.px
	int UIPARTICLE_UI_XUNBAO_FRAME = 63;//  UI_xunbao_frame.px
	int UIPARTICLE_UI_ZANTING_CHAOZHILIBAO = 64;//  UI_zanting_chaozhilibao.px
	int UIPARTICLE_UI_ZUANSHI = 65;//  UI_zuanshi.px
	/**
	 * The name at index 66 is "ZSlvUP.png.px", with both extensions kept as part of the string.
	 */
	int UIPARTICLE_ZSLVUP = 66;//  ZSlvUP.png.px

	/**
	 * This is a single-entry array, reached only through index 0, ANIMATION_MAPOBJECTS.
	 */
	String[] ANIMATION_NAME = {"mapObjects.json"};
	/**
	 * Holds two names, a .fnt file at 0 and a .png at 1.
	 */
	String[] FONT_NAME = {"font.fnt", "font.png"};
	/**
	 * Each position matches the GAMEPARTICLE_ constant of the same value; for example, position 33
	 * holds "Luzhang_huoquan.px" for GAMEPARTICLE_LUZHANG_HUOQUAN. The final field is a fixed
	 * reference, but the array elements can still be assigned, and every reader shares the one
	 * instance.
	 */
	String[] GAMEPARTICLE_NAME = {"anniu_baodai.px", "anniu_chaojijuren.px", "anniu_dunpai.px", "anniu_molichongci.px", "anniu_ruyi.px",
			"beidongjineng.px", "bgpoint.px", "big2S.px", "big2S_RED.px", "big2x15.px", "big2x15_RED.px", "big2x2.px", "big2x2_RED.px", "bossbeijizhong.px",
			"bossdeath.px", "bossfangjineng.px", "bossjisha2.px", "bossskill033.px", "coinDisappear.px", "countdown.px", "dandelion.px", "daoju1.px",
			"dianshiCJ.px", "fly.px", "flyS.px", "flyx15.px", "flyx2.px", "get1k.px", "guankashengli1.px", "guankashengli2.px", "jingji_beiji.px",
			"jingji_gongji.px", "jump2.px", "Luzhang_huoquan.px", "magnet.px", "magnetS.px", "missileFire.px", "misslieLine.px", "moveFog.px", "neon.px",
			"paopao.px", "Propattack.px", "sakura.px", "shield.px", "shieldClear.px", "shieldS.px", "shieldx15.px", "shieldx2.px", "space.px", "space1.px",
			"space_BLUE.px", "speed.px", "speedLine.px", "tread.px", "treadBig.px", "UI_JieMianXiuGai_BaoXiang.px", "UI_JieMianXiuGai_JianTou.px",
			"ui_missiontext.px", "UI_mubiaofenshu.px", "UI_zhuahuobaoxiang.px", "Ultramanchidaojv.px", "ULTRAMANDIANQIU.px", "Ultramanguangxian.px",
			"yancong_smoke.px", "yancong_smoke2.px", "yxz_3xing.px"};
	/**
	 * Holds 71 names that match SOUND_ 0 to 70 by position, for example "zan.ogg" at 70 for
	 * SOUND_ZAN.
	 */
	String[] SOUND_NAME = {"bai_bouns_1.ogg", "bai_gamestart_1.ogg", "bai_gamestart_2.ogg", "bg.ogg", "bg1.mp3", "bg2.mp3", "bosshurt.ogg", "bossitem.mp3",
			"bossKill.ogg", "bunengdaoxia.ogg", "chaozan.ogg", "cool.ogg", "die_bouns_1.ogg", "die_bouns_2.ogg", "duobaochenggong.mp3", "gongxinin.ogg",
			"guankakaishi.ogg", "haobang.ogg", "hong_bouns_1.ogg", "hong_gamestart_1.ogg", "i_cosume_heart.ogg", "i_magnet.ogg", "i_rush.ogg", "i_shell_break.ogg",
			"jelly.ogg", "jinjie.ogg", "misstion.ogg", "new.mp3", "nice.ogg", "opensystem.ogg", "renwuwancheng.ogg", "r_alert.ogg", "r_bonus.ogg", "r_ch_die.ogg",
			"r_end_tutorial.ogg", "r_game_over.ogg", "r_get_flystar.ogg", "r_get_item.ogg", "r_get_star_01.ogg", "r_get_star_02.ogg", "r_get_star_03.ogg",
			"r_get_star_04.ogg", "r_get_star_05.ogg", "r_get_star_06.ogg", "r_get_star_pet.ogg", "r_jump.ogg", "r_jump_big.ogg", "r_landing.ogg", "r_landing_big.ogg",
			"r_meteor.ogg", "r_monster_break.ogg", "r_screen_clear.ogg", "r_second_jump_boy.ogg", "r_second_jump_girl.ogg", "r_speedup.ogg", "r_spring.ogg",
			"she_bouns_1.ogg", "shuaidaile.ogg", "star1.mp3", "star2.mp3", "star3.mp3", "u_buttom.ogg", "u_cancel.ogg", "u_getpet.ogg", "u_level_up.ogg",
			"win.mp3", "xiaoshiba.ogg", "xie_bouns_1.ogg", "xie_bouns_2.ogg", "xie_gamestart_1.ogg", "zan.ogg"};
	/**
	 * Holds 40 folder-style names that match SPINE_ 0 to 39 by position, for example "zuoqi3" at
	 * 39.
	 */
	String[] SPINE_NAME = {"aleiwang", "attackboss", "baoxiang", "boss02", "boss03", "boss04", "boss05", "boss06", "BOSS1_konglong", "CG", "expression", "finger",
			"hamo", "hanaicilang", "hand", "hudie", "hulu", "jiaenQ", "jiedun", "jinggangwa", "JSDLB", "kanigong", "Loot", "qilin", "qiwa", "renwu01", "renwu02",
			"renwu03", "renwu04", "renwu05", "ResultTC", "shejing", "tuotasiwang", "TYLB", "XHTips", "xiezidawang", "xiongmao", "zuoqi1", "zuoqi2", "zuoqi3"};
	/**
	 * Holds three names that match TEXTUREATLAS_GAMEPARTICLE 0, TEXTUREATLAS_MAPOBJECTS 1 and
	 * TEXTUREATLAS_UIPARTICLE 2.
	 */
	String[] TEXTUREATLAS_NAME = {"gameParticle", "mapObjects", "uiParticle"};
	/**
	 * Holds 67 names that match UIPARTICLE_ 0 to 66 by position, for example "bombstar.px" at 0.
	 */
	String[] UIPARTICLE_NAME = {"bombstar.px", "ChengJiu_JieSsuo.px", "jifeidianef.px", "mapsuo1.px", "mapsuo2.px", "Orangepointappear.px", "PK_FaGuang.px",
			"UI_box_open.px", "UI_box_open1.px", "UI_buttonsc.px", "UI_button_begin.px", "UI_button_cjlq.px", "UI_button_jubaopen.px", "UI_button_kefu.px",
			"UI_button_mibao.px", "UI_button_renwu.px", "UI_button_shangdian.px", "UI_button_xunbao.px", "UI_buyLuck.px", "UI_buyprop.px",
			"UI_buyprop_chaozhilibao.px", "UI_buyprop_goumai.px", "UI_buyprop_haohualibao.px", "UI_chongwudan01.px", "UI_chongwudan02.px", "UI_chongwu_bg.px",
			"UI_dexing.px", "UI_fabao_bglight.px", "UI_FuHuoAnNiu.px", "UI_jiahao.px", "UI_jifeidian_flash.px", "UI_jinbi.px", "UI_JinJie_JiNeng.px",
			"UI_jinjie_light01.px", "UI_jubaopen_yueka.px", "UI_jubaopen_zhouka.px", "UI_juese_jiesuo.px", "UI_libao_tongyong.px", "UI_lVUP_button01.px",
			"UI_lVUP_button02.px", "UI_LVUP_jindutiao.px", "UI_LVUP_light01.px", "UI_lVUP_SJL.px", "ui_main_juqing.px", "ui_main_tiaozhan.px", "ui_main_wuxian.px",
			"UI_map_effect.px", "UI_map_effect1.px", "UI_map_pao.px", "UI_map_pao1.px", "UI_qiandao_duihuakuang.px", "UI_rankup_flash.px",
			"UI_shangcheng_button01.px", "UI_shengli_button01.px", "UI_shengli_point01.px", "ui_teach_finger.px", "UI_teach_jiesuan.px", "UI_tili.px",
			"UI_tongguanJL_boom.px", "UI_xunbao1.px", "UI_xunbao10.px", "UI_xunbao2.px", "UI_xunbao_button10.px", "UI_xunbao_frame.px", "UI_zanting_chaozhilibao.px",
			"UI_zuanshi.px", "ZSlvUP.png.px"};
	/**
	 * Each row is {start, end, folder}. It covers imageNameStr positions from start up to but not
	 * including end, so each row's end equals the next row's start. The rows tile positions 0 to
	 * 561 and leave 562 to 576 unassigned. The bounds are strings, so they must be parsed before
	 * being used as indices.
	 */
	String[][] packNameStr = { //
			{ "0", "11", "activeValue" }, //
			{ "11", "14", "bg0" }, //
			{ "14", "17", "bg1" }, //
			{ "17", "20", "bg2" }, //
			{ "20", "21", "bgsky" }, //
			{ "21", "81", "button" }, //
			{ "81", "175", "character" }, //
			{ "175", "189", "cover" }, //
			{ "189", "226", "equipment" }, //
			{ "226", "234", "frag" }, //
			{ "234", "246", "g" }, //
			{ "246", "282", "gift" }, //
			{ "282", "306", "guanggao" }, //
			{ "306", "311", "head" }, //
			{ "311", "327", "helpAndAbout" }, //
			{ "327", "335", "infernoMap" }, //
			{ "335", "367", "jchd" }, //
			{ "367", "372", "jiaoxue" }, //
			{ "372", "374", "licai" }, //
			{ "374", "377", "lucKDraw" }, //
			{ "377", "386", "normalMap" }, //
			{ "386", "391", "notice" }, //
			{ "391", "405", "number" }, //
			{ "405", "438", "pet" }, //
			{ "438", "465", "public" }, //
			{ "465", "473", "rankingList" }, //
			{ "473", "478", "resurrection" }, //
			{ "478", "507", "settlement" }, //
			{ "507", "517", "shop" }, //
			{ "517", "519", "signIn" }, //
			{ "519", "526", "tihuan" }, //
			{ "526", "532", "treasureHunt" }, //
			{ "532", "545", "zhanshi" }, //
			{ "545", "562", "zhuabaoxiang" } //
	};
	/**
	 * Holds the file names at the positions the IMG_ constants use, 577 in all, which matches
	 * IMG_LEN. Entries are grouped so each packNameStr range is contiguous. Inserting an entry
	 * shifts every later IMG_ value, every later range bound and IMG_LEN.
	 */
	String[] imageNameStr = { //
			"activeValue0.png", "activeValue1.png", "activeValue10.png", "activeValue2.png", "activeValue3.png", //
			"activeValue4.png", "activeValue5.png", "activeValue6.png", "activeValue7.png", "activeValue8.png", //
			"activeValue9.png", "bga0.png", "bga1.png", "bga2.png", "bgb0.png", //
			"bgb1.png", "bgb2.png", "bgc0.png", "bgc1.png", "bgc2.png", //
			"bgsky0.png", "button0.png", "button1.png", "button10.png", "button11.png", //
			"button12.png", "button13.png", "button14.png", "button15.png", "button16.png", //
			"button17.png", "button2.png", "button21.png", "button22.png", "button23.png", //
			"button24.png", "button25.png", "button26.png", "button27.png", "button28.png", //
			"button29.png", "button3.png", "button30.png", "button31.png", "button32.png", //
			"button33.png", "button34.png", "button35.png", "button36.png", "button37.png", //
			"button38.png", "button39.png", "button4.png", "button40.png", "button41.png", //
			"button42.png", "button43.png", "button45.png", "button46.png", "button47.png", //
			"button48.png", "button49.png", "button5.png", "button50.png", "button51.png", //
			"button52.png", "button53.png", "button54.png", "button55.png", "button56.png", //
			"button57.png", "button58.png", "button59.png", "button6.png", "button60.png", //
			"button61.png", "button62.png", "button63.png", "button7.png", "button8.png", //
			"button9.png", "character103.png", "character104.png", "character105.png", "character107.png", //
			"character108.png", "character109.png", "character10a.png", "character110.png", "character111.png", //
			"character112.png", "character113.png", "character114.png", "character115.png", "character116.png", //
			"character118.png", "character119.png", "character11a.png", "character120.png", "character121.png", //
			"character122.png", "character123.png", "character124.png", "character125.png", "character126.png", //
			"character127.png", "character128.png", "character129.png", "character12a.png", "character130.png", //
			"character131.png", "character132.png", "character133.png", "character134.png", "character135.png", //
			"character136.png", "character137.png", "character138.png", "character139.png", "character13a.png", //
			"character140.png", "character141.png", "character142.png", "character143.png", "character144.png", //
			"character145.png", "character146.png", "character147.png", "character148.png", "character149.png", //
			"character14a.png", "character15a.png", "character16a.png", "character17a.png", "character18a.png", //
			"character19a.png", "character1a.png", "character20a.png", "character21a.png", "character22a.png", //
			"character2a.png", "character3a.png", "character4a.png", "character51.png", "character52.png", //
			"character54.png", "character55.png", "character56.png", "character57.png", "character58.png", //
			"character59.png", "character5a.png", "character60.png", "character65.png", "character67.png", //
			"character6a.png", "character70.png", "character74.png", "character76.png", "character77.png", //
			"character78.png", "character79.png", "character7a.png", "character80.png", "character81.png", //
			"character82.png", "character83.png", "character8a.png", "character90.png", "character91.png", //
			"character92.png", "character93.png", "character94.png", "character95.png", "character9a.png", //
			"cover00.png", "cover01.png", "cover02.png", "cover03.png", "cover04.png", //
			"cover05.png", "cover06.png", "cover07.png", "cover08.png", "cover09.png", //
			"cover10.png", "cover11.png", "cover14.png", "cover15.png", "equipment0.png", //
			"equipment11.png", "equipment12.png", "equipment13.png", "equipment14.png", "equipment16.png", //
			"equipment20.png", "equipment21.png", "equipment22.png", "equipment23.png", "equipment24.png", //
			"equipment25.png", "equipment26.png", "equipment27.png", "equipment28.png", "equipment29.png", //
			"equipment30.png", "equipment31.png", "equipment32.png", "equipment33.png", "equipment34.png", //
			"equipment35.png", "equipment36.png", "equipment37.png", "equipment40.png", "equipment41.png", //
			"equipment42.png", "equipment43.png", "equipment44.png", "equipment45.png", "equipment46.png", //
			"equipment47.png", "equipment48.png", "equipment49.png", "equipment50.png", "equipment51.png", //
			"equipment52.png", "frag00.png", "frag03.png", "frag04.png", "frag05.png", //
			"frag07.png", "frag08.png", "frag09.png", "frag10.png", "g0.png", //
			"g1.png", "g10.png", "g11.png", "g2.png", "g3.png", //
			"g4.png", "g5.png", "g6.png", "g7.png", "g8.png", //
			"g9.png", "gift05.png", "gift06.png", "gift07.png", "gift08.png", //
			"gift09.png", "gift10.png", "gift12.png", "gift13.png", "gift14.png", //
			"gift15.png", "gift17.png", "gift18.png", "gift19.png", "gift20.png", //
			"gift21.png", "gift22.png", "gift24.png", "gift25.png", "gift26.png", //
			"gift28.png", "gift29.png", "gift31.png", "gift32.png", "gift33.png", //
			"gift34.png", "gift35.png", "gift36.png", "gift37.png", "gift38.png", //
			"gift39.png", "gift40.png", "gift41.png", "gift42.png", "gift43.png", //
			"gift44.png", "gift45.png", "guanggao0.png", "guanggao1.png", "guanggao10.png", //
			"guanggao11.png", "guanggao12.png", "guanggao13.png", "guanggao14.png", "guanggao15.png", //
			"guanggao16.png", "guanggao17.png", "guanggao18.png", "guanggao19.png", "guanggao2.png", //
			"guanggao20.png", "guanggao21.png", "guanggao22.png", "guanggao23.png", "guanggao3.png", //
			"guanggao4.png", "guanggao5.png", "guanggao6.png", "guanggao7.png", "guanggao8.png", //
			"guanggao9.png", "head0.png", "head1.png", "head2.png", "head3.png", //
			"head4.png", "helpAndAbout0.png", "helpAndAbout1.png", "helpAndAbout10.png", "helpAndAbout11.png", //
			"helpAndAbout12.png", "helpAndAbout13.png", "helpAndAbout14.png", "helpAndAbout15.png", "helpAndAbout2.png", //
			"helpAndAbout3.png", "helpAndAbout4.png", "helpAndAbout5.png", "helpAndAbout6.png", "helpAndAbout7.png", //
			"helpAndAbout8.png", "helpAndAbout9.png", "inferno05.png", "inferno06.png", "inferno07.png", //
			"inferno11.png", "inferno12.png", "inferno13.png", "inferno14.png", "inferno15.png", //
			"cj0.png", "cj1.png", "cj10.png", "cj11.png", "cj2.png", //
			"cj3.png", "cj4.png", "cj5.png", "cj6.png", "cj7.png", //
			"cj8.png", "cj9.png", "jchd0.png", "jchd1.png", "jchd2.png", //
			"jchd3.png", "jizi08.png", "jizi09.png", "jizi10.png", "jizi11.png", //
			"yuandan01.png", "yuandan02.png", "yuandan05.png", "yuandan06.png", "yuandan08.png", //
			"yuandan09.png", "yuandan10.png", "yuandan11.png", "yuandan12.png", "yuandan13.png", //
			"yuandan14.png", "yuandan15.png", "jiaoxue002.png", "jiaoxue003.png", "jiaoxue004.png", //
			"jiaoxue005.png", "jiaoxue006.png", "licai2.png", "licai3.png", "lucKDraw0.png", //
			"lucKDraw1.png", "lucKDraw2.png", "normal00.png", "normal02.png", "normal03.png", //
			"normal04.png", "normal05.png", "normal06.png", "normal09.png", "normal10.png", //
			"normal11.png", "notice1.png", "notice2.png", "notice3.png", "notice4.png", //
			"notice6.png", "number0.png", "number1.png", "number10.png", "number11.png", //
			"number12.png", "number13.png", "number14.png", "number15.png", "number2.png", //
			"number3.png", "number4.png", "number5.png", "number8.png", "number9.png", //
			"pet0.png", "pet1.png", "pet10.png", "pet11.png", "pet12.png", //
			"pet13.png", "pet14.png", "pet15.png", "pet16.png", "pet17.png", //
			"pet18.png", "pet19.png", "pet20.png", "pet21.png", "pet22.png", //
			"pet23.png", "pet24.png", "pet25.png", "pet26.png", "pet27.png", //
			"pet28.png", "pet29.png", "pet30.png", "pet31.png", "pet32.png", //
			"pet33.png", "pet34.png", "pet4.png", "pet5.png", "pet6.png", //
			"pet7.png", "pet8.png", "pet9.png", "fabao13.png", "fabao26.png", //
			"gonggao001.png", "public0.png", "public001.png", "public003.png", "public004.png", //
			"public005.png", "public006.png", "public007.png", "public008.png", "public009.png", //
			"public010.png", "public011.png", "public012.png", "public013.png", "public014.png", //
			"public1.png", "public2.png", "shop13.png", "shop14.png", "shop15.png", //
			"shop16.png", "shop17.png", "shop18.png", "shop19.png", "shop23.png", //
			"rankingList1.png", "rankingList2.png", "rankingList3.png", "rankingList4.png", "rankingList5.png", //
			"rankingList6.png", "rankingList7.png", "rankingList8.png", "resurrection0.png", "resurrection1.png", //
			"resurrection2.png", "resurrection3.png", "resurrection4.png", "settlement10.png", "settlement11.png", //
			"settlement14.png", "settlement17.png", "settlement18.png", "settlement19.png", "settlement20.png", //
			"settlement21.png", "settlement22.png", "settlement23.png", "settlement24.png", "settlement25.png", //
			"settlement26.png", "settlement27.png", "settlement28.png", "settlement29.png", "settlement3.png", //
			"settlement30.png", "settlement31.png", "settlement32.png", "settlement33.png", "settlement34.png", //
			"settlement35.png", "settlement4.png", "settlement5.png", "settlement6.png", "settlement7.png", //
			"settlement8.png", "settlement9.png", "shop0.png", "shop1.png", "shop11.png", //
			"shop2.png", "shop20.png", "shop4.png", "shop5.png", "shop7.png", //
			"shop8.png", "shop9.png", "signIn1.png", "signIn2.png", "jchd7.png", //
			"jchd8.png", "notice5.png", "yuandan00.png", "yuandan03.png", "yuandan04.png", //
			"yuandan07.png", "treasureHunt2.png", "treasureHunt3.png", "treasureHunt4.png", "treasureHunt5.png", //
			"treasureHunt7.png", "treasureHunt8.png", "zhanshi001.png", "zhanshi005.png", "zhanshi006.png", //
			"zhanshi007.png", "zhanshi008.png", "zhanshi009.png", "zhanshi010.png", "zhanshi011.png", //
			"zhanshi012.png", "zhanshi013.png", "zhanshi014.png", "zhanshi021.png", "zhanshi022.png", //
			"zhuabaoxiang001.png", "zhuabaoxiang002.png", "zhuabaoxiang004.png", "zhuabaoxiang005.png", "zhuabaoxiang006.png", //
			"zhuabaoxiang007.png", "zhuabaoxiang008.png", "zhuabaoxiang009.png", "zhuabaoxiang011.png", "zhuabaoxiang012.png", //
			"zhuabaoxiang013.png", "zhuabaoxiang014.png", "zhuabaoxiang015.png", "zhuabaoxiang016.png", "zhuabaoxiang017.png", //
			"zhuabaoxiang018.png", "zhuabaoxiang019.png", "b1.jpg", "b2.jpg", "b3.jpg", //
			"b4.jpg", "b5.jpg", "bg.jpg", "bg2.jpg", "black.png", //
			"logo.png", "normal07.png", "normal08.png", "qblq.png", "touch.png", //
			"zhonggao.jpg", "zhonggao2.png" //
	};
}
