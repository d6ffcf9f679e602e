/*
 * Performs HTTP and HTTPS requests for the app and returns the response as a String, a live stream
 * or a saved file. Every request method first passes its address through serverUrl, which rewrites
 * absolute URLs onto the base in the topschool.server system property when that property is set.
 * The GET helpers read the body into a String. The two POST helpers send a JSON or form body
 * through a fresh Apache HttpClient. callImageWebService hands back the open connection stream,
 * and getAttachments copies a download to disk. The String helpers catch failures, print them and
 * return null; getAttachments reports IOException as false, and callImageWebService may throw.
 */
package com.eldator.services;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The class holds no fields, so one instance can serve any number of calls.
 */
public class WebService {

	
	/**
	 * Constructor; the context is not used.
	 * WebService webservice = new WebService(this);
	 */
	public WebService(Context context) {
		
	}

	/**
	 * The server setting: with the system property topschool.server given (e.g.
	 * http://127.0.0.1:8123), an absolute address http(s)://HOST.example/PATH becomes
	 * SETTING/HOST/PATH (a host outside .example keeps its full name), so every server the app
	 * names is answered by the stand-in on this machine. Without the setting, or for an address
	 * already on it, the URL is returned unchanged.
	 */
	public static String serverUrl(String url) {
		// Read on every call, so a changed property applies to the next request.
		String setting = System.getProperty("topschool.server", "");
		// A null URL passes through untouched, so each caller meets its own failure later.
		if (setting.isEmpty() || url == null) {
			return url;
		}
		setting = setting.replaceAll("/+$", "");
		// Group 1 is the host and group 2 an optional port, which is dropped. Group 3 is
		// everything after them: path, query and fragment. (?s) lets '.' cross newlines, and
		// leading whitespace is tolerated.
		Matcher m = Pattern.compile("(?s)\\s*https?://([^/?#:]+)(:\\d+)?(.*)").matcher(url);
		// Non-HTTP(S) or relative strings, and URLs already starting with the setting after
		// trimming, come back as they are, so rewriting twice changes nothing.
		if (!m.matches() || url.trim().startsWith(setting)) {
			return url;
		}
		String host = m.group(1).replaceAll("\\.example$", "");
		String rest = m.group(3);
		return setting + "/" + host + (rest.startsWith("/") ? "" : "/") + rest;
	}

