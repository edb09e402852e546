package com.ixvenex.workbench;

import android.content.pm.PackageManager;
import android.widget.Toast;

public class PermissionsResult {
	
	/**
	 * Only request codes 2 and 3 are handled, and any other code is ignored. Only the first grant
	 * result is checked.
	 */
	public void pResult(MobileMainActivity mMobileMainActivity, int requestCode, String permissions[], int[] grantResults){
	    	// A grant here starts the camera.
	    	if (requestCode == 2) {
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                // permission was granted
	            	mMobileMainActivity.startCamera();
	            } else {
	            	Toast.makeText(mMobileMainActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
	                // permission denied
	            }
	            return;
	        }
	    	// A grant here starts the camera upload.
	    	if (requestCode == 3) {
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                // permission was granted
	            	mMobileMainActivity.startCameraUpload();
	            } else {
	            	Toast.makeText(mMobileMainActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
	                // permission denied
	            }
	            return;
	        }
	    
	}
}
