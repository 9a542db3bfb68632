/*
 * Builds GET requests to a remote mail-account service on one host and returns the response body
 * as text. The constructor fixes the four endpoint URLs for the host. One setMSG overload fills
 * the five-field query used by sendAdd, sendMod and sendDel; the other fills the two-field query
 * used by send, and getUrl returns the full modify URL. The matching setMSG overload must run
 * before its send methods, since they only append the stored query to the URL.
 */
package com.renmenix.system.services;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.regex.Matcher;

/**
 * <p>Title:邮件地址插件</p>
 */
public class RdbmsRemoteService {
	/**
	 * The {HOST} placeholders are filled in once per instance by the constructor.
	 */
	private final String ADD_USER_URL = "http://{HOST}/web_email/m/uadd.php";
	private final String MOD_USER_URL = "http://{HOST}/web_email/m/umod.php";
	private final String FIND_USER_URL = "http://{HOST}/web_email/m/usearch.php";
	private final String DEL_USER_URL = "http://{HOST}/web_email/m/udel.php";

	/**
	 * Placeholders here are replaced by name in setMSG, so {USERMANE} must match the spelling used
	 * there.
	 */
	private final String USER_MSG = "?user={USERMANE}&vdomain={DOMAIN}&pass={PASSWORD}&uid={UID}&modifiedtime={MODIFIEDTIME}";
	private final String FIND_USER_MSG = "?user={USERNAME}&vdomain={DOMAIN}";

	private String INS_ADD_USER_URL;
	private String INS_MOD_USER_URL;
	private String INS_FIND_USER_URL;
	private String INS_DEL_USER_URL;

	private String INS_USER_MSG;
	private String INS_FIND_USER_MSG;

	public RdbmsRemoteService(String host) {
		INS_ADD_USER_URL = ADD_USER_URL.replaceAll("\\{HOST\\}", host);
		INS_MOD_USER_URL = MOD_USER_URL.replaceAll("\\{HOST\\}", host);
		INS_FIND_USER_URL = FIND_USER_URL.replaceAll("\\{HOST\\}", host);
		INS_DEL_USER_URL = DEL_USER_URL.replaceAll("\\{HOST\\}", host);
	}

	/**
	 * Each value is URL-encoded in GB2312, and quoteReplacement keeps any backslash or dollar sign
	 * literal for replaceAll. The result overwrites the query used by the next add, modify or
	 * delete call.
	 */
	public void setMSG(String username, String domain, String password,
			String uid, String modifiedtime) throws UnsupportedEncodingException {
		INS_USER_MSG = USER_MSG.replaceAll("\\{USERMANE\\}", Matcher.quoteReplacement(URLEncoder.encode(username, "GB2312")));

		INS_USER_MSG = INS_USER_MSG.replaceAll("\\{DOMAIN\\}", Matcher.quoteReplacement(URLEncoder.encode(domain, "GB2312")));
		INS_USER_MSG = INS_USER_MSG.replaceAll("\\{PASSWORD\\}", Matcher.quoteReplacement(URLEncoder.encode(password, "GB2312")));
		INS_USER_MSG = INS_USER_MSG.replaceAll("\\{UID\\}", Matcher.quoteReplacement(URLEncoder.encode(uid, "GB2312")));
		INS_USER_MSG = INS_USER_MSG.replaceAll("\\{MODIFIEDTIME\\}",
				Matcher.quoteReplacement(URLEncoder.encode(modifiedtime, "GB2312")));
	}

	public void setMSG(String username, String domain) throws UnsupportedEncodingException {
		INS_FIND_USER_MSG = FIND_USER_MSG.replaceAll("\\{USERNAME\\}", Matcher.quoteReplacement(URLEncoder.encode(username, "GB2312")));
		INS_FIND_USER_MSG = INS_FIND_USER_MSG.replaceAll("\\{DOMAIN\\}", Matcher.quoteReplacement(URLEncoder.encode(domain, "GB2312")));
	}

	public String send() throws Exception {
		return httpSend(INS_FIND_USER_URL, INS_FIND_USER_MSG);
	}

	public String sendMod() throws Exception {
		return httpSend(INS_MOD_USER_URL, INS_USER_MSG);
	}

	public String sendAdd() throws Exception {
		return httpSend(INS_ADD_USER_URL, INS_USER_MSG);
	}

	public String sendDel() throws Exception {
		return httpSend(INS_DEL_USER_URL, INS_USER_MSG);
	}

	/**
	 * Joins URL and query, opens the connection and reads the reply as GB2312 lines joined without
	 * line breaks, so a two-line reply "a\nb" comes back as "ab". The reader and the connection
	 * are closed in finally even when reading fails.
	 */
	private String httpSend(String ul, String msg) throws Exception {
		ul = ul + msg;

		URL url = new URL(ul);
		URLConnection uc = url.openConnection();
		HttpURLConnection httpConn = (HttpURLConnection) uc;
		httpConn.setDoInput(true);

		BufferedReader bf = null;
		try {
			InputStreamReader isr = new InputStreamReader(httpConn
					.getInputStream(), "GB2312");
			bf = new BufferedReader(isr);
			StringBuffer sb = new StringBuffer();
			String str = null;
			while ((str = bf.readLine()) != null) {
				sb.append(str);
			}

			return sb.toString();
		} finally {
			if (bf != null) {
				bf.close();
			}
			httpConn.disconnect();
		}
	}

	public String getUrl() {
		return INS_MOD_USER_URL + INS_USER_MSG;
	}

	/**
	 * Sends one lookup for a fixed sample account and prints the reply; the host comes from the
	 * first argument when one is given.
	 */
	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "10.1.1.6";
		String username = "demo_user";
		String domain = "test.com";
		String password = "password";
		String uid = "8111116";
		String modifiedtime = "2007-12-06-1313";
		RdbmsRemoteService dbrs = new RdbmsRemoteService(host);

		dbrs.setMSG(username, domain);
		String str = dbrs.send();
		System.out.println(str);
	}
}
