/*
 * Displays an image of a file that the server renders, on a full-screen ImageView, through a
 * viewing session held by HTTP GET requests to ClientSetting.SERVER_EDRAWING. onCreate and
 * onRestart begin a session that sends the screen size and file number and then fetch the first
 * image, and onStop ends the session. A one-finger drag becomes an offset and a two-finger gesture
 * becomes a pair of pointer distances; these are sent as translate or zoom requests, each followed
 * by a fresh image fetch. The work runs in NetworkTask background tasks, which share the
 * activity's session id, gesture fields, permission flags and current bitmap, and onPostExecute
 * shows the new bitmap and recycles the one it replaced.
 */
package com.ixvenex.obacon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.utility.string.ClientSetting;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FtpViewActivity extends Activity {
	public static final String FILE_NO = "fileNo";
	private static final int GESTURE_OPERATION_NONE = -1;
	private static final int GESTURE_OPERATION_TRANSLATE = 0;
	private static final int GESTURE_OPERATION_ZOOM = 1;
	private String fileNo = "";
	/**
	 * These are set by beginSession from the server reply; while they are false, translate and
	 * zoom send nothing and no new image is fetched.
	 */
	private Boolean allowTranslate = false;
	private Boolean allowZoom = false;
	private ImageView view;
	private Bitmap bitmap;
	private String sessionId;
	private int gestureOperation = GESTURE_OPERATION_NONE;
	/**
	 * X1/Y1 and X2/Y2 are the finger positions at down and up, and L1/L2 are the distances between
	 * the first two pointers when the second finger goes down and when one lifts.
	 */
	private float gestureX1;
	private float gestureX2;
	private float gestureY1;
	private float gestureY2;
	private float gestureL1;
	private float gestureL2;
	private static final int TASK_BEGIN_SESSION = 0;
	private static final int TASK_END_SESSION = 1;
	private static final int TASK_GET_IMAGE = 2;
	private static final int TASK_TRANSLATE = 3;
	private static final int TASK_ZOOM = 4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new ImageView(this);
		setContentView(view);
		fileNo = this.getIntent().getStringExtra(FILE_NO);
		new NetworkTask(TASK_BEGIN_SESSION).execute();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = MotionEventCompat.getActionMasked(event);
		int index = MotionEventCompat.getActionIndex(event);
		// Events from a third or later pointer are consumed and ignored.
		if (index > 1) return true;
		switch (action) {
        	case MotionEvent.ACTION_DOWN:
        		gestureOperation = GESTURE_OPERATION_TRANSLATE;
        		gestureX1 = event.getX(index);
        		gestureY1 = event.getY(index);
        		return false;
        	case MotionEvent.ACTION_UP:
        		// A second finger switches the state to zoom, so a drag is sent only when one
        		// finger went down and up alone; for example, a drag from (100,200) to (160,180)
        		// sends the offset (60,-20).
        		if (gestureOperation == GESTURE_OPERATION_TRANSLATE)
            	{
        			gestureX2 = event.getX(index);
            		gestureY2 = event.getY(index);
            		new NetworkTask(TASK_TRANSLATE).execute();
            		gestureOperation = GESTURE_OPERATION_NONE;
            	}
        		return true;
        	case MotionEvent.ACTION_POINTER_DOWN:
        		gestureOperation = GESTURE_OPERATION_ZOOM;
        		// With pointers at (0,0) and (30,40), the distance is 50.
        		float x = event.getX(0) - event.getX(1);
        		float y = event.getY(0) - event.getY(1);
        		gestureL1 = (float)Math.sqrt(x * x + y * y);
        		return false;
        	case MotionEvent.ACTION_POINTER_UP:
        		if (gestureOperation == GESTURE_OPERATION_ZOOM)
            	{
        			x = event.getX(0) - event.getX(1);
            		y = event.getY(0) - event.getY(1);
            		gestureL2 = (float)Math.sqrt(x * x + y * y);
            		new NetworkTask(TASK_ZOOM).execute();
            		// Resetting to none here also means the remaining finger's ACTION_UP will not
            		// send a translate.
            		gestureOperation = GESTURE_OPERATION_NONE;
            	}
            	break;
    	}
		return false;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop ended the previous session, so returning to the activity needs a new session and
		// image.
		new NetworkTask(TASK_BEGIN_SESSION).execute();
	}
	@Override
	protected void onStop() {
		super.onStop();
		new NetworkTask(TASK_END_SESSION).execute();
		setResult(RESULT_OK);
	}
	private class NetworkTask extends AsyncTask<Void, Void, Boolean>{
		private static final String TAG = ">>>FtpViewActivity.NetworkTask";
		private int taskType;
		private Bitmap previousBitmap;
		public NetworkTask(int taskType){
			this.taskType = taskType;
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// END_SESSION leaves this false, so its onPostExecute never touches the view.
			boolean isOK = false;
			switch(taskType){
				case TASK_BEGIN_SESSION:
					if (beginSession())
					{
						isOK = getImage();
					}
					break;
				case TASK_END_SESSION:
					endSession();
					break;
				case TASK_GET_IMAGE:
					isOK = getImage();
					break;
				case TASK_TRANSLATE:
					// The offset is read from the shared gesture fields when the task runs, not
					// when the gesture ended.
					if (translate(gestureX2-gestureX1, gestureY2-gestureY1))
					{
						isOK = getImage();
					}
					break;
				case TASK_ZOOM:
					if (zoom(gestureL1,gestureL2))
					{
						isOK = getImage();
					}
					break;
			}
			return isOK;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			// The result is true only when a new image was fetched.
			if(result){
				try{
					view.setImageBitmap(bitmap);
				}catch(Exception e){
					Log.e(TAG,e.getMessage());
				}
				// The replaced bitmap is recycled only after the ImageView has switched to the new
				// one, and never when both are the same object.
				if (previousBitmap != null && previousBitmap != bitmap) previousBitmap.recycle();
			}
		}
		private boolean beginSession(){
			Log.i(TAG,"beginSession");
			String sessionResult = "";
			try{
				DisplayMetrics dm = getResources().getDisplayMetrics();
				int widthPixels = dm.widthPixels;
				int heightPixels = dm.heightPixels;
				// For example, a 1080 by 1920 screen sends "1080,1920".
				String screenSize = String.format("%s,%s", widthPixels, heightPixels);
				Map<String,String> map = new HashMap<String,String>();
				map.put("operation", "beginSession");
				map.put("screenSize", screenSize);
				map.put("fileNo", fileNo);
				sessionResult = WebRequest.HTTP.get(ClientSetting.SERVER_EDRAWING, map, null).getResponseAsString();
				Log.i(TAG,"beginSession=>"+sessionResult);
				JSONObject json = new JSONObject(sessionResult);
				// A reply with success false, a network error or malformed JSON all end up in the
				// catch and return false, so no image is fetched.
				if (json.getBoolean("success") == false)
				{
					throw new OBAException("",json.getString("message"));
				}
				sessionId = json.getString("sessionId");
				// Flags absent from the reply keep their earlier values, which start as false.
				if (json.has("allowTranslate")) allowTranslate = json.getBoolean("allowTranslate");
				if (json.has("allowZoom")) allowZoom = json.getBoolean("allowZoom");
				if (json.has("allowRoate")) json.getBoolean("allowRoate");
			}catch(Exception e){
				return false;
			}
			return true;
		}
		private boolean endSession(){
			Log.i(TAG,"endSession");
			String endSessionResult = "";
			try{
				Map<String,String> map = new HashMap<String,String>();
				map.put("operation", "endSession");
				map.put("sessionId", sessionId);
				endSessionResult = WebRequest.HTTP.get(ClientSetting.SERVER_EDRAWING, map, null).getResponseAsString();
				Log.i(TAG,"endSession=>"+endSessionResult);
				JSONObject json = new JSONObject(endSessionResult);
				if (json.getBoolean("success") == false)
				{
	            		throw new OBAException("",json.getString("message"));
				}
				// The session id is cleared only when the server confirms the session ended.
				sessionId = null;
			}catch(Exception e){
				return false;
			}
			return true;
		}
		private boolean getImage()
		{
			Log.i(TAG,"getImage");
			try{
				Map<String,String> map = new HashMap<String,String>();
				map.put("operation", "getImage");
				map.put("sessionId", sessionId);
				InputStream inputStream = WebRequest.HTTP.get(ClientSetting.SERVER_EDRAWING, map, null).getInputStream();
				try {
					// decodeStream returns null for undecodable data. The previous bitmap is then
					// kept, and the method returns false.
					Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
					if (bitmap == null) return false;
					// The outgoing bitmap is kept on this task so onPostExecute can recycle it
					// once the new one is shown.
					previousBitmap = FtpViewActivity.this.bitmap;
					FtpViewActivity.this.bitmap = bitmap;
				} catch (Exception e) {
					FtpViewActivity.this.bitmap = null;
				} finally {
					inputStream.close();
				}
			}catch(Exception e){
				Log.e(TAG,e.getMessage());
				return false;
			}
			return true;
		}
		private boolean translate(float offsetX,float offsetY)
		{
			// With translation disabled, no request is sent, and the task skips the image fetch.
			if (allowTranslate == false) return false;
			Log.i(TAG,"translate");
			try{
				Map<String,String> map = new HashMap<String,String>();
				map.put("operation", "translate");
				map.put("sessionId", sessionId);
				map.put("offsetX", Float.toString(offsetX));
				map.put("offsetY", Float.toString(offsetY));
				map.put("sessionId", sessionId);
				String result = WebRequest.HTTP.get(ClientSetting.SERVER_EDRAWING, map, null).getResponseAsString();
				Log.i(TAG,"translate=>"+result);
				JSONObject json = new JSONObject(result);
				if (json.getBoolean("success") == false)
				{
					throw new OBAException("",json.getString("message"));
				}
			}catch(Exception e){
				return false;
			}
			return true;
		}
		private boolean zoom(float lenFrom,float lenTo)
		{
			// Both raw distances are sent, so the server works out the zoom from them.
			if (allowZoom == false) return false;
			Log.i(TAG,"zoom");
			try{
				Map<String,String> map = new HashMap<String,String>();
				map.put("operation", "zoom");
				map.put("sessionId", sessionId);
				map.put("lenFrom", Float.toString(lenFrom));
				map.put("lenTo", Float.toString(lenTo));
				map.put("sessionId", sessionId);
				String result = WebRequest.HTTP.get(ClientSetting.SERVER_EDRAWING, map, null).getResponseAsString();
				Log.i(TAG,"zoom=>"+result);
				JSONObject json = new JSONObject(result);
				if (json.getBoolean("success") == false)
				{
					throw new OBAException("",json.getString("message"));
				}
			}catch(Exception e){
				return false;
			}
			return true;
		}
	}
}
