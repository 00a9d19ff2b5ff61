/*
 * Static string helpers with no shared state: pinyin conversion and initials through pinyin4j,
 * comma-joining selected product features for upload, a weighted length count, and regex checks
 * for phone numbers and email addresses. Each method works on its own.
 */
package com.prirelix.hbcrm.common;

import com.prirelix.hbcrm.model.GoodsField;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 字符串操作工具包
 */
public class StringUtils {
	
	/**
	 * 获取某字符串的拼音
	 * @param text
	 * @return
	 */
	public static String toPinyin(String text) {
		// Characters in the range U+4E00 to U+9FA5 are replaced by lowercase, toneless pinyin,
		// with ü written as v. Every other character is copied unchanged, so "王a" becomes "wanga".
		final char[] chars = text.toCharArray();
		String[] pinyins = new String[chars.length];
		// 设置汉字拼音输出的格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		int length = chars.length;
		String result = "";
		try {
			// 判断是否为汉字字符
			for (int i = 0; i < length; i++) {
				if (Character.toString(chars[i]).matches(
						"[\\u4E00-\\u9FA5]+")) {
					pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
					// A character with several readings uses only the first one the library
					// returns.
					result += pinyins[0];
				} else 
					result += Character.toString(chars[i]);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return result;
	}

	/***
	 * 将选中的产品特征或描述转换成字符串，用于上传给服务器
	 * 
	 * @param goodsFields
	 * @param isId
	 *            是ID为true 不是ID为false
	 * @return
	 */
	public static String joinGoodsFields(
			ArrayList<GoodsField> goodsFields, boolean isId) {
		// A comma follows every item and the last one is trimmed afterwards, so ids 1, 2, 3 give
		// "1,2,3" and an empty list gives "".
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < goodsFields.size(); i++) {
			if (isId) {
				stringBuffer.append(goodsFields.get(i)
						.getProductFeatureId());
			} else {
				stringBuffer.append(goodsFields.get(i)
						.getProductDescription());
			}
			stringBuffer.append(",");
		}
		String str = stringBuffer.toString();
		if (str != null && !"".equals(str)) {
			str = str.substring(0, str.length() - 1);
		} else {
			str = "";
		}
		return str;
	}

	/**
	 * 获取首字的拼音首字母或英文字母（大写），其他字符返回#
	 * @param text
	 * @return
	 */
	public static String getInitial(String text) {
			
			String str = "";
			// text must have at least one character. A Chinese first character gives its first
			// pinyin letter and a Latin letter gives itself, so "张三" gives "Z", "abc" gives "A"
			// and "3x" gives "#".
			char chinaStr = text.charAt(0);
			String[] pingYinArr = PinyinHelper.toHanyuPinyinStringArray(chinaStr);
			
			if (pingYinArr != null) {
				str += pingYinArr[0].charAt(0);
			} else{
				str += chinaStr;
				if (!str.matches("[a-zA-Z]"))
					str = "#";
			}
			// Locale.ENGLISH keeps the uppercase result the same whatever the device locale is.
			return str.toUpperCase(Locale.ENGLISH);
		
	}
	
	/**
	 * 计算长度，0-255的字符计1，其他计3
	 */
	public static int getByteLength(String content)
	{
		int len = 0;
		for (int i = 0; i < content.length(); i ++)
		{
			// Code points 0–255 count 1 and all others count 3, so "ab中" gives 1 + 1 + 3 = 5.
			int codePoint = Character.codePointAt(content, i);

			if (codePoint >= 0 && codePoint <= 255)
			{
				len ++;
			}
			else
			{
				len += 3;
			}
		}
		return len;
	}

	public static boolean isPhoneNumber(String telNum) {
		// Pattern.matches requires the whole string to match. This accepts 1 followed by 10
		// digits, or an optional prefix followed by 7–8 digits, such as "010-12345678" or
		// "+86(10)-1234567".
		String regex = "1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}";
		return Pattern.matches(regex, telNum);
	}
	
	public static boolean isTelephoneNumber(String telNum) {
		// Accepts 7–8 digits, optionally preceded by a 0-led 3–4 digit area code and a dash, such
		// as "0755-1234567".
		String regex = "^((0\\d{2,3}-)?\\d{7,8})$";
		return Pattern.matches(regex, telNum);
	}

	public static boolean isMobileNumber(String mobileNum) {
		// Exactly 11 digits starting with 1, such as "13800000000".
		String regex = "1([\\d]{10})";
		return Pattern.matches(regex, mobileNum);
	}
	
	public static boolean isEmailAddress(String emailAddress) {
		String regex = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		return Pattern.matches(regex, emailAddress);
	}
}
