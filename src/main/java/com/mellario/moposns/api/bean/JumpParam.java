/*
 * Supplies fixed strings through static getters: two keys beginning with @ and fully qualified
 * fragment class names grouped into BBS, account, gift-bag and system-message areas. Each getter
 * returns its constant unchanged, and the names are plain literals, so renaming or moving a
 * fragment class means editing the matching constant by hand.
 */
package com.mellario.moposns.api.bean;

public class JumpParam {

    /**
     * Returned by getAccountInfoKeySkyId; the next key is returned by getSrcPath, which yields
     * this key string and not one of the paths below.
     */
    private static final String KEY_ACCOUNT_LONG_SKYID = "@KEY_Account_Long_Skyid";

    private static final String KEY_SRC_PATH = "@KEY_String_SrcPath";

    /**
     * BBS Path
     */
    private static final String BBS_HOMEPATH = "com.mellario.moposns.bbs.fragment.SectorListFragment";
    private static final String BBS_MYTOPICS = "com.mellario.moposns.bbs.fragment.SelfPageFragment2";
    private static final String BBS_HISTOPICS = "com.mellario.moposns.bbs.fragment.OthersPageFragment";
    private static final String BBS_GOTOTOPIC = "com.mellario.moposns.bbs.fragment.PostDetailFragment";

    /**
     * Account Path
     */
    private static final String ACCOUNT_HOMEPATH = "com.mellario.moposns.account.fragment.AccountInfoFragment";
    private static final String ACCOUNT_OTHERPERSONALINFO = "com.mellario.moposns.account.fragment.OtherAccountInfoFragment";

    /**
     * GiftBag Path
     */
    private static final String GIFTS_HOMEPATH = "com.mellario.moposns.tinymodulepool.modules.giftbag.fragment.BaseFragment";
    /**
     * These three sit directly in the giftbag package while the gift home path sits in a fragment
     * subpackage, so each literal has to be kept in step with its own class location.
     */
    private static final String GIFTS_MYGAMES = "com.mellario.moposns.tinymodulepool.modules.giftbag.MyGamesFragment";
    private static final String GIFTS_HISGAMES = "com.mellario.moposns.tinymodulepool.modules.giftbag.HisGamesFragment";
    private static final String GIFTS_MYBAGS = "com.mellario.moposns.tinymodulepool.modules.giftbag.MyGiftBagFragment";

    /**
     * System Message Path
     */
    private static final String SYSMSG_HOMEPATH = "com.mellario.moposns.msg.systemmsg.fragments.SystemMessageFragment2";

    public static String getAccountInfoKeySkyId() {
        return KEY_ACCOUNT_LONG_SKYID;
    }

    public static String getSrcPath() {
        return KEY_SRC_PATH;
    }

    public static String getBBsHomePath() {
        return BBS_HOMEPATH;
    }

    public static String getBBsMyTopicListPath() {
        return BBS_MYTOPICS;
    }

    public static String getBBsHisTopicListPath() {
        return BBS_HISTOPICS;
    }

    public static String getBBsTopicPath() {
        return BBS_GOTOTOPIC;
    }

    public static String getAccountHomePath() {
        return ACCOUNT_HOMEPATH;
    }

    public static String getAccountOtherInfoPath() {
        return ACCOUNT_OTHERPERSONALINFO;
    }

    public static String getGiftHomePath() {
        return GIFTS_HOMEPATH;
    }

    /**
     * Returns a class name like the Path getters, even though the three gift getter names lack the
     * word Path.
     */
    public static String getGiftMyGames() {
        return GIFTS_MYGAMES;
    }

    public static String getGiftHisGames() {
        return GIFTS_HISGAMES;
    }

    public static String getGiftMyBags() {
        return GIFTS_MYBAGS;
    }

    public static String getSysMsgHomePath() {
        return SYSMSG_HOMEPATH;
    }
}
