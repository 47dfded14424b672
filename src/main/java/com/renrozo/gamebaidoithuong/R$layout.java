/*
 * Maps each layout name to its resource ID under type byte 0x03. There are 282 layouts, with entry
 * indexes from 0x000 to 0x119, and each field is exactly one above the field before it. Callers
 * pass these IDs to the platform, for example to setContentView or LayoutInflater.inflate, which
 * find the packaged layout by number. Every field is a static final int constant, so Java copies
 * its value into each class that reads it, and a changed value only reaches callers that are
 * compiled again.
 */
package com.renrozo.gamebaidoithuong;

public final class R$layout {
    /**
     * The entry index matches the declaration position. activity_auction_game is index 0, so
     * activity_login, the fifth field, is 0x7f030004. Inserting a field without renumbering the
     * ones after it would give two names the same ID.
     */
    public static final int activity_auction_game = 0x7f030000;
    public static final int activity_bongda = 0x7f030001;
    public static final int activity_chatroom = 0x7f030002;
    public static final int activity_input_password = 0x7f030003;
    public static final int activity_login = 0x7f030004;
    public static final int activity_lucky_card_game = 0x7f030005;
    public static final int activity_nap_lq = 0x7f030006;
    public static final int activity_payment = 0x7f030007;
    public static final int activity_payment_3c = 0x7f030008;
    public static final int activity_payment_dautruong = 0x7f030009;
    public static final int activity_personalinfo = 0x7f03000a;
    public static final int activity_setting = 0x7f03000b;
    public static final int activity_test = 0x7f03000c;
    public static final int activity_zing_login = 0x7f03000d;
    /**
     * Names follow ASCII order, so adactivity and athena_basic_dialog come after every activity_
     * entry, at 0x0e and 0x0f.
     */
    public static final int adactivity = 0x7f03000e;
    public static final int athena_basic_dialog = 0x7f03000f;
    public static final int auction_item = 0x7f030010;
    /**
     * The bacay_ group covers 0x11 to 0x17, seven consecutive IDs; they are consecutive only
     * because the names sort together.
     */
    public static final int bacay_biengioi_send_dialog = 0x7f030011;
    public static final int bacay_container_card = 0x7f030012;
    public static final int bacay_option_menu = 0x7f030013;
    public static final int bacay_profileuser = 0x7f030014;
    public static final int bacay_result = 0x7f030015;
    public static final int bacay_table_create_option = 0x7f030016;
    public static final int bacay_tablebacay = 0x7f030017;
    /**
     * bank_52fun sorts before banking_3c because '_' (0x5F) is lower than 'i' (0x69), which gives
     * them 0x18 and 0x19.
     */
    public static final int bank_52fun = 0x7f030018;
    public static final int banking_3c = 0x7f030019;
    public static final int banking_dautruong = 0x7f03001a;
    /**
     * The bd names sort as bd2_item, bd3_item, bd_item because digits come before '_' in ASCII;
     * bddialog follows at 0x1e.
     */
    public static final int bd2_item = 0x7f03001b;
    public static final int bd3_item = 0x7f03001c;
    public static final int bd_item = 0x7f03001d;
    public static final int bddialog = 0x7f03001e;
    public static final int bddialog_dautruong = 0x7f03001f;
    /**
     * The binh_ layouts cover 0x20 to 0x30, seventeen IDs. A _test variant such as
     * binh_baitrentay1_test gets its own ID right after its base name.
     */
    public static final int binh_baitrentay1 = 0x7f030020;
    public static final int binh_baitrentay1_test = 0x7f030021;
    public static final int binh_baitrentay2 = 0x7f030022;
    public static final int binh_baitrentay3 = 0x7f030023;
    public static final int binh_baitrentay4 = 0x7f030024;
    public static final int binh_controlbutton = 0x7f030025;
    public static final int binh_layout_result = 0x7f030026;
    public static final int binh_play_gold = 0x7f030027;
    public static final int binh_play_test = 0x7f030028;
    public static final int binh_profileuser1 = 0x7f030029;
    public static final int binh_profileuser1_test = 0x7f03002a;
    public static final int binh_profileuser2 = 0x7f03002b;
    public static final int binh_profileuser3 = 0x7f03002c;
    public static final int binh_profileuser4 = 0x7f03002d;
    public static final int binh_result = 0x7f03002e;
    public static final int binh_result_grid = 0x7f03002f;
    public static final int binh_result_header = 0x7f030030;
    /**
     * bongda_dautruong at 0x31 and the c3gold_ group at 0x32 to 0x34 sit between the binh_ and
     * chan_ ranges.
     */
    public static final int bongda_dautruong = 0x7f030031;
    public static final int c3gold_chatroom = 0x7f030032;
    public static final int c3gold_fragment_all = 0x7f030033;
    public static final int c3gold_mailbox = 0x7f030034;
    /**
     * chan_playingtable_gold (0x36) is one above chan_playingtable (0x35). Names that differ only
     * by a suffix still need separate IDs so that both layouts can be reached.
     */
    public static final int chan_playingtable = 0x7f030035;
	public static final int chan_playingtable_gold = 0x7f030036;
	public static final int chan_table_create_option = 0x7f030037;
    public static final int change_money = 0x7f030038;
    public static final int changelqag_grid_cell = 0x7f030039;
    public static final int chat_item_dautruong = 0x7f03003a;
    public static final int chathead = 0x7f03003b;
    public static final int chatroom_3c = 0x7f03003c;
    public static final int chatroom_dautruong = 0x7f03003d;
    public static final int choosechannel = 0x7f03003e;
    public static final int circle_profileuser = 0x7f03003f;
    /**
     * The com_facebook_ layouts at 0x40 to 0x42 live in this package's own table, so they share
     * the 0x7f package byte with every other entry here.
     */
    public static final int com_facebook_activity_layout = 0x7f030040;
    public static final int com_facebook_login_fragment = 0x7f030041;
    public static final int com_facebook_tooltip_bubble = 0x7f030042;
    public static final int cuoculist = 0x7f030043;
    public static final int customtoast_layout = 0x7f030044;
    public static final int daily_bonus = 0x7f030045;
    public static final int daily_bonus_item = 0x7f030046;
    public static final int dailybonus_dautruong = 0x7f030047;
    public static final int deckcard = 0x7f030048;
    /**
     * dialog at 0x49 is index 73 (4 * 16 + 9), counting from activity_auction_game at 0. The
     * dialog_ variants follow it, from 0x4a to 0x5b.
     */
    public static final int dialog = 0x7f030049;
    public static final int dialog_advancepassword = 0x7f03004a;
    public static final int dialog_bancua = 0x7f03004b;
    public static final int dialog_banking = 0x7f03004c;
    public static final int dialog_chat = 0x7f03004d;
    public static final int dialog_chat_new = 0x7f03004e;
    public static final int dialog_composemail = 0x7f03004f;
    public static final int dialog_feedback = 0x7f030050;
	public static final int dialog_history_chatroom_dautruong = 0x7f030051;
    public static final int dialog_inputchargecard = 0x7f030052;
    public static final int dialog_inputchargecard_52fun = 0x7f030053;
    public static final int dialog_invite_3c = 0x7f030054;
    public static final int dialog_readingemail = 0x7f030055;
    public static final int dialog_readingemail_3c = 0x7f030056;
    public static final int dialog_readingemail_dautruong = 0x7f030057;
    public static final int dialog_recommended_apps = 0x7f030058;
    public static final int dialog_ref = 0x7f030059;
	public static final int dialog_ref_dautruong = 0x7f03005a;
    public static final int dialog_rename = 0x7f03005b;
    /**
     * doithuong_3c (0x5c) is the last name starting with d. The f_ group then takes 0x5d to 0x6b,
     * fifteen IDs.
     */
    public static final int doithuong_3c = 0x7f03005c;
    public static final int f_chatroom = 0x7f03005d;
    public static final int f_dieukhoan = 0x7f03005e;
	public static final int f_fanpage = 0x7f03005f;
	public static final int f_gopy_dautruong = 0x7f030060;
	public static final int f_info = 0x7f030061;
    public static final int f_luatchoi = 0x7f030062;
	public static final int f_luatchoi_ilucky = 0x7f030063;
	public static final int f_luatchoi_uwin_lao = 0x7f030064;
	public static final int f_mailbox = 0x7f030065;
	public static final int f_mailbox_dautruong = 0x7f030066;
	public static final int f_thongbao = 0x7f030067;
	public static final int f_veso = 0x7f030068;
    public static final int f_veso_history_item = 0x7f030069;
	public static final int f_veso_lq = 0x7f03006a;
    public static final int f_veso_lq_item = 0x7f03006b;
    /**
     * The fbinvitedialog entries, 0x6c to 0x6e, come after the f_ group because '_' (0x5F) sorts
     * below 'b' (0x62).
     */
    public static final int fbinvitedialog = 0x7f03006c;
    public static final int fbinvitedialog_dautruong = 0x7f03006d;
    public static final int fbinvitedialog_item = 0x7f03006e;
    /**
     * The frag_ layouts run from 0x6f to 0x89, twenty-seven IDs, with frag_auction_hisitem1 and
     * frag_auction_hisitem2 numbered in digit order.
     */
    public static final int frag_auction_auction = 0x7f03006f;
    public static final int frag_auction_hisitem1 = 0x7f030070;
    public static final int frag_auction_hisitem2 = 0x7f030071;
    public static final int frag_auction_history = 0x7f030072;
    public static final int frag_auction_item = 0x7f030073;
    public static final int frag_auction_product = 0x7f030074;
    public static final int frag_auction_rule = 0x7f030075;
    public static final int frag_bongda_1 = 0x7f030076;
    public static final int frag_bongda_2 = 0x7f030077;
    public static final int frag_bongda_3 = 0x7f030078;
    public static final int frag_login = 0x7f030079;
    public static final int frag_luckycard_competition = 0x7f03007a;
    public static final int frag_luckycard_playing = 0x7f03007b;
	public static final int frag_nap_sabaycoin = 0x7f03007c;
    public static final int frag_napb_card = 0x7f03007d;
    public static final int frag_napb_sms = 0x7f03007e;
    public static final int frag_napb_sms_2 = 0x7f03007f;
    public static final int frag_napb_tygia = 0x7f030080;
    public static final int frag_pi_1 = 0x7f030081;
    public static final int frag_pi_2 = 0x7f030082;
    public static final int frag_pi_3 = 0x7f030083;
    public static final int frag_pi_4 = 0x7f030084;
    public static final int frag_receivedbill = 0x7f030085;
    public static final int frag_reg = 0x7f030086;
    public static final int frag_setting_1 = 0x7f030087;
    public static final int frag_setting_2 = 0x7f030088;
    public static final int frag_setting_3 = 0x7f030089;
    /**
     * fragment_ names come after every frag_ name because '_' sorts below 'm', which places
     * fragment_bank_transfer_ag at 0x8a.
     */
    public static final int fragment_bank_transfer_ag = 0x7f03008a;
	public static final int fragment_banking_loan = 0x7f03008b;
	public static final int friendlist = 0x7f03008c;
    /**
     * The game_ entries cover 0x8d to 0x9c. Within each numbered game_visual_item family the _3c,
     * _dautruong and _gold variants follow name order, for example _4_3c at 0x94, _4_dautruong at
     * 0x95 and _4_gold at 0x96.
     */
    public static final int game_icon_item_5fun = 0x7f03008d;
    public static final int game_item = 0x7f03008e;
    public static final int game_layout = 0x7f03008f;
	public static final int game_layout_gold = 0x7f030090;
	public static final int game_logo = 0x7f030091;
    public static final int game_roulette = 0x7f030092;
    public static final int game_visual_item = 0x7f030093;
    public static final int game_visual_item_4_3c = 0x7f030094;
    public static final int game_visual_item_4_dautruong = 0x7f030095;
	public static final int game_visual_item_4_gold = 0x7f030096;
    public static final int game_visual_item_5_3c = 0x7f030097;
    public static final int game_visual_item_5_dautruong = 0x7f030098;
	public static final int game_visual_item_5_gold = 0x7f030099;
    public static final int game_visual_item_9_3c = 0x7f03009a;
    public static final int game_visual_item_9_dautruong = 0x7f03009b;
	public static final int game_visual_item_9_gold = 0x7f03009c;
    /**
     * gameoption (0x9d) comes after all game_ names because '_' sorts below 'o'.
     */
    public static final int gameoption = 0x7f03009d;
    public static final int gameoption_2 = 0x7f03009e;
    public static final int history_chatroom_dautruong = 0x7f03009f;
    /**
     * home is 0xa0, index 160; the home and homeoption_ names together span 0xa0 to 0xa7.
     */
    public static final int home = 0x7f0300a0;
    public static final int home_3c = 0x7f0300a1;
    public static final int home_c3gold = 0x7f0300a2;
    public static final int home_item_game = 0x7f0300a3;
    public static final int homeoption_3c = 0x7f0300a4;
    public static final int homeoption_52fun = 0x7f0300a5;
    public static final int homeoption_dautruong = 0x7f0300a6;
	public static final int homeoption_gold = 0x7f0300a7;
	/**
	 * The names starting with i run from 0xa8 to 0xb5 in ASCII order, so iap_item comes before
	 * inapp_purchase and the item_ entries end the range.
	 */
	public static final int iap_item = 0x7f0300a8;
    public static final int inapp_purchase = 0x7f0300a9;
    public static final int inputgameid = 0x7f0300aa;
    public static final int inputgameid_dautruong = 0x7f0300ab;
    public static final int invite_dialog = 0x7f0300ac;
    public static final int invite_dialog_3c = 0x7f0300ad;
    public static final int invite_item = 0x7f0300ae;
    public static final int invitejoinfbgroup = 0x7f0300af;
    public static final int item_doithuong_3c = 0x7f0300b0;
    public static final int item_doithuong_dautruong = 0x7f0300b1;
    public static final int item_friends = 0x7f0300b2;
    public static final int item_invite_3c = 0x7f0300b3;
    public static final int item_mail_3c = 0x7f0300b4;
    public static final int item_recyclerview_home_dautruong = 0x7f0300b5;
    /**
     * The layout_ IDs 0xb6 to 0xb8 come before the lieng_ group, which holds ten layouts from 0xb9
     * to 0xc2.
     */
    public static final int layout_coin_in_table_left = 0x7f0300b6;
    public static final int layout_coin_in_table_right = 0x7f0300b7;
	public static final int layout_seekbar = 0x7f0300b8;
    public static final int lieng_btn_ready = 0x7f0300b9;
    public static final int lieng_cardview1 = 0x7f0300ba;
    public static final int lieng_cardview2 = 0x7f0300bb;
    public static final int lieng_layout_chat = 0x7f0300bc;
    public static final int lieng_layout_chat_2 = 0x7f0300bd;
    public static final int lieng_playerview = 0x7f0300be;
    public static final int lieng_playtable = 0x7f0300bf;
    public static final int lieng_profile = 0x7f0300c0;
    public static final int lieng_seekbar = 0x7f0300c1;
    public static final int lieng_sobai = 0x7f0300c2;
	/**
	 * listitem_discuss is 0xc3; the lobby_ and login names then continue without a gap through
	 * 0xc9.
	 */
	public static final int listitem_discuss = 0x7f0300c3;
	public static final int lobby_52fun = 0x7f0300c4;
    public static final int lobby_dautruong = 0x7f0300c5;
    public static final int lobby_layout = 0x7f0300c6;
    public static final int login = 0x7f0300c7;
    public static final int login_3c = 0x7f0300c8;
    public static final int login_52fun = 0x7f0300c9;
    /**
     * The mailbox variants, 0xca to 0xcc, come before main (0xcd) because 'l' sorts below 'n'.
     */
    public static final int mailbox = 0x7f0300ca;
    public static final int mailbox_3c = 0x7f0300cb;
    public static final int mailbox_dautruong = 0x7f0300cc;
    public static final int main = 0x7f0300cd;
    /**
     * The six messenger_button_send_ layouts take the consecutive IDs 0xce to 0xd3, with blue
     * before white by name.
     */
    public static final int messenger_button_send_blue_large = 0x7f0300ce;
    public static final int messenger_button_send_blue_round = 0x7f0300cf;
    public static final int messenger_button_send_blue_small = 0x7f0300d0;
    public static final int messenger_button_send_white_large = 0x7f0300d1;
    public static final int messenger_button_send_white_round = 0x7f0300d2;
    public static final int messenger_button_send_white_small = 0x7f0300d3;
    public static final int naplq_cell = 0x7f0300d4;
    public static final int new_btn_readystart = 0x7f0300d5;
	public static final int new_mailbox_dautruong = 0x7f0300d6;
	public static final int news_item = 0x7f0300d7;
    public static final int packet_item_view = 0x7f0300d8;
    /**
     * The poker_ layouts run from 0xd9 to 0xdd. poker_betdialog, poker_betdialog2 and
     * poker_betdialog3 are separate entries, each with its own ID.
     */
    public static final int poker_actionboard2 = 0x7f0300d9;
    public static final int poker_bet_seekbar = 0x7f0300da;
    public static final int poker_betdialog = 0x7f0300db;
    public static final int poker_betdialog2 = 0x7f0300dc;
    public static final int poker_betdialog3 = 0x7f0300dd;
    public static final int progress = 0x7f0300de;
    public static final int recommended_app_item = 0x7f0300df;
    public static final int remove = 0x7f0300e0;
    public static final int rename_notice = 0x7f0300e1;
    public static final int reset_pass = 0x7f0300e2;
    public static final int row_email = 0x7f0300e3;
    public static final int row_email_2 = 0x7f0300e4;
    public static final int row_toplangquat = 0x7f0300e5;
    public static final int s_spinner_dropdown_item = 0x7f0300e6;
    public static final int sam_request_dialog = 0x7f0300e7;
    /**
     * sdialog (0xe8) comes before sdialog3options (0xe9) and the underscored variants because the
     * shorter name sorts first and '3' is below '_'.
     */
    public static final int sdialog = 0x7f0300e8;
    public static final int sdialog3options = 0x7f0300e9;
    public static final int sdialog_3cgold = 0x7f0300ea;
    public static final int sdialog_dautruong = 0x7f0300eb;
    public static final int showbaichon_xito = 0x7f0300ec;
    public static final int sliding_bar_option = 0x7f0300ed;
    public static final int sms_item = 0x7f0300ee;
    public static final int sms_item_2 = 0x7f0300ef;
    public static final int sms_item_3c = 0x7f0300f0;
    public static final int sprogressbar = 0x7f0300f1;
    /**
     * table_create_new and table_create_option are different IDs, 0xf2 and 0xf3. Passing one where
     * the other is meant inflates a different layout, because both are valid entries.
     */
    public static final int table_create_new = 0x7f0300f2;
    public static final int table_create_option = 0x7f0300f3;
    public static final int table_xocdia = 0x7f0300f4;
    public static final int tala_gold = 0x7f0300f5;
	public static final int tala_playingtable = 0x7f0300f6;
	public static final int tala_profileuser = 0x7f0300f7;
    public static final int tala_table_create_option = 0x7f0300f8;
    public static final int test_layout = 0x7f0300f9;
    public static final int text_spiner2 = 0x7f0300fa;
	public static final int text_spinner = 0x7f0300fb;
	public static final int tienlen_otherplayer_cards = 0x7f0300fc;
    public static final int tlmn_table_create_option = 0x7f0300fd;
    public static final int toast_layout = 0x7f0300fe;
    /**
     * top15 (0xff) sorts before top5 (0x100) by character, not by number, since '1' is below '5'.
     * 0x100 is index 256, the first index that needs more than one byte, and the 16-bit entry
     * field holds it without change.
     */
    public static final int top15 = 0x7f0300ff;
    public static final int top5 = 0x7f030100;
    public static final int top_dautruong = 0x7f030101;
    public static final int top_giaithuonglq = 0x7f030102;
    public static final int top_item_dautruong = 0x7f030103;
    public static final int top_langquat = 0x7f030104;
	public static final int top_list_dautruong = 0x7f030105;
    public static final int top_list_langquat = 0x7f030106;
    public static final int txt = 0x7f030107;
    public static final int updateinfo = 0x7f030108;
    public static final int updateuserinfo = 0x7f030109;
    public static final int veso_item = 0x7f03010a;
    public static final int vqmm_dautruong = 0x7f03010b;
    public static final int waittingroom = 0x7f03010c;
    public static final int waittingroom_2 = 0x7f03010d;
    /**
     * The xito_ layouts, 0x10e to 0x112, and the xoso_ layouts, 0x113 to 0x119, end the table.
     */
    public static final int xito_button_ready = 0x7f03010e;
    public static final int xito_creatnewtable = 0x7f03010f;
    public static final int xito_layout_chat = 0x7f030110;
    public static final int xito_playerview = 0x7f030111;
    public static final int xito_playingtable = 0x7f030112;
    public static final int xoso_3c = 0x7f030113;
    public static final int xoso_datcuoc = 0x7f030114;
    public static final int xoso_game = 0x7f030115;
    public static final int xoso_gioithieu = 0x7f030116;
    public static final int xoso_ketqua = 0x7f030117;
    public static final int xoso_listcaothu = 0x7f030118;
    /**
     * This is the last entry: 0x119 is index 281, so the table holds 282 layouts.
     */
    public static final int xoso_listdatcuoc = 0x7f030119;
}
