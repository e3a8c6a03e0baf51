/*
 * Sends a form-encoded POST and returns the response body URL-decoded, or null on any failure.
 * getInstance lazily creates one instance. Its client, request, entity and response fields are
 * overwritten on each call.
 */
package tv.lcr.demo;

import android.util.Log;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpReplay {
	private static final int REQUEST_TIMEOUT = 5 * 1000;
	// 设置从主机读取数据超时
	private static final int SO_TIMEOUT = 5 * 1000;
	private HttpClient client;
	private HttpPost post;
	private HttpEntity entity;
	private HttpResponse response;
	private String result = null;
	private static HttpReplay tools;

	public static HttpReplay getInstance() {
		if (tools == null) {
			tools = new HttpReplay();
		}
		return tools;
	}

	/**
	 * Sets a 5 s read timeout and a 10 s connect timeout. The body is returned whatever the HTTP
	 * status. Every Throwable is swallowed and yields null, including the NullPointerException
	 * that occurs when post was left null below.
	 */
	public String httpPostData(String urls, List<NameValuePair> params)
			throws ClientProtocolException, IOException {
		String result = null;
		try {
			Log.i("url",urls);
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
			client = new DefaultHttpClient(httpParameters);
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			// A malformed URL makes HttpPost throw IllegalArgumentException. The message is logged
			// and post is set to null.
			try {
				post = new HttpPost(urls);
			} catch (Exception e) {
				post = null;
				Log.e("e",e.getMessage());
			}
			entity = new UrlEncodedFormEntity(params);
			post.setEntity(entity);
			response = client.execute(post);
			result = decodeStr(EntityUtils.toString(response.getEntity()));
		} catch (Throwable e) {

		}
		// 获得响应的字符串
		return result;
	}

	// 返回URL解码后的字符串
	public String decodeStr(String trdata) {
		// Null or empty input gives "", so a blank body returns "" rather than null. The
		// one-argument URLDecoder.decode uses the platform default charset and turns '+' into a
		// space.
		if (trdata == null || trdata.length() == 0) {
			return "";
		} else {
			return URLDecoder.decode(trdata);
		}
	}
}
