/*
 * Provides HTTP helpers over Apache HttpClient: a form-encoded POST and a plain GET, both
 * returning the body URL-decoded, plus a static routine that re-decodes ISO-8859-1 text as GBK.
 * getInstance hands out one lazily created instance. The POST keeps its client, request, entity
 * and response in fields and is synchronized, so two callers never overwrite those fields
 * mid-request.
 */
package tv.lcr.demo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpTools {
	private static final int REQUEST_TIMEOUT = 5 * 1000;
	// 设置从主机读取数据超时
	private static final int SO_TIMEOUT = 5 * 1000;
	private HttpClient client;
	private HttpPost post;
	private HttpEntity entity;
	private HttpEntity entityGet;
	private HttpResponse response;
	private String result = null;
	private static HttpTools tools;

	public static HttpTools getInstance() {
		if (tools == null) {
			tools = new HttpTools();
		}
		return tools;
	}

	/**
	 * The body is returned for any status, with a 5 s read timeout and a 10 s connect timeout. Any
	 * Throwable gives null, while an empty body gives "" from decodeStr, so callers can receive
	 * null, "" or text.
	 */
	public synchronized String httpPostData(String url, List<NameValuePair> params)
			throws ClientProtocolException, IOException {
		String result = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
			client = new DefaultHttpClient(httpParameters);
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			post = new HttpPost(url);
			entity = new UrlEncodedFormEntity(params);
			post.setEntity(entity);
			response = client.execute(post);
			result = decodeStr(EntityUtils.toString(response.getEntity()));
		} catch (Throwable e) {

		}
		// 获得响应的字符串
		return result;
	}

	/**
	 * Returns "" on a non-200 status or an I/O failure, never null. A fresh default client is
	 * built on each call, and no timeouts are set here.
	 */
	public String httpGetData(String httpUrl) {
		String result = "";
		HttpGet requst = new HttpGet(httpUrl);
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse response = httpclient.execute(requst);
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
				result = decodeStr(result);
			} else {
				System.out.println("new error!");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	// 将ISO-8859-1字符串按gbk重新解码
	public static String formatStr(String trdata) {
		// Text whose bytes were read as ISO-8859-1 maps back to those bytes one per character, and
		// the bytes are then read as GBK. Null or empty input gives "". An unsupported charset
		// gives null.
		String str = "";
		if (trdata == null || trdata.length() == 0) {
			return "";
		} else {
			try {
				str = new String(trdata.getBytes("ISO-8859-1"), "gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				str = null;
			}
		}

		return str;
	}

	// 返回URL解码后的字符串
	public String decodeStr(String trdata) {
		// Null or empty input gives "". Otherwise %XX sequences are decoded with the platform
		// default charset and '+' becomes a space.
		if (trdata == null || trdata.length() == 0) {
			return "";
		} else {
			return URLDecoder.decode(trdata);
		}
	}
}
