/*
 * Maps every bindable property name to a dense integer id, from 0 through 211, so change
 * notifications and binding code can name a property by a constant instead of a string. Ids follow
 * a case-sensitive character-code sort of the names. Uppercase letters therefore sort before
 * lowercase ones, and underscores sort after uppercase letters. The class holds only constants and
 * no state, and id 0 goes to _all rather than to a single property.
 */
package com.valdavan.kdz;

/**
 * Ids are assigned in name order, so adding a property anywhere but the end renumbers every later
 * constant. Refer to these constants by name, never by their numeric values.
 */
public class BR {
  /**
   * Android data binding reads field id 0 as "every property changed", so notifying with _all
   * makes a binding re-read all of its bound properties instead of just one.
   */
  public static final int _all = 0;
  public static final int accountTypeIcon = 1;
  public static final int action1Enabled = 2;
  public static final int action2Enabled = 3;
  public static final int action3Enabled = 4;
  public static final int actionExampleVisibility = 5;
  public static final int actionIDString = 6;
  public static final int actionTBPriceString = 7;
  public static final int actionTBUserString = 8;
  public static final int actionTimeString = 9;
  public static final int actualDianFuMoney = 10;
  public static final int addressString = 11;
  public static final int allPayMoneyString = 12;
  public static final int attachLayoutVisibility = 13;
  public static final int attachTaskVisibility = 14;
  public static final int backMoneyModeString = 15;
  public static final int bankData = 16;
  public static final int bankDetailString = 17;
  public static final int bankNameString = 18;
  public static final int bankNameViewVisibility = 19;
  public static final int bankStatusDetailColor = 20;
  public static final int bankTagString = 21;
  public static final int bankTextString = 22;
  public static final int buyCountString = 23;
  public static final int buyMessageString = 24;
  public static final int buyNumSpec1String = 25;
  public static final int buyNumString = 26;
  public static final int buyPriceString = 27;
  public static final int buyerInfoString = 28;
  public static final int buyerList = 29;
  public static final int buyerStatusDetailColor = 30;
  public static final int buyerStatusDetailString = 31;
  public static final int buyerTagString = 32;
  public static final int changeAddressVisibility = 33;
  public static final int checkLayoutVisibility = 34;
  public static final int city = 35;
  public static final int comNoteVisibility = 36;
  /**
   * comShop1 and comShop2 each get BuyNum, Price and Visibility. The digit decides the order
   * first, so ids 37 to 39 belong to shop 1 and 40 to 42 to shop 2.
   */
  public static final int comShop1BuyNum = 37;
  public static final int comShop1Price = 38;
  public static final int comShop1Visibility = 39;
  public static final int comShop2BuyNum = 40;
  public static final int comShop2Price = 41;
  public static final int comShop2Visibility = 42;
  public static final int commentButtonEnabled = 43;
  public static final int commentButtonTextString = 44;
  public static final int commentPicClcikable = 45;
  public static final int commentTimeString = 46;
  public static final int commentTypeString = 47;
  public static final int confirmTimeString = 48;
  public static final int connectViewVisibility = 49;
  public static final int creditString = 50;
  public static final int dealPrice = 51;
  public static final int deviceTypeViewVisibility = 52;
  public static final int doneEarnString = 53;
  public static final int doneTimeString = 54;
  public static final int expressNumberString = 55;
  public static final int getMoneyString = 56;
  public static final int getTime = 57;
  public static final int hurryMoneyButtonEnabled = 58;
  public static final int hurryMoneyButtonVisibility = 59;
  /**
   * iDCardDetailString lands at 60, right after the hurryMoney pair, because i follows h. Its
   * capital D after a lowercase first letter is kept exactly, and a lookup must match that case.
   */
  public static final int iDCardDetailString = 60;
  public static final int iDCardStatusDetailColor = 61;
  public static final int iDCardTagString = 62;
  public static final int isJdChecked = 63;
  public static final int isMgjChecked = 64;
  public static final int isMlsChecked = 65;
  public static final int isTaskDispatching = 66;
  public static final int isTbChecked = 67;
  /**
   * The is_fav ids come after isTbChecked: both names start with "is", and underscore (code 95)
   * outranks T (code 84) in the sort.
   */
  public static final int is_fav_cart = 68;
  public static final int is_fav_goods = 69;
  public static final int is_fav_shop = 70;
  public static final int jDBuyerStatusDetailColor = 71;
  public static final int jDBuyerStatusDetailString = 72;
  /**
   * The jd, mgj and mls groups each carry the same nine suffixes: CheckStatus, four FlSet flags,
   * ModeString, NumString, UserGetString and UserNoString. Each group therefore takes nine
   * consecutive ids: jd 73 to 81, mgj 110 to 118, mls 119 to 127.
   */
  public static final int jdCheckStatus = 73;
  public static final int jdFlSetEnabled = 74;
  public static final int jdFlSetGetVisibility = 75;
  public static final int jdFlSetNoVisibility = 76;
  public static final int jdFlSetVisibility = 77;
  public static final int jdModeString = 78;
  public static final int jdNumString = 79;
  public static final int jdUserGetString = 80;
  public static final int jdUserNoString = 81;
  public static final int keyword = 82;
  public static final int keywordData = 83;
  public static final int layoutMsgVisibility = 84;
  public static final int layoutNewHandVisibility = 85;
  public static final int layoutNoticeVisibility = 86;
  public static final int layoutTeachVisibility = 87;
  public static final int levelString = 88;
  /**
   * The limit group pairs a String id with a Visibility id for each of Age, Back, Collection, HB,
   * Level, Place and Sex. That gives fourteen consecutive ids from 89 to 102, with each text id
   * directly before its visibility id.
   */
  public static final int limitAgeString = 89;
  public static final int limitAgeVisibility = 90;
  public static final int limitBackString = 91;
  public static final int limitBackVisibility = 92;
  public static final int limitCollectionString = 93;
  public static final int limitCollectionVisibility = 94;
  public static final int limitHBString = 95;
  public static final int limitHBVisibility = 96;
  public static final int limitLevelString = 97;
  public static final int limitLevelVisibility = 98;
  public static final int limitPlaceString = 99;
  public static final int limitPlaceVisibility = 100;
  public static final int limitSexString = 101;
  public static final int limitSexVisibility = 102;
  public static final int longClickVisibility = 103;
  /**
   * mAddDatas sorts before the mELISHUO and mGJ ids, and those sort before message1String, because
   * uppercase A, E and G have lower codes than lowercase e.
   */
  public static final int mAddDatas = 104;
  public static final int mELISHUOBuyerStatusDetailColor = 105;
  public static final int mELISHUOBuyerStatusDetailString = 106;
  public static final int mGJBuyerStatusDetailColor = 107;
  public static final int mGJBuyerStatusDetailString = 108;
  public static final int message1String = 109;
  public static final int mgjCheckStatus = 110;
  public static final int mgjFlSetEnabled = 111;
  public static final int mgjFlSetGetVisibility = 112;
  public static final int mgjFlSetNoVisibility = 113;
  public static final int mgjFlSetVisibility = 114;
  public static final int mgjModeString = 115;
  public static final int mgjNumString = 116;
  public static final int mgjUserGetString = 117;
  public static final int mgjUserNoString = 118;
  public static final int mlsCheckStatus = 119;
  public static final int mlsFlSetEnabled = 120;
  public static final int mlsFlSetGetVisibility = 121;
  public static final int mlsFlSetNoVisibility = 122;
  public static final int mlsFlSetVisibility = 123;
  public static final int mlsModeString = 124;
  public static final int mlsNumString = 125;
  public static final int mlsUserGetString = 126;
  public static final int mlsUserNoString = 127;
  public static final int modeString = 128;
  public static final int moneyPromoteString = 129;
  public static final int moneyTodayString = 130;
  public static final int newHandCountString = 131;
  public static final int noteString = 132;
  public static final int noticeMsgString = 133;
  public static final int noticeString = 134;
  public static final int ownTaskRequireVisibility = 135;
  public static final int pasteButtonVisibility = 136;
  public static final int payTimeString = 137;
  public static final int payTypeViewVisibility = 138;
  public static final int personNumberString = 139;
  public static final int pickOrderIdHintString = 140;
  public static final int pickOrderIdNoteString = 141;
  public static final int platIconDrawable = 142;
  public static final int platPic = 143;
  public static final int positionString = 144;
  public static final int priceRange = 145;
  public static final int qQDetailColor = 146;
  public static final int qQDetailString = 147;
  public static final int qQTagColor = 148;
  public static final int qQTagString = 149;
  public static final int rateString = 150;
  public static final int reMoneyString = 151;
  public static final int refundMoneyAccountString = 152;
  public static final int refundMoneyBankString = 153;
  public static final int refundMoneyString = 154;
  public static final int refundOrderIdString = 155;
  public static final int refundOrderIdTitleString = 156;
  public static final int refundTimeString = 157;
  public static final int remarkString = 158;
  public static final int searchPrice = 159;
  public static final int seeExampleVisibility = 160;
  public static final int sellerIDString = 161;
  public static final int sellerWangWangString = 162;
  public static final int sexString = 163;
  public static final int sname = 164;
  public static final int spec1 = 165;
  public static final int statusNoteString = 166;
  public static final int statusString = 167;
  /**
   * Step ids are not evenly spaced per step. step2 has Enabled, NoteString and TitleString, while
   * step4 and step5 have only Enabled, so step3 starts at 173 and step5 sits at 176.
   */
  public static final int step1Enabled = 168;
  public static final int step1NoteString = 169;
  public static final int step2Enabled = 170;
  public static final int step2NoteString = 171;
  public static final int step2TitleString = 172;
  public static final int step3Enabled = 173;
  public static final int step3NoteString = 174;
  public static final int step4Enabled = 175;
  public static final int step5Enabled = 176;
  public static final int switchVisibility = 177;
  public static final int takType = 178;
  public static final int taoKeyPic = 179;
  public static final int taoKeyVisibility = 180;
  public static final int taskData = 181;
  public static final int taskID = 182;
  public static final int taskInfoArrowVisibility = 183;
  public static final int taskInfoLayoutClickable = 184;
  public static final int taskIsDelivrGoods = 185;
  public static final int taskIsDoneString = 186;
  public static final int taskTypePic = 187;
  public static final int taskTypeStringDetailString = 188;
  /**
   * The tb group has the same nine suffixes as jd, mgj and mls, plus tbPlatViewVisibility at 196,
   * which sorts between NumString and UserGetString, so ids 189 to 198 are used. tbUserString
   * follows at 199, after UserGet and UserNo because S comes after G and N. tbshopname comes at
   * 200 because lowercase s outranks uppercase U.
   */
  public static final int tbCheckStatus = 189;
  public static final int tbFlSetEnabled = 190;
  public static final int tbFlSetGetVisibility = 191;
  public static final int tbFlSetNoVisibility = 192;
  public static final int tbFlSetVisibility = 193;
  public static final int tbModeString = 194;
  public static final int tbNumString = 195;
  public static final int tbPlatViewVisibility = 196;
  public static final int tbUserGetString = 197;
  public static final int tbUserNoString = 198;
  public static final int tbUserString = 199;
  public static final int tbshopname = 200;
  public static final int tryOriPriceString = 201;
  public static final int tuwenData = 202;
  public static final int tuwenSpec1String = 203;
  public static final int tvPersonString = 204;
  public static final int type = 205;
  public static final int typeString = 206;
  public static final int userData = 207;
  /**
   * userIDString (208) and userIdString (209) differ only in case and are separate ids, so
   * notifying one never refreshes a view bound to the other. D (68) sorts before d (100).
   */
  public static final int userIDString = 208;
  public static final int userIdString = 209;
  public static final int userNameString = 210;
  /**
   * viewModel holds the highest id, 211, so the table spans 212 values counting _all.
   */
  public static final int viewModel = 211;
}
