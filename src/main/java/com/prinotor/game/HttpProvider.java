package com.prinotor.game;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each request runs on its own thread; onSuccess and onError are overridden and run on the UI
 * thread through MonkeyGame.view.post.
 */
class HttpProvider {

	private int nextRequestId;

	public int CONNECTION_TIMEOUT = 10000;
	public int SOCKET_TIMEOUT = 10000;
	
	/**
	 * Creates a new instance.
	 */
	public HttpProvider() {

	}
		
	/**
	 * Called when a network error has occured.
	 */
	public void onError(int id, String reason) {
		
	}
	
	/**
	 * Called when a network operation has completed; the
	 * contents of the response body are passed.
	 */
	public void onSuccess(int id, String response) {
		
	}
	
	/**
	 * Sends a request to the specified url with the specified
	 * type ("POST" or "GET") and data. The data string is
	 * sent with the request for "POST" requests.
	 * Returns the id of the request.
	 */
	public int sendRequest(String type, String url, String data, String contentType) {
		// Ids start at 0 and rise by one per call; the counter is not synchronized, so call
		// sendRequest from one thread only.
		int id = nextRequestId;
		nextRequestId++;
		new RequestThread(id, type, url, data, contentType).start();
		return id;
	}
    
    private class RequestThread extends Thread {

        private int requestId;
        private String data;
        private String url;
        private String type;
        private String contentType;

        RequestThread(int id, String t, String u, String d, String c) {
            requestId = id;
            url = u;
            type = t;
            data = d;
            contentType = c;
        }

        @Override public void run() {
            HttpURLConnection client = null;
            try {
            
                client = (HttpURLConnection)(new URL(url).openConnection());
                client.setConnectTimeout(CONNECTION_TIMEOUT);
                client.setReadTimeout(SOCKET_TIMEOUT);
                client.setRequestMethod(type);
                client.setDoInput(true);
                
                if ("POST".equals(type)) {
                    client.setDoOutput(true);
                    // Length is the byte count of data in the default charset, matching the bytes
                    // written below; data must be non-null for POST.
                    client.setFixedLengthStreamingMode(data.getBytes().length);
                }
                
                // contentType must be non-null; pass an empty string to send no Content-Type
                // header.
                if (contentType.length()>0)
                    client.setRequestProperty("Content-Type", contentType);
                
                if (client.getDoOutput()) {
                    BufferedOutputStream stream = new BufferedOutputStream(client.getOutputStream());
                    stream.write(data.getBytes());
                    stream.flush();
                    stream.close();
                }
                
                BufferedReader bufReader = new BufferedReader(new InputStreamReader(client.getInputStream()));
                final StringBuilder sb = new StringBuilder();
                
                String line = null;
                
                // readLine strips line endings, so every line gets a newline appended, including a
                // final one the body may lack.
                while((line = bufReader.readLine()) != null)
            		sb.append(line + '\n');

                bufReader.close();
                
                // Notify observer
                MonkeyGame.view.post(new Runnable() {
                    public void run() {
                        onSuccess(requestId, sb.toString());
                    }
                });
                
            } catch (final Exception e) {
                // Closing the connection also closes its streams and socket
                if (client != null)
                    client.disconnect();
                // Notify observer
                MonkeyGame.view.post(new Runnable() {
                    public void run() {
                        onError(requestId, e.toString());
                    }
                });
            }
        }
    }
}
