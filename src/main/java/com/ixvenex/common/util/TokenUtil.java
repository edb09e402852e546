/*
 * Keeps login state in the sys_user table of the local mes.db and decides whether the stored token
 * is still valid. The row with the highest sn is treated as the current user. saveOrUpdateUserInfo
 * gives the logging-in user the top sn, and getTokenFromLocalDB and getLastReqTime read that row.
 * The public checkToken overloads resolve the token and mode; the private one then either asks the
 * auth API or checks LastReqTime against a two-hour window. SQL is built by string concatenation,
 * with escapeSql doubling single quotes in text values.
 */
package com.ixvenex.common.util;

import android.content.Context;

import com.ixvenex.common.api.HelloRequest;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.AuthRequest;
import com.ixvenex.shell.model.CheckLoginTokenVo;
import com.ixvenex.utility.DateUtil;
import com.ixvenex.utility.ValidateObject;

public class TokenUtil {

	public static final String TAG = TokenUtil.class.getName();

	public static final int CHECKMODE_LOCAL = 1;
	public static final int CHECKMODE_HTTP = 2;

	public static String getTokenFromLocalDB(Context context) {
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		sb.append("Token");
		sb.append(" from ");
		sb.append("sys_user");
		sb.append(" order by ");
		sb.append("sn").append(" desc");
		// SQLite's limit 0,1 means offset 0, one row, so only the newest row by sn is read; an
		// empty table gives an empty string.
		sb.append(" limit 0,1");
		DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sb.toString(), null);
		if(dt != null && dt.getRows().size() > 0) {
			return String.valueOf(dt.getRows().get(0).get("Token"));
		}

