/*
 * Holds one image's local ID, server ID, path, locale and rotation, with defaults kept until a
 * setter overwrites them.
 */
package com.lanritor;

public class ImageData {

	/**
	 * Stays 0 for images built from a server reply, since only the local-row mapper calls set_ID.
	 */
	private int ObjectImageID = 0;
	private int ObjectImageServerID = 0;
	private String ObjectImagePath = "";
	/**
	 * Server parsing sets locale and rotation only when the reply has a non-null value, so these
	 * defaults otherwise remain.
	 */
	private String ObjectImageLocale = "en";
	private String ObjectImageRotation = "uzkie";

	public ImageData() {
	}

	public int get_ID() {
		return ObjectImageID;
	}

	public void set_ID(int iD) {
		this.ObjectImageID = iD;
	}

	public int get_ImageServerID() {
		return ObjectImageServerID;
	}

	public void set_ImageServerID(int value) {
		this.ObjectImageServerID = value;
	}

	public String getObjectImagePath() {
		return ObjectImagePath;
	}

	public void setObjectImagePath(String objectImagePath) {
		this.ObjectImagePath = objectImagePath;
	}

	public String getObjectImageLocale() {
		return ObjectImageLocale;
	}

	public void setObjectImageLocale(String objectImageLocale) {
		this.ObjectImageLocale = objectImageLocale;
	}

	public String getObjectImageRotation() {
		return ObjectImageRotation;
	}

	public void setObjectImageRotation(String objectImageRotation) {
		this.ObjectImageRotation = objectImageRotation;
	}

}
