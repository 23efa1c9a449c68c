/*
 * Base class for background tasks that take Object parameters and return an Object, optionally
 * showing an indeterminate, cancelable loading dialog while the subclass's work runs. The dialog
 * is created in onPreExecute from whichever context holder was given, and dismissed in
 * onPostExecute.
 */
package com.lanritor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public abstract class AsyncTask extends android.os.AsyncTask<Object, Void, Object>{

	protected Activity activity;

	protected Dialog dialog;
	
	private boolean needProgressBar;
	
	private ProgressDialog mProgressDialog;
	
    public AsyncTask(Activity activity, boolean needProgBar) {
        this.activity = activity;
        needProgressBar=needProgBar;
    }
    
    public AsyncTask(Dialog dialog, boolean needProgBar) {
        this.dialog = dialog;
        needProgressBar=needProgBar;
    }
    
    public AsyncTask() {
    	needProgressBar=false;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With the flag set, activity is preferred. The dialog constructor leaves activity null,
        // so the else branch takes its context from dialog. The no-argument constructor never
        // reaches here.
        if (needProgressBar){
	        if (activity != null){
	            mProgressDialog = new ProgressDialog(activity);
	            mProgressDialog.setMessage(activity.getText(R.string.loading));
	        }
	        else{
	            mProgressDialog = new ProgressDialog(dialog.getContext());
	            mProgressDialog.setMessage(dialog.getContext().getText(R.string.loading));
	        }
	        mProgressDialog.setCancelable(true);
	        mProgressDialog.setIndeterminate(true);
	        mProgressDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (needProgressBar){
        	// Dismiss errors are swallowed, so onPostExecute always returns normally.
        	try{
		    	mProgressDialog.dismiss();
        	}
        	catch (Exception e) {
			}
        }
    }
}