	/**
	 * Calls http
	 * 
	 * @param urlLink
	 *            url to call
	 * @return response
	 */
	public String callWebService(URL urlLink) {
		// Stays null when anything fails, including an error status, because
		// HttpURLConnection.getInputStream throws for 4xx and 5xx responses.
		String response = null;
		try {
			HttpURLConnection connection;
			URL url = new URL(serverUrl(urlLink.toString()));
			connection = (HttpURLConnection) url.openConnection();
			response = readStream(new BufferedInputStream(
					connection.getInputStream()));
			// Reached only after the whole body has been read.
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
	public String callUrlWebService (URL urlLink){
		String response = null;
		try {
			HttpsURLConnection connection;
			URL url = new URL(serverUrl(urlLink.toString()));
			// Replaces the process-wide default socket factory before opening, so it affects every
			// HttpsURLConnection created afterwards, not just this one.
			doTrustToCertificates();
			connection = (HttpsURLConnection) url.openConnection();
			connection.setAllowUserInteraction(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestMethod("GET");
			connection.connect();
			// Only a 200 response is read; any other status falls through to return null.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = connection.getInputStream();
				final BufferedReader r = new BufferedReader(new InputStreamReader(inputStream), 8);
				StringBuilder total = new StringBuilder();
				String line;
				while ((line = r.readLine()) != null) {
					// Each line gets '\n' appended, so CRLF endings become LF and a non-empty
					// result always ends in a newline, e.g. 'a\r\nb' yields 'a\nb\n'.
					total.append(line).append('\n');
				}
				response = total.toString();
				inputStream.close();
				return response;
			}
		}catch (IOException e){
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	public void doTrustToCertificates() throws Exception {
		// A new context on every call; installing it replaces whatever default factory was set
		// before.
		SSLContext sc = SSLContext.getInstance("SSL");
		// default trust managers, so server certificates are still validated
		sc.init(null, null, new SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

    /**
     * 
     * @param serviceUrl
     *            url to call
     * @return json string response
     */

    public String callPostWebService(String serviceUrl,JSONObject json) {
        String response = null;

        // A new client per call, so no connections or cookies carry over between requests.
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(serverUrl(serviceUrl));

        try {
            // The body is the JSON text under StringEntity's default text/plain content type; a
            // null json throws here, is caught below and gives null.
            StringEntity entity = new StringEntity(json.toString());
            post.setEntity(entity);

            // The status code is not checked, so an error response body is returned the same way
            // as a success.
            HttpResponse result = client.execute(post);
            try {
                response = EntityUtils.toString(result.getEntity());
            } catch (ParseException e) {
                e.printStackTrace();
                Log.i("Parse Exception", ""+e);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     *
     * @param serviceUrl
     *            url to call
     * @return json string response
     */

    public String callPostWebServiceForFormData(String serviceUrl,List<NameValuePair> data) {
        String response = null;
        HttpPost httppost = new HttpPost(serverUrl(serviceUrl));
        HttpClient httpclient = new DefaultHttpClient();
        try {
            // The pairs are URL-encoded as name=value joined by '&', e.g. (a,1),(b,x y) gives
            // 'a=1&b=x+y'.
            httppost.setEntity(new UrlEncodedFormEntity(data));
            // As with the JSON post, any status returns its body.
            HttpResponse result = httpclient.execute(httppost);
            try {
                response = EntityUtils.toString(result.getEntity());
            } catch (ParseException e) {
                e.printStackTrace();
                Log.i("Parse Exception", ""+e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

	/**
	 * To call webservice for image
	 * 
	 * @param imgUrl
	 *            url of image
	 * @return inputStream
	 * @throws IOException
	 */
	public InputStream callImageWebService(URL imgUrl) throws IOException {
		// Rewriting and openConnection sit outside the try, so their IOException, such as a
		// malformed rewritten address, reaches the caller.
		URL url = new URL(serverUrl(imgUrl.toString()));
		InputStream inputStream = null;
		URLConnection connection = url.openConnection();
		try {
			HttpURLConnection httpConn = (HttpURLConnection) connection;
			httpConn.setRequestMethod("GET");
			httpConn.connect();
			// A 200 returns the live connection stream, which the caller must close; any other
			// status returns null.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();
			}
		} catch (Exception ex) {
			// Connect and status failures are swallowed here, giving null instead of an exception.
			ex.printStackTrace();
		}
		return inputStream;
	}


	/**
	 * To read response in stream
	 * 
	 * @param is
	 *            InputStream object
	 * @return String response
	 */
	private String readStream(InputStream is) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			// Reads one byte per call; the BufferedInputStream from callWebService keeps that from
			// hitting the network each time.
			int i = is.read();
			while (i != -1) {
				bo.write(i);
				i = is.read();
			}
			// Decodes the bytes with the platform default charset.
			return bo.toString();
		} catch (IOException e) {
			// A failure mid-read discards the partial data and yields an empty string; the stream
			// is left for the caller.
			return "";
		}
	}
	
	/**
	 * Downloads url into path/fileName, creating the directories if needed, and returns true only
	 * when the full body has been written.
	 */
	public boolean getAttachments(String url,String path,String fileName)
    {
        // Only IOException is caught below, so runtime exceptions such as a null url propagate to
        // the caller.
        try
        {
            String fullFilePath="";
            File dir = new File(path);
            boolean mkdir=false;
            try
            {
                // mkdirs returns false when the directory already exists, so the 'not created'
                // message also prints for every later download into it.
                mkdir=dir.mkdirs();

                if(mkdir)
                {
                    System.out.println("Directory created");
                }
                else
                {
                    System.out.println("Directory is not created");
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            File file=new File(dir,fileName);
            fullFilePath=file.getAbsolutePath();

            URL Downloadurl=null;
            // Only spaces are escaped, after rewriting, e.g. 'a b.pdf' becomes 'a%20b.pdf'.
            String replacedUrl=serverUrl(url).replaceAll(" ", "%20");
            Downloadurl= new URL(replacedUrl);

            URLConnection ucon = Downloadurl.openConnection();
            // -1 when the server sends no Content-Length, which turns off the completeness check
            // below.
            int FileLength=ucon.getContentLength();

            DataInputStream dis = new DataInputStream(ucon.getInputStream());
            try
            {
                // Overwrites any existing file with that name.
                DataOutputStream dos = new DataOutputStream(new FileOutputStream(new File(fullFilePath)));
                try
                {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int read;
                    while ((read = dis.read(buffer)) != -1)
                    {
                        dos.write(buffer, 0, read);
                        total += read;
                    }
                    // Example: Content-Length 5000 with the stream ending after 4096 bytes throws
                    // EOFException, so the method returns false and the partial file stays on
                    // disk.
                    if (FileLength >= 0 && total < FileLength)
                    {
                        throw new EOFException();
                    }
                    dos.flush();
                }
                finally
                {
                    // Closed in finally so the file is released even when the copy or the length
                    // check fails; the outer finally then closes the network stream.
                    dos.close();
                }
            }
            finally
            {
                dis.close();
            }

            return true;
        }
        catch(IOException ioe)
        {
        }
        // Reached after any IOException: a connection, read or write failure, or a short download.
        return false;
    }
}
