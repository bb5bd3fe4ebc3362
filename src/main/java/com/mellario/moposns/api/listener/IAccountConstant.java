/*
 * Names the string keys under which the logged-in account's data is stored and read:
 * KEY_GLOBAL_ACCOUNT_INFO for the whole record and AccountInfoKey for its fields. The middle word
 * of each key names the type of its value, e.g. Integer for KEY_SKYID, Long for KEY_CURRENCY and
 * ArrayList_Json for KEY_MEDAL.
 */
package com.mellario.moposns.api.listener;

/**
 * 用户管理模块常数定义.
 */

public interface IAccountConstant {

	/** 当前登录的用户信息数据的key */
	public static final String KEY_GLOBAL_ACCOUNT_INFO = "Account_Key_Map_Account_Info";
	
	/**
	 * Level appears twice, as KEY_LEVEL with a String value and KEY_LEVEL_INT with an Integer
	 * value, so code that writes a level and code that reads it must use the same key.
	 */
	public class AccountInfoKey {
		/** 用户帐号  */
		public static final String KEY_ACCOUNT = "Account_String_Name";
		/** 用户昵称  */
		public static final String KEY_NICKNAME = "Account_String_NickName";
		/** 用户SkyId  */
		public static final String KEY_SKYID = "Account_Integer_SkyId";
		/** 用户性别  */
		public static final String KEY_SEX = "Account_String_Sex";
		/** 用户手机号码  */
		public static final String KEY_PHONENUMBER = "Account_String_PhoneNumber";
		/** 用户安全问题  */
		public static final String KEY_PROTECTPROBLEM = "Account_String_ProtectProblem";
		/** VIP到期时间  */
		public static final String KEY_VIPENDTIME = "Account_String_VipEndTime";
		/** 用户等级  */
		public static final String KEY_LEVEL = "Account_String_Level";
		//用户的等级
		public static final String KEY_LEVEL_INT = "Account_Integer_Level";
		/** 个性签名  */
		public static final String KEY_SIGN = "Account_String_Sign";
		/** 用户生日  */
		public static final String KEY_BIRTHDAY = "Account_String_Birthday";
		/** 用户地址  */
		public static final String KEY_ADDRESS = "Account_String_Address";
		/** 用户省份  */
		public static final String KEY_PROVINCE = "Account_String_Province";
		/** 用户城市  */
		public static final String KEY_CITY = "Account_String_City";
		/** 用户余额  */
		public static final String KEY_CURRENCY = "Account_Long_Currency";
		/** 昵称颜色 */
		public static final String KEY_NICKNAMECOLOR = "Account_Integer_NicknameColor";
		/** 下次可否修改绑定手机和邮箱信息的标志 */
		public static final String KEY_CHANGEBINDFLAG = "Account_Byte_ChangeBindFlag";
		/** 用户自定义图标 */
		public static final String KEY_OWNHEADICON = "Account_String_OwnHeadIcon";
		/**用户勋章**/
		public static final String KEY_MEDAL = "Account_ArrayList_Json_Medal";
	}
	
}