		return "";
	}



	/**
	 * 校验Token
	 * @param token
	 * @param checkMode 1:本地库，2:接口
	 * @param lastReqTime yyyyMMddHHmmss
	 */
	private static boolean checkToken(String token, int checkMode, String lastReqTime) throws Exception{
		boolean bRet = false;
		// A mode other than the two constants leaves the result false.
		switch(checkMode){
			case CHECKMODE_LOCAL:{
				Long l = DateUtil.parseDate(lastReqTime, "yyyyMMddHHmmss").getTime();
				// 3600000 * 2 is 7,200,000 ms and fits in an int; a last request at 10:00:00 keeps
				// the token valid until just before 12:00:00.
				if(System.currentTimeMillis() < (l + 3600000 * 2)){//2小时
					bRet = true;
				}
				break;
			}
			case CHECKMODE_HTTP:{
				// The API's answer counts only when the call succeeds and returns a result; any
				// other outcome counts as expired.
				ApiResponse<CheckLoginTokenVo> apiResponse = AuthRequest.check(token);
				if(apiResponse.isSuccess()){
					CheckLoginTokenVo vo = apiResponse.getResult();
					if(vo != null){
						bRet = vo.isToken();
					}
				}
				break;
			}
		}
		return bRet;
	}



	/**
	 * 校验token是否过期<br><br>
	 * 校验方式：<br>
	 * 1.网络可用:通过校验接口校验token；<br>
	 * 2.网络不可用:通过当前系统时间和lastReqTime比较,token有效期在2小时以内。
	 * @param context
	 * @param token
	 * @return false(过期), true(未过期)
	 */
	public static boolean checkToken(Context context, String token) throws Exception{
		// Mode 0 picks the API when the network is reachable and the local time window otherwise.
		return checkToken(context, token, 0);
	}



	/**
	 * 校验本地库中的token是否过期
	 * 本地库中没有token时返回false
	 * @param context
	 * @return false(过期), true(未过期)
	 */
	public static boolean checkToken(Context context) throws Exception{
		String token = getTokenFromLocalDB(context);
		if(!ValidateObject.hasValue(token)) return false;
		return checkToken(context, token, 0);
	}



	/**
	 * 校验本地库中的token是否过期
	 * 本地库中没有token时返回false
	 * @param context
	 * @param mode 校验方式，1:本地库，2:接口,0:自动判断1或2
	 */
	public static boolean checkToken(Context context, int mode) throws Exception{
		String token = getTokenFromLocalDB(context);
		if(!ValidateObject.hasValue(token)) return false;
		return checkToken(context, token, mode);
	}


	/**
	 * @param context
	 * @param token
	 * @param mode 1:本地库，2:接口,0:自动判断1或2
	 */
	public static boolean checkToken(Context context, String token, int mode) throws Exception{
		if(!ValidateObject.hasValue(token)) return false;
		if(mode == 0){//auto
			if(HelloRequest.isNetworkAvailable()) {
				mode = CHECKMODE_HTTP;
			}
			else {
				mode = CHECKMODE_LOCAL;
			}
		}

		// LastReqTime is read even in API mode, where the private check ignores it.
		String sLastReqTime = getLastReqTime(context);
		boolean bRet = checkToken(token, mode, sLastReqTime);
		return bRet;
	}



	public static String getLastReqTime(Context context){
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		sb.append("LastReqTime");
		sb.append(" from ");
		sb.append("sys_user");
		sb.append(" order by ");
		sb.append("sn").append(" desc");
		sb.append(" limit 0,1");
		DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sb.toString(), null);
		if(dt != null && dt.getRows().size() > 0) {
			return String.valueOf(dt.getRows().get(0).get("LastReqTime"));
		}
		// Fallback for an empty table; it lies far in the past, so local mode then reports the
		// token as expired.
		return "19700101000000";
	}

	public static void updateTokenValidTime(Context context, String userId, String lastReqTime){
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		sb.append("Token");
		sb.append(" from ");
		sb.append("sys_user");
		sb.append(" where " + "UserId" + " = '" + escapeSql(userId) +"'");
		sb.append(" limit 0,1");
		DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sb.toString(), null);
		// Only an existing row for the user is updated; an unknown user id inserts nothing.
		if(dt != null && dt.getRows().size() > 0) {
			sb = new StringBuffer();
			sb.append("update ");
			sb.append("sys_user").append(" set ");
			sb.append("LastReqTime" + "='" + escapeSql(lastReqTime) + "'");
			sb.append(" where " + "UserId" + " = '" + escapeSql(userId) +"'");
			LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sb.toString());
		}
	}

	public static void setTokenAsNull(Context context, String userId){
		StringBuffer sb = new StringBuffer();
		sb.append("update ");
		sb.append("sys_user").append(" set ");
		// Token becomes an empty string, not SQL NULL.
		sb.append("Token" + "=''");
		sb.append(" where " + "UserId" + " = '" + escapeSql(userId) +"'");
		LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sb.toString());
	}

	public static void saveOrUpdateUserInfo(Context context,
											String userId,
											String userName,
											String logName,
											String token,
											String lastLoginTime,
											String lastReqTime,
											String groupId,
											int loginAutoNo,
											String lggid){
		StringBuffer sb = new StringBuffer();
		sb.append("select ");
		sb.append("Token");
		sb.append(" from ");
		sb.append("sys_user");
		sb.append(" where " + "UserId" + " = '" + escapeSql(userId) +"'");
		DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sb.toString(), null);
		// A known user id has all fields updated in place; otherwise a new row is inserted.
		if(dt != null && dt.getRows().size() > 0) {
			sb = new StringBuffer();
			sb.append("update ");
			sb.append("sys_user").append(" set ");
			sb.append("UserName" + "='" + escapeSql(userName) + "'" + ",");
			sb.append("LogName" + "='" + escapeSql(logName) + "'" + ",");
			sb.append("Token" + "='" + escapeSql(token) + "'" + ",");
			sb.append("LastLoginTime" + "='" + escapeSql(lastLoginTime) + "'" + ",");
			// sn becomes one more than the highest sn among other users. With A at 1 and B at 2, A
			// logging in gets 3, while B logging in again gets 2 and stays on top.
			sb.append("sn" + "=(select coalesce(max(sn),0) + 1 from sys_user where UserId <> '" + escapeSql(userId) + "')" + ",");
			sb.append("LastReqTime" + "='" + escapeSql(lastReqTime) + "'" + ",");
			sb.append("GroupId" + "='" + escapeSql(groupId) + "'" + ",");
			// loginAutoNo is an int, so it is quoted without escaping.
			sb.append("LoginAutoNo" + "='" + loginAutoNo + "'" + ",");
			sb.append("Lggid" + "='" + escapeSql(lggid) + "'");
			sb.append(" where " + "UserId" + " = '" + escapeSql(userId) +"'");
			LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sb.toString());
		}
		else{
			sb = new StringBuffer();
			sb.append("insert into ");
			sb.append("sys_user").append("(");

			sb.append("UserName" + ",");
			sb.append("LogName" + ",");
			sb.append("Token" + ",");
			sb.append("LastLoginTime" + ",");
			sb.append("LastReqTime" + ",");
			sb.append("UserId" + ",");
			sb.append("GroupId" + ",");
			sb.append("LoginAutoNo" + ",");
			sb.append("Lggid");
			sb.append("," + "sn" + "");

			//追加values
			sb.append(") values(");

			sb.append("'" + escapeSql(userName) + "'" + ",");
			sb.append("'" + escapeSql(logName) + "'" + ",");
			sb.append("'" + escapeSql(token) + "'" + ",");
			sb.append("'" + escapeSql(lastLoginTime) + "'" + ",");
			sb.append("'" + escapeSql(lastReqTime) + "'" + ",");
			sb.append("'" + escapeSql(userId) + "'" + ",");
			sb.append("'" + escapeSql(groupId) + "'" + ",");
			sb.append("'" + loginAutoNo + "'" + ",");
			sb.append("'" + escapeSql(lggid) + "'");
			// coalesce gives 0 on an empty table, so the first user inserted gets sn 1.
			sb.append("," + "(select coalesce(max(sn),0) + 1 from " + "sys_user" + ")");

			sb.append(")");

			LocalAccess.executeUpdate(context, LocalDBUtil.DB_FILENAME_MES, sb.toString());
		}
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// A null value stays null and concatenates into the SQL as the quoted text null, not as
		// SQL NULL.
		return value == null ? null : value.replace("'", "''");
	}
}
