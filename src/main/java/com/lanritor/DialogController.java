/*
 * Shows a modal alert with the server error text as both title and message, and a single OK button
 * that just dismisses it.
 */
package com.lanritor;

import android.app.AlertDialog;
import android.content.Context;

public class DialogController {

	public static void showServerError(Context context){
        new AlertDialog.Builder(context)
        .setTitle(R.string.error_server)
        .setMessage(context.getString(R.string.error_server))
        .setNeutralButton("OK", null)
        .show();		
	}
	
	
}
